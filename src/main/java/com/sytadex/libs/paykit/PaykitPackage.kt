/*
 * Registers the payment native module with React Native. It creates the Provider by reflection
 * from a fixed class name, so the package still loads when that class is absent and the module
 * then gets a null provider.
 */
package com.sytadex.libs.paykit

import android.util.Log
import android.view.View
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager

class PaykitPackage : ReactPackage {
  private var provider: com.sytadex.libs.paykit.provider.Provider? = null
  private val providerImpl: String = "com.sytadex.libs.paykit.core.CoreProvider"

  override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
    mutableListOf(PaykitModule(reactContext, getProvider()))

  /**
   * This package provides no views, so the list is always empty.
   */
  override fun createViewManagers(reactContext: ReactApplicationContext): MutableList<ViewManager<View, ReactShadowNode<*>>> =
    mutableListOf()

  /**
   * Caches the first instance that is created successfully. After a failure, provider stays null,
   * so the next call tries the lookup again. The class needs a public no-argument constructor.
   */
  private fun getProvider(): com.sytadex.libs.paykit.provider.Provider? {
    if (provider == null) {
      try {
        provider = Class.forName(providerImpl)
          .getConstructor()
          .newInstance() as com.sytadex.libs.paykit.provider.Provider

        Log.i(Constants.LOG_TAG, "Provider created: $providerImpl")
      } catch (ignored: Exception) {
        Log.w(Constants.LOG_TAG, "Failed to create provider for class: $providerImpl", ignored)
      }
    }

    return provider
  }
}
