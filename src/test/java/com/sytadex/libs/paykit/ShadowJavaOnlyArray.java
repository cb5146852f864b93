/*
 * Robolectric shadow that replaces JavaOnlyArray.toArrayList for the paykit tests that list it in
 * @Config, converting each element by its ReadableType. Nested maps and arrays go back through
 * toHashMap and toArrayList, which ShadowJavaOnlyMap and this class also replace when the nested
 * object is a JavaOnly one, so conversion recurses to any depth.
 */
package com.sytadex.libs.paykit;

import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.ReadableType;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.util.ArrayList;

/**
 * The host's arrays as the bridge's: ReadableNativeArray.toArrayList gives nested maps and arrays as
 * HashMap/ArrayList, while JavaOnlyArray hands back its own map objects, which org.json cannot read.
 */
@Implements(JavaOnlyArray.class)
public class ShadowJavaOnlyArray {
  @RealObject private JavaOnlyArray real;

  @Implementation
  protected ArrayList<Object> toArrayList() {
    ArrayList<Object> list = new ArrayList<>();
    for (int i = 0; i < real.size(); i++) {
      ReadableType type = real.getType(i);
      // Numbers are always read as double, so 3 becomes 3.0. A Null entry stays in the list as
      // null, which keeps indexes aligned. Any other type is read as a string.
      list.add(type == ReadableType.Map ? real.getMap(i).toHashMap()
          : type == ReadableType.Array ? real.getArray(i).toArrayList()
          : type == ReadableType.Null ? null
          : type == ReadableType.Boolean ? (Object) real.getBoolean(i)
          : type == ReadableType.Number ? (Object) real.getDouble(i)
          : real.getString(i));
    }
    return list;
  }
}
