/*
 * Replaces the factories of Arguments under Robolectric, so code that builds bridge payloads gets
 * React Native's Java-only containers instead of ones that need the native library.
 */
package com.dorreza.host;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The host's part: the native bridge's maps need libreactnativejni, so the JVM host hands out RN's Java-only ones. */
@Implements(Arguments.class)
public class ShadowArguments {
  @Implementation
  protected static WritableMap createMap() {
    // Each call returns a new, empty map with nothing shared between calls.
    return new JavaOnlyMap();
  }

  @Implementation
  protected static WritableArray createArray() {
    return new JavaOnlyArray();
  }
}
