/*
 * Runs the "orders" operation using the base executor's launch. It reads the reply intent's Base64
 * "response" parameter as JSON and sends an ERROR or an ORDERS event straight to JavaScript.
 * Replies addressed to other hosts are logged and ignored.
 */
package com.sytadex.libs.cielo.core

import android.content.Intent
import android.util.Base64
import com.sytadex.libs.cielo.asReadableMap
import com.sytadex.libs.cielo.event.EventEmitter
import org.json.JSONException
import org.json.JSONObject

internal class Orders: Executor() {
  override val method get() = "orders"

  @Throws(JSONException::class)
  override fun handleResponse(intent: Intent?) {
    if (intent?.data?.host != "orders") {
      this.reactContext?.let {
        EventEmitter.sendLog(it, "[Orders.handleResponse] Invalid host ${intent?.data?.host} for method ${method}")
      }
      return
    }

    this.reactContext?.let {
      EventEmitter.sendLog(it, "[ActivityEventListener] onNewIntent ${method}", mapOf(
        "intent" to intent.dataString
      ))
    }

    // A missing parameter resets RequestState and reports RESPONSE_PARAM_NOT_FOUND, then stops.
    val responseParam = intent.data?.getQueryParameter("response")
      ?: run {
        RequestState.reset()
        this.reactContext?.let {
          EventEmitter.sendEvent(it, "ERROR", Throwable("RESPONSE_PARAM_NOT_FOUND").asReadableMap())
        }
        return
      }

    // Decode failures are thrown to the Executor listener, which reports them as ERROR.
    JSONObject(String(Base64.decode(responseParam, Base64.DEFAULT))).run {
      when {
        this.has("code") && this.has("reason") -> {
          RequestState.reset()
          this@Orders.reactContext?.let {
            EventEmitter.sendEvent(it, "ERROR", this.asReadableMap())
          }
        }
        else -> {
          // A successful body is emitted right away instead of being queued.
          this@Orders.reactContext?.let {
            EventEmitter.sendEvent(it, "ORDERS", this.asReadableMap())
          }
        }
      }
    }
  }
}
