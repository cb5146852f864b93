/*
 * Registers the library with React Native: createViewManagers supplies a new CameraViewManager and
 * createNativeModules supplies a CameraModule built from the given context, each returned in a
 * fresh list.
 */
package com.sytadex.camera

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

class CameraViewPackage : ReactPackage {
  override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
    val list = mutableListOf<ViewManager<*, *>>()
    list.add(CameraViewManager())
    return list
  }

  override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
    return mutableListOf(CameraModule(reactContext))
  }
}
