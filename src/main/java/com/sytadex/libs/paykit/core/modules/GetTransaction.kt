/*
 * Looks up one transaction through the shared CorePaykit adapter for a bridge call and resolves
 * the promise with the adapter's result as a map. run checks that the payload is a map and builds
 * TransactionQueryParameters with getParams. It then reports a missing adapter, an unsupported
 * operation and other exceptions under distinct rejection codes.
 */
package com.sytadex.libs.paykit.core.modules

import android.util.Log
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableMap
import com.belrelia.paykit.common.parameter.TransactionQueryParameters
import com.sytadex.libs.paykit.core.CorePaykit
import com.sytadex.libs.paykit.core.utils.readableMap
import com.sytadex.libs.paykit.provider.Module
import com.sytadex.libs.paykit.utils.string

internal class GetTransaction : Module {
  override fun <T> run(payload: T, promise: Promise) {
    Log.i("ReactPaykit", "[GetTransaction] called with params: $payload")
    if (payload !is ReadableMap) {
      val msg = "[GetTransaction] Payload is not a ReadableMap"
      Log.e("ReactPaykit", msg)
      promise.reject("GET_TRANSACTION_INVALID_PAYLOAD", msg)
      return
    }

    try {
      Log.i(
        "ReactPaykit",
        "[GetTransaction] Calling CorePaykit.adapter?.getTransaction(). Has adapter: ${CorePaykit.adapter != null}"
      )
      // When the adapter is null nothing runs and the promise is rejected.
      CorePaykit.adapter?.getTransaction(getParams(payload)) {
        Log.d("ReactPaykit", "[GetTransaction] Result: $it")
        promise.resolve(it.readableMap())
      } ?: promise.reject("GET_TRANSACTION_ERROR", "[GetTransaction] Payment adapter is not initialized")
    } catch (e: UnsupportedOperationException) {
      Log.e("ReactPaykit", "[GetTransaction] Not Supported", e)
      promise.reject("UNSUPPORTED_OPERATION_ERROR", e)
    } catch (e: Exception) {
      Log.e("ReactPaykit", "[GetTransaction] Error", e)
      promise.reject("GET_TRANSACTION_ERROR", e)
    }
  }

  private fun getParams(payload: ReadableMap): TransactionQueryParameters {
    // Neither id is required; both may be null and are passed on unchanged.
    val externalId = payload.string("externalId")
    val transactionId = payload.string("transactionId")
    // The constructor takes transactionId first and externalId second, the reverse of the order in
    // which they are read.
    return TransactionQueryParameters(transactionId, externalId)
  }
}
