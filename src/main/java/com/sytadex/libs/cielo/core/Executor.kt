/*
 * Serves as the base for operations that hand work to an external app by an intent and get the
 * answer back by a deep link. initialize stores the React context and registers a listener.
 * execute starts the activity with the method name, the request data and a callback URL, and the
 * reply arrives later as a new intent that is passed to the subclass's handleResponse. invalidate
 * unregisters the listener and drops the context. Exceptions from handleResponse are turned into
 * ERROR events.
 */
package com.sytadex.libs.cielo.core

import android.app.Activity
import android.content.Intent
import com.facebook.react.bridge.BaseActivityEventListener
import com.facebook.react.bridge.ReactApplicationContext
import com.sytadex.libs.cielo.CieloIntent
import com.sytadex.libs.cielo.asReadableMap
import com.sytadex.libs.cielo.event.EventEmitter
import java.io.IOException
import org.json.JSONException

internal abstract class Executor {
  /**
   * This is null before initialize and after invalidate; every use is guarded, so calls made then
   * do nothing.
   */
  protected var reactContext: ReactApplicationContext? = null
  protected abstract val method: String

  @Throws(IOException::class, JSONException::class)
  open fun execute(data: String): Unit? =
    this.urlCallback.run {
      this@Executor.reactContext?.let { reactContext ->
        EventEmitter.sendLog(reactContext, "[Executor.execute] Starting intent activity for method ${this@Executor.method}", mapOf(
          "method" to method.toString(),
          "urlCallback" to this,
          "params" to data
        ))
        reactContext.currentActivity?.startActivity(CieloIntent.build(method, mapOf(
          "request" to data,
          "urlCallback" to this
        )))
      }
    }

  private val urlCallback get() = "order://${method}"

  fun initialize(reactContext: ReactApplicationContext) {
    this.reactContext = reactContext
    // This must run before execute, or execute finds no context and launches nothing.
    reactContext.addActivityEventListener(this.activityEventListener)
  }

  fun invalidate() {
    // The same listener instance that was added is removed here, so the registration is undone.
    this.reactContext?.removeActivityEventListener(this.activityEventListener)
    this.reactContext = null
  }

  @Throws(JSONException::class)
  abstract fun handleResponse(intent: Intent?)

  private val activityEventListener = object : BaseActivityEventListener() {
    // Activity results are only logged; the answer is handled through onNewIntent instead.
    override fun onActivityResult(activity: Activity?, requestCode: Int, resultCode: Int, data: Intent?) {
      super.onActivityResult(activity, requestCode, resultCode, data)
      if (this@Executor.reactContext != null) {
        EventEmitter.sendLog(this@Executor.reactContext!!, "[ActivityEventListener] onActivityResult", mapOf(
          "intentHost" to data?.data?.host,
          "intentData" to data?.dataString,
          "resultCode" to resultCode.toString(),
          "requestCode" to requestCode.toString()
        ))
      }
    }

    override fun onNewIntent(intent: Intent?) {
      super.onNewIntent(intent)

      if (this@Executor.reactContext != null) {
        EventEmitter.sendLog(this@Executor.reactContext!!, "[ActivityEventListener] onNewIntent method=${this@Executor.method} host=${intent?.data?.host}")
      }

      // This catches every Throwable, including JSON and Base64 decode failures, so that a bad
      // reply reaches JavaScript as an ERROR event with its message and stack.
      try {
        this@Executor.handleResponse(intent)
      } catch (throwable: Throwable) {
        this@Executor.reactContext?.let {
          EventEmitter.sendEvent(it, "ERROR", throwable.asReadableMap())
        }
      }
    }
  }
}
