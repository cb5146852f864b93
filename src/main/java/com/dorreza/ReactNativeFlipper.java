/*
 * The initialization hook accepts a context and an instance manager and does nothing with them.
 */
package com.dorreza;

import android.content.Context;

import com.facebook.react.ReactInstanceManager;

public class ReactNativeFlipper {
  public static void initializeFlipper(Context context, ReactInstanceManager reactInstanceManager) {}
}
