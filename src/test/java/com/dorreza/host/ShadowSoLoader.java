/*
 * Makes SoLoader's setup do nothing and report every library as loaded, so React Native classes
 * that load native code keep going under Robolectric.
 */
package com.dorreza.host;

import android.content.Context;

import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The host's part: React Native's native libraries cannot load on the JVM, so SoLoader loads nothing. */
@Implements(SoLoader.class)
public class ShadowSoLoader {
  @Implementation
  protected static void init(Context context, boolean nativeExopackage) {}

  @Implementation
  protected static boolean loadLibrary(String shortName) {
    // Returning true reports success to every caller even though nothing was loaded.
    return true;
  }
}
