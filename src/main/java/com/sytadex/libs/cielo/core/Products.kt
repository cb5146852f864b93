/*
 * Handles the deep-link reply for the "products" method and relies on the base Executor to send
 * the request. The "response" query parameter is Base64-decoded and parsed with JsonValue. The
 * result is emitted as a PRODUCTS event whose payload is either an array or an object.
 */
package com.sytadex.libs.cielo.core

import android.content.Intent
import android.util.Base64
import com.sytadex.libs.cielo.JsonValue
import com.sytadex.libs.cielo.asReadableArray
import com.sytadex.libs.cielo.asReadableMap
import com.sytadex.libs.cielo.event.EventEmitter
import java.nio.charset.StandardCharsets

internal class Products : Executor() {
  override val method = "products"

  override fun handleResponse(intent: Intent?) {
    if (intent?.data?.host != method) {
      reactContext?.let {
        EventEmitter.sendLog(
          it,
          "[Products.handleResponse] Invalid host ${intent?.data?.host} for method ${method}"
        )
      }
      return
    }
    reactContext?.let {
      EventEmitter.sendLog(
        it,
        "[ActivityEventListener] onNewIntent ${method}",
        mapOf("intent" to intent?.dataString)
      )
    }

    // If the response parameter is missing, nothing is emitted and RequestState is not touched.
    intent?.data?.getQueryParameter("response")?.let { encodedData ->
      val decodedData = String(
        Base64.decode(encodedData, Base64.DEFAULT),
        StandardCharsets.UTF_8
      )

      val jsonValue = JsonValue(decodedData).let {
        // JSON that is neither an array nor an object yields a null PRODUCTS payload.
        when {
          it.isArray -> it.asArray.asReadableArray()
          it.isObject -> it.asObject.asReadableMap()
          else -> null
        }
      }

      reactContext?.let { EventEmitter.sendEvent(it, "PRODUCTS", jsonValue) }
    }
  }
}
