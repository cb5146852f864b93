/*
 * Asks the CorePaykit adapter for SDK information and resolves the promise with the result
 * converted to a ReadableMap. The payload is ignored, so any value is accepted.
 */
package com.sytadex.libs.paykit.core.modules

import android.util.Log

import com.facebook.react.bridge.Promise
import com.sytadex.libs.paykit.core.CorePaykit
import com.sytadex.libs.paykit.provider.Module
import com.sytadex.libs.paykit.utils.readableMap

class RetrieveSdkInfo: Module {
    override fun <T : Any?> run(payload: T, promise: Promise) {
        Log.i("ReactPaykit", "[RetrieveSdkInfo] called")

        try {
            Log.i("ReactPaykit", "[RetrieveSdkInfo] Calling CorePaykit.adapter?.retrieveSdkInfo(). Has adapter: ${CorePaykit.adapter != null}")

            // If the adapter is null, the promise is rejected.
            CorePaykit.adapter?.retrieveSdkInfo {
                Log.d("ReactPaykit", "[RetrieveSdkInfo] Result: $it")
                promise.resolve(it.readableMap())
            } ?: promise.reject("RETRIEVE_SDK_INFO_ERROR", "[RetrieveSdkInfo] Payment adapter is not initialized")
        } catch (e: Exception) {
            // There is no separate UnsupportedOperationException handler, so such an error is also
            // reported here as RETRIEVE_SDK_INFO_ERROR.
            Log.e("ReactPaykit", "[RetrieveSdkInfo] Error", e)
            promise.reject("RETRIEVE_SDK_INFO_ERROR", e)
        }
    }
}
