/*
 * Sends named events and LOG entries from native code to JavaScript through the React Native
 * device event emitter. sendEvent reports its own emit failures through sendLog instead of
 * throwing, while sendLog has no catch of its own.
 */
package com.sytadex.libs.cielo.event

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter

object EventEmitter {
  fun sendEvent(
    reactContext: ReactApplicationContext,
    eventName: String,
    params: Any?,
  ) {
    try {
      // A null JS module means the event is dropped and nothing is logged.
      reactContext.getJSModule(RCTDeviceEventEmitter::class.java)?.emit(eventName, params);
    } catch (e: Exception) {
      sendLog(
        reactContext,
        "[Executor.sendEvent] Error sending event: $eventName",
        mapOf("error" to e.message),
      );
    }
  }

  fun sendLog(
    reactContext: ReactApplicationContext,
    message: String,
    data: Map<String, String?>? = null,
  ) {
    reactContext.getJSModule(RCTDeviceEventEmitter::class.java)?.apply {
      var map: WritableMap = Arguments.createMap()
      // message is written first, so a data entry keyed "message" overwrites it.
      map.putString("message", message)

      if (data !== null) {
        for ((key, value) in data) {
          // Null values become explicit JS nulls rather than being skipped, so the key still
          // appears in the map.
          if (value === null) {
            map.putNull(key)
            continue
          }
          map.putString(key, value)
        }
      }
      emit("LOG", map);
    }
  }
}
