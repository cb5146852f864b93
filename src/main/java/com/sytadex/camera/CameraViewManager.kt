/*
 * Registers CameraView with React Native under the name "CameraView", creating one view per JS
 * component and routing the active, flash and codeTypes props to it. When React drops a view, its
 * camera session is destroyed before the base class cleanup runs.
 */
package com.sytadex.camera

import com.facebook.react.bridge.ReadableArray
import com.facebook.react.common.MapBuilder
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp

@ReactModule(name = CameraViewManager.NAME)
class CameraViewManager : CameraViewManagerSpec<CameraView>() {
  override fun getName(): String {
    return NAME
  }

  public override fun createViewInstance(context: ThemedReactContext): CameraView {
    return CameraView(context)
  }

  override fun onDropViewInstance(view: CameraView) {
    view.destroy()
    super.onDropViewInstance(view)
  }

  override fun getExportedCustomDirectEventTypeConstants(): Map<String, Any> {
    // Maps the native event name topCodeScanned to the JS handler prop onCodeScanned.
    return MapBuilder.of("topCodeScanned", MapBuilder.of("registrationName", "onCodeScanned"))
  }

  /**
   * When the prop is removed, React passes the default true and the session is resumed.
   */
  @ReactProp(name = "active", defaultBoolean = true)
  override fun setActive(view: CameraView?, active: Boolean) {
    view?.setActive(active)
  }

  @ReactProp(name = "flash", defaultBoolean = false)
  override fun setFlash(view: CameraView?, flash: Boolean) {
    view?.setFlash(flash)
  }

  @ReactProp(name = "codeTypes")
  override fun setCodeTypes(view: CameraView?, codeTypes: ReadableArray?) {
    // A null codeTypes value leaves the view's current format list unchanged.
    if (codeTypes == null || view == null) {
      return
    }
    view.setCodeTypes(codeTypes)
  }

  companion object {
    const val NAME = "CameraView"
  }
}
