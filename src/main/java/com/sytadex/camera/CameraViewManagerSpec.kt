/*
 * Abstract view-group manager that declares the three prop setters a camera view manager must
 * implement for a given view type.
 */
package com.sytadex.camera

import android.view.ViewGroup
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.uimanager.ViewGroupManager

abstract class CameraViewManagerSpec<T : ViewGroup> : ViewGroupManager<T>() {
  abstract fun setActive(view: T?, active: Boolean)
  abstract fun setFlash(view: T?, flash: Boolean)
  abstract fun setCodeTypes(view: T?, codeTypes: ReadableArray?)
}
