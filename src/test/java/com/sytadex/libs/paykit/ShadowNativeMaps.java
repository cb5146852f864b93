package com.sytadex.libs.paykit;

import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.List;
import java.util.Map;

/**
 * The host's part for the module's Map/List-to-JS conversions, which go through the native bridge
 * (Arguments.makeNativeMap/makeNativeArray need libreactnativejni): on the JVM they give RN's
 * Java-only map and array, as the host's ShadowArguments does for createMap/createArray.
 */
@Implements(className = "com.sytadex.libs.paykit.utils.ExtensionsKt")
public class ShadowNativeMaps {
  @Implementation
  protected static ReadableMap readableMap(Map<String, ?> map) {
    JavaOnlyMap result = new JavaOnlyMap();
    for (Map.Entry<String, ?> entry : map.entrySet()) {
      if (entry.getValue() == null) result.putNull(entry.getKey());
      else result.putString(entry.getKey(), String.valueOf(entry.getValue()));
    }
    return result;
  }

  @Implementation
  protected static ReadableArray readableArray(List<?> list) {
    return JavaOnlyArray.from(list);
  }
}
