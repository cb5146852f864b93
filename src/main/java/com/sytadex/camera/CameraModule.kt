/*
 * Exposes camera-permission checks and requests to JavaScript through the React Native bridge.
 * getCameraPermissionStatus runs synchronously on the JS thread's call and reads the current grant
 * state, reporting a denied permission as not determined while the activity says a rationale can
 * still be shown. requestCameraPermission asks the current activity for the camera permission
 * under a new request code and resolves the promise from the matching result callback. The
 * companion counter is shared by all instances and supplies those request codes.
 */
package com.sytadex.camera

import android.Manifest
import android.content.pm.PackageManager
import android.util.Log
import androidx.core.content.ContextCompat
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.modules.core.PermissionAwareActivity
import com.facebook.react.modules.core.PermissionListener
import com.sytadex.camera.utils.PermissionStatus

@ReactModule(name = CameraModule.NAME)
class CameraModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
  override fun getName(): String {
    return NAME
  }

  companion object {
    const val NAME = "CameraModule"
    /**
     * Starts at 10 and is advanced once per request, e.g. the first request uses 10 and leaves 11
     * for the next.
     */
    var sharedRequestCode = 10
  }

  @ReactMethod(isBlockingSynchronousMethod = true)
  fun getCameraPermissionStatus(): String {
    // checkSelfPermission yields PERMISSION_GRANTED or PERMISSION_DENIED, which
    // fromPermissionResult turns into a PermissionStatus.
    val status = ContextCompat.checkSelfPermission(reactApplicationContext, Manifest.permission.CAMERA)
    val parsed = PermissionStatus.fromPermissionResult(status).let {
      if (it == PermissionStatus.DENIED && canRequestPermission(Manifest.permission.CAMERA)) {
        // Denied, but the system still allows asking again.
        PermissionStatus.NOT_DETERMINED
      } else {
        it
      }
    }
    return parsed.unionValue
  }

  /**
   * Returns false when there is no current activity or it is not a PermissionAwareActivity, so the
   * status then stays DENIED.
   */
  private fun canRequestPermission(permission: String): Boolean {
    val activity = currentActivity
    return if (activity is PermissionAwareActivity) {
      return activity.shouldShowRequestPermissionRationale(permission)
    } else {
      false
    }
  }

  @ReactMethod
  fun requestCameraPermission(promise: Promise) {
    val activity = reactApplicationContext.currentActivity

    if (activity is PermissionAwareActivity) {
      // Create a new request code
      val requestCode = sharedRequestCode++

      val listener = PermissionListener { requestCodeResult: Int, _: Array<String>, grantResults: IntArray ->
        if (requestCodeResult == requestCode) {
          // An empty results array counts as denied, so the promise is still resolved.
          val result = if (grantResults.isNotEmpty()) grantResults[0] else PackageManager.PERMISSION_DENIED
          val status = PermissionStatus.fromPermissionResult(result)

          Log.i("ReactCamera", "Camera permission request result: $status")
          promise.resolve(status.unionValue)
          return@PermissionListener true
        }

        return@PermissionListener false
      }
      activity.requestPermissions(arrayOf(Manifest.permission.CAMERA), requestCode, listener)
    } else {
      // Without a permission-aware activity no request is made and the promise is rejected right
      // away.
      promise.reject("NO_ACTIVITY", "No PermissionAwareActivity was found! Make sure the app has launched before calling this function.")
    }
  }
}
