/*
 * Native view that hosts a CameraX PreviewView, runs a CameraSession on it and forwards scanned
 * barcodes to JavaScript as events. Construction adds the preview, starts the session and
 * configures it with onCodeScanned as the scan callback. Props toggle the torch, pause or resume
 * the session and replace the list of accepted formats. isActive and isFlashEnabled hold the last
 * applied values so that setting the same value again does nothing.
 */
package com.sytadex.camera

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.widget.FrameLayout
import androidx.camera.view.PreviewView
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.UIManagerHelper
import com.google.mlkit.vision.barcode.common.Barcode
import com.sytadex.camera.core.CameraSession
import com.sytadex.camera.core.CodeScannedEvent
import com.sytadex.camera.extensions.installHierarchyFitter
import com.sytadex.camera.utils.CodeFormat

class CameraView(context: Context, attrs: AttributeSet? = null): FrameLayout(context, attrs) {
  companion object {
    const val TAG = "CameraView"
  }

  private val previewView = PreviewView(context)

  private val cameraSession = CameraSession(context)
  private var isFlashEnabled = false
  /**
   * True from the start because init already starts the session.
   */
  private var isActive = true
  /**
   * Formats accepted until setCodeTypes replaces them.
   */
  private val codeTypes = mutableListOf(
    CodeFormat.AZTEC,
    CodeFormat.CODE_128,
    CodeFormat.CODE_39,
    CodeFormat.CODE_93,
    CodeFormat.EAN_13,
    CodeFormat.EAN_8,
    CodeFormat.QR,
    CodeFormat.UPC_E
  )

  init {
    previewView.layoutParams = FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
      LayoutParams.MATCH_PARENT)
    installHierarchyFitter(previewView)
    addView(previewView)
    cameraSession.start()
    cameraSession.configure(previewView, ::onCodeScanned)
  }
  
  fun destroy() {
    cameraSession.destroy()
  }

  fun setFlash(enabled: Boolean) {
    if (isFlashEnabled == enabled) {
      return
    }
    // The cached flag changes only after enableTorch is called, so on a camera without a flash
    // unit it keeps its old value and the next call with the same value is attempted again.
    cameraSession.withCamera { camera ->
      if (camera.cameraInfo.hasFlashUnit()) {
        camera.cameraControl.enableTorch(enabled)
        isFlashEnabled = enabled
      } else {
        Log.w(TAG, "Flash is not available on this camera.")
      }
    }
  }

  fun setActive(active: Boolean) {
    if (isActive == active) {
      return
    }
    isActive = active
    if (active) {
      cameraSession.start()
    } else {
      cameraSession.stop()
    }
  }

  fun setCodeTypes(codeTypes: ReadableArray) {
    // The list is cleared first, so an empty array leaves no accepted formats and every scan is
    // dropped.
    this.codeTypes.clear()
    for (i in 0 until codeTypes.size()) {
      this.codeTypes.add(CodeFormat.fromCodeType(codeTypes.getString(i)))
    }
  }

  private fun onCodeScanned(codes: List<Barcode>) {
    // Only the first barcode in the list decides the format and supplies the raw value sent to
    // JavaScript.
    val type = CodeFormat.fromBarcodeFormat(codes.first().format)
    if (!codeTypes.contains(type)) {
      return
    }
    // If no dispatcher is found for this view's id, the safe call skips dispatch and the scan is
    // not reported.
    val event = UIManagerHelper.getEventDispatcherForReactTag(context as ThemedReactContext, id)
    event?.dispatchEvent(CodeScannedEvent(id, UIManagerHelper.getSurfaceId(context), type.code, codes.first().rawValue))
  }
}
