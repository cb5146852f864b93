/*
 * Runs the "payment-reversal" operation. executeRequest marks RequestState as started and not yet
 * answered, then launches the payment app through the base executor. The app answers with a new
 * intent, which handleResponse checks, marks as received and decodes from a Base64 "response"
 * query parameter into JSON. An error body is sent at once as an ERROR event; any other body is
 * queued as a CANCEL event. Every failure path except a foreign host resets RequestState.
 */
package com.sytadex.libs.cielo.core

import android.content.Intent
import android.util.Base64
import com.sytadex.libs.cielo.asReadableMap
import com.sytadex.libs.cielo.event.EventEmitter
import com.sytadex.libs.cielo.event.EventQueue
import com.sytadex.libs.cielo.event.EventType
import java.io.IOException
import org.json.JSONException
import org.json.JSONObject

internal class Cancel : Executor() {

  override val method = "payment-reversal"

  @Throws(IOException::class, JSONException::class)
  override fun execute(data: String) {
    this.executeRequest(data)
  }

  @Throws(JSONException::class)
  override fun handleResponse(intent: Intent?) {
    // Each initialized Executor has its own listener, so intents meant for other methods also
    // reach this one; they are logged and ignored, and state is left unchanged.
    if (intent?.data?.host != "payment-reversal") {
      this.reactContext?.let {
        EventEmitter.sendLog(it, "[Cancel.handleResponse] Invalid host ${intent?.data?.host} for method ${method}")
      }
      return
    }

    // This is set before parsing, so even a missing or unreadable response still records that the
    // callback came back.
    RequestState.isDataReceived = true

    this.reactContext?.let {
      EventEmitter.sendLog(it, "[ActivityEventListener] onNewIntent ${method}", mapOf(
        "intent" to intent.dataString
      ))
    }

    val responseParam = intent.data?.getQueryParameter("response")
      ?: run {
        RequestState.reset()
        this.reactContext?.let {
          EventEmitter.sendEvent(it, "ERROR", Throwable("RESPONSE_PARAM_NOT_FOUND").asReadableMap())
        }
        return
      }

    // Invalid Base64 or invalid JSON throws out of here, and the Executor listener then turns it
    // into an ERROR event.
    JSONObject(String(Base64.decode(responseParam, Base64.DEFAULT))).run {
      when {
        // Both keys must be present; for example, a body with only "code" is treated as a
        // successful reversal and queued.
        this.has("code") && this.has("reason") -> {
          RequestState.reset()
          this@Cancel.reactContext?.let {
            EventEmitter.sendEvent(it, "ERROR", this.asReadableMap())
          }
        }
        else -> {
          // The queued event is delivered later; only a failed push is reported right away
          EventQueue.push(EventType.CANCEL, this.asReadableMap()) { pushed ->
            when (pushed) {
              true -> Unit
              false -> {
                RequestState.reset()
                this@Cancel.reactContext?.let {
                  EventEmitter.sendEvent(it, "ERROR", Throwable("EVENT_CANCEL_QUEUE_PUSH_FAILED").asReadableMap())
                }
              }
            }
          }
        }
      }
    }
  }

  @Throws(IOException::class, JSONException::class)
  fun executeRequest(data: String) {
    // Setting the flags before super.execute means a callback that arrives quickly already sees
    // isInitialized as true.
    RequestState.isInitialized = true
    RequestState.isDataReceived = false
    this.reactContext?.let {
      EventEmitter.sendLog(it, "[Cancel.execute] Cancellation flags initialized.", mapOf(
        "isInitialized" to RequestState.isInitialized.toString(),
        "isDataReceived" to RequestState.isDataReceived.toString()
      ))
    }
    super.execute(data)
  }
}
