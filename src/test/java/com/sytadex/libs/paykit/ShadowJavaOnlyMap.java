/*
 * Robolectric shadow that replaces JavaOnlyMap.toHashMap. It walks the keys with keySetIterator
 * and converts each value by its ReadableType, and nested values recurse through
 * ShadowJavaOnlyArray and this class. A HashMap is returned, so the key order of the source map is
 * not kept.
 */
package com.sytadex.libs.paykit;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.ReadableType;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.util.HashMap;

/** The host's maps as the bridge's: ReadableNativeMap.toHashMap converts nested maps and arrays too. */
@Implements(JavaOnlyMap.class)
public class ShadowJavaOnlyMap {
  @RealObject private JavaOnlyMap real;

  @Implementation
  protected HashMap<String, Object> toHashMap() {
    HashMap<String, Object> map = new HashMap<>();
    for (ReadableMapKeySetIterator keys = real.keySetIterator(); keys.hasNextKey(); ) {
      String key = keys.nextKey();
      ReadableType type = real.getType(key);
      // A Null value is stored as the key mapped to null, so containsKey still sees the key.
      // Numbers always come back as Double, so 7 becomes 7.0.
      map.put(key, type == ReadableType.Map ? real.getMap(key).toHashMap()
          : type == ReadableType.Array ? real.getArray(key).toArrayList()
          : type == ReadableType.Null ? null
          : type == ReadableType.Boolean ? (Object) real.getBoolean(key)
          : type == ReadableType.Number ? (Object) real.getDouble(key)
          : real.getString(key));
    }
    return map;
  }
}
