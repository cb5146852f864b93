/*
 * Starts a payment request and handles the deep-link reply that carries its result. execute raises
 * the shared RequestState flags, then delegates to the base Executor. handleResponse marks data as
 * received once a reply for the "payment" host arrives, then Base64-decodes the "response" query
 * parameter into JSON. Error replies and failures reset RequestState and emit ERROR, while
 * successful replies are queued as a PAYMENT event.
 */
package com.sytadex.libs.cielo.core

import android.content.Intent
import android.util.Base64
import com.sytadex.libs.cielo.asReadableMap
import com.sytadex.libs.cielo.event.EventEmitter
import com.sytadex.libs.cielo.event.EventQueue
import com.sytadex.libs.cielo.event.EventType
import java.nio.charset.StandardCharsets
import org.json.JSONObject

internal class Payment : Executor() {
  override val method = "payment"

  override fun execute(data: String) {
    // The flags are set before delegating, so they are already in place when the base execute
    // runs.
    RequestState.isInitialized = true
    RequestState.isDataReceived = false
    reactContext?.let {
      EventEmitter.sendLog(
        it,
        "[Payment.execute] Payment flags initialized.",
        mapOf(
          "isInitialized" to RequestState.isInitialized.toString(),
          "isDataReceived" to RequestState.isDataReceived.toString()
        )
      )
    }
    super.execute(data)
  }

  override fun handleResponse(intent: Intent?) {
    // Replies meant for another method are only logged, and the flags are left untouched.
    if (intent?.data?.host != method) {
      reactContext?.let {
        EventEmitter.sendLog(
          it,
          "[Payment.handleResponse] Invalid host ${intent?.data?.host} for method ${method}"
        )
      }
      return
    }
    RequestState.isDataReceived = true

    reactContext?.let {
      EventEmitter.sendLog(
        it,
        "[ActivityEventListener] onNewIntent ${method}",
        mapOf("intent" to intent?.dataString)
      )
    }

    val encodedData = intent?.data?.getQueryParameter("response")
    if (encodedData == null) {
      RequestState.reset()
      reactContext?.let { EventEmitter.sendEvent(it, "ERROR", Throwable("RESPONSE_PARAM_NOT_FOUND").asReadableMap()) }
      return
    }

    val decodedData = String(
      Base64.decode(encodedData, Base64.DEFAULT),
      StandardCharsets.UTF_8
    )

    val jsonObject = JSONObject(decodedData)
    // A reply that carries both code and reason is treated as a failure and forwarded unchanged as
    // the ERROR payload.
    if (jsonObject.has("code") && jsonObject.has("reason")) {
      RequestState.reset()
      reactContext?.let { EventEmitter.sendEvent(it, "ERROR", jsonObject.asReadableMap()) }
      return
    }
    // RequestState is not reset on success here, and only a false result from the queue push
    // resets it.
    EventQueue.push(EventType.PAYMENT, jsonObject.asReadableMap()) {
      if (!it) {
        RequestState.reset()
        reactContext?.let { EventEmitter.sendEvent(it, "ERROR", Throwable("EVENT_PAYMENT_QUEUE_PUSH_FAILED").asReadableMap()) }
      }
    }
  }
}
