/*
 * Keeps each bridge map's entries in its shadow: the writable's put methods fill an
 * insertion-ordered map, and importKeys, importValues and importTypes read it back as three
 * parallel arrays. Their positions match because all three iterate the same LinkedHashMap. typeOf
 * is shared with the array shadow, so both classify stored values the same way.
 */
package com.dorreza.host;

import com.facebook.jni.HybridData;
import com.facebook.react.bridge.ReadableNativeArray;
import com.facebook.react.bridge.ReadableNativeMap;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.bridge.WritableNativeMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

import java.util.LinkedHashMap;

/**
 * The host's part: the natives of React Native's bridge maps (libreactnativejni), keeping each map's
 * entries here as the native side would: numbers as Double, booleans, strings, null, nested maps/arrays.
 */
@Implements(ReadableNativeMap.class)
public class ShadowNativeMap {
  /**
   * Insertion order is kept; putting an existing key replaces its value but keeps the key's first
   * position.
   */
  final LinkedHashMap<String, Object> entries = new LinkedHashMap<>();

  @Implementation
  protected String[] importKeys() {
    return entries.keySet().toArray(new String[0]);
  }

  @Implementation
  protected Object[] importValues() {
    return entries.values().toArray();
  }

  @Implementation
  protected Object[] importTypes() {
    return entries.values().stream().map(ShadowNativeMap::typeOf).toArray();
  }

  /**
   * Any value that is not null, Boolean, Double, String or a ReadableNativeMap is tagged Array, so
   * an Integer stored directly would be reported as an Array; the put methods widen ints for that
   * reason.
   */
  static ReadableType typeOf(Object value) {
    return value == null ? ReadableType.Null : value instanceof Boolean ? ReadableType.Boolean
        : value instanceof Double ? ReadableType.Number : value instanceof String ? ReadableType.String
        : value instanceof ReadableNativeMap ? ReadableType.Map : ReadableType.Array;
  }

  /** WritableNativeMap's natives. */
  @Implements(WritableNativeMap.class)
  public static class Writable extends ShadowNativeMap {
    @Implementation
    protected static HybridData initHybrid() {
      return null;
    }

    @Implementation protected void putBoolean(String key, boolean value) { entries.put(key, value); }
    @Implementation protected void putDouble(String key, double value) { entries.put(key, value); }
    /**
     * Widening to Double keeps ints within the types typeOf recognises, so putInt("n", 7) stores
     * 7.0, tagged Number.
     */
    @Implementation protected void putInt(String key, int value) { entries.put(key, (double) value); }
    @Implementation protected void putNull(String key) { entries.put(key, null); }
    @Implementation protected void putString(String key, String value) { entries.put(key, value); }
    @Implementation protected void putNativeMap(String key, ReadableNativeMap value) { entries.put(key, value); }
    @Implementation protected void putNativeArray(String key, ReadableNativeArray value) { entries.put(key, value); }

    @Implementation
    protected void mergeNativeMap(ReadableNativeMap source) {
      // Reads the source's entries through its shadow, so the source must be a shadowed native
      // map. Keys that are already present take the source's values, and nested maps and arrays
      // are shared by reference.
      entries.putAll(((ShadowNativeMap) Shadow.extract(source)).entries);
    }
  }
}
