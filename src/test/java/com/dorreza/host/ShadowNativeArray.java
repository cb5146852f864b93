/*
 * Plays the native side of ReadableNativeArray and WritableNativeArray: the push calls append to a
 * list held in each array, and the import methods return its values and their ReadableType tags in
 * the same order. The tags come from ShadowNativeMap.typeOf, so both shadows type values alike.
 */
package com.dorreza.host;

import com.facebook.jni.HybridData;
import com.facebook.react.bridge.ReadableNativeArray;
import com.facebook.react.bridge.ReadableNativeMap;
import com.facebook.react.bridge.WritableNativeArray;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;

/** The host's part: the natives of React Native's bridge arrays, keeping each array's values here, typed as in ShadowNativeMap. */
@Implements(ReadableNativeArray.class)
public class ShadowNativeArray {
  /**
   * Values are kept in push order, and the writable shadow inherits this list, so reads and writes
   * on one array see the same list.
   */
  final ArrayList<Object> values = new ArrayList<>();

  @Implementation
  protected Object[] importArray() {
    return values.toArray();
  }

  @Implementation
  protected Object[] importTypeArray() {
    return values.stream().map(ShadowNativeMap::typeOf).toArray();
  }

  /** WritableNativeArray's natives. */
  @Implements(WritableNativeArray.class)
  public static class Writable extends ShadowNativeArray {
    @Implementation
    protected static HybridData initHybrid() {
      // No native peer exists, so the hybrid handle stays null.
      return null;
    }

    @Implementation protected void pushNull() { values.add(null); }
    @Implementation protected void pushBoolean(boolean value) { values.add(value); }
    @Implementation protected void pushDouble(double value) { values.add(value); }
    /**
     * Ints are stored widened to Double, so typeOf tags them as Number, and pushing 3 reads back
     * as 3.0.
     */
    @Implementation protected void pushInt(int value) { values.add((double) value); }
    @Implementation protected void pushString(String value) { values.add(value); }
    @Implementation protected void pushNativeArray(ReadableNativeArray value) { values.add(value); }
    @Implementation protected void pushNativeMap(ReadableNativeMap value) { values.add(value); }
  }
}
