/*
 * React Native module that exposes payment, product, cancel, print and order requests. Each
 * request resets RequestState and hands its encoded payload to the matching core handler. The five
 * handlers are initialized and invalidated together with the module, which also registers a
 * process lifecycle observer. When the app comes back to the foreground, a two-second timer runs
 * and then handleOnStart either sends queued events to JavaScript or emits an error event.
 */
package com.sytadex.libs.cielo

import android.os.CountDownTimer
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.module.annotations.ReactModule
import com.sytadex.libs.cielo.core.Cancel
import com.sytadex.libs.cielo.core.Orders
import com.sytadex.libs.cielo.core.Payment
import com.sytadex.libs.cielo.core.Print
import com.sytadex.libs.cielo.core.Products
import com.sytadex.libs.cielo.core.RequestState
import com.sytadex.libs.cielo.event.EventEmitter
import com.sytadex.libs.cielo.event.EventQueue
import com.sytadex.libs.cielo.event.EventType
import java.io.IOException
import org.json.JSONException

@ReactModule(name = CieloModule.NAME)
class CieloModule(reactContext: ReactApplicationContext) :
  ReactContextBaseJavaModule(reactContext) {

  companion object {
    const val NAME = "CieloModule"
  }

  /**
   * Only one timer is kept. Each onStart cancels the previous timer and onStop cancels it too, so
   * events are drained only after the app has stayed in the foreground for the full delay.
   */
  private var timer: CountDownTimer? = null

  private val cancel = Cancel()
  private val orders = Orders()
  private val payment = Payment()
  private val print = Print()
  private val products = Products()

  private val appLifecycleObserver = object : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
      EventEmitter.sendLog(
        reactApplicationContext,
        "[AppLifecycleObserver.onStart] Starting application"
      )

      timer?.cancel()

      // The timer runs 2000 ms in total with 1000 ms ticks; only onFinish does work.
      timer = object : CountDownTimer(2000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
          // no-op
        }

        override fun onFinish() {
          EventEmitter.sendLog(
            reactApplicationContext,
            "[AppLifecycleObserver.onStart] Timer finished, draining events"
          )
          handleOnStart()
        }
      }.also { it.start() }
    }

    override fun onStop(owner: LifecycleOwner) {
      EventEmitter.sendLog(
        reactApplicationContext,
        "[AppLifecycleObserver.onStop] Stopping application"
      )
      timer?.cancel()
    }
  }

  /**
   * Accepted and ignored; no listener count is kept here.
   */
  @ReactMethod
  fun addListener(event: String?) {
    // no-op
  }

  @ReactMethod
  fun removeListeners(count: Int?) {
    // no-op
  }

  /**
   * Each EventType name is both key and value, so JavaScript can use the event names as constants.
   */
  override fun getConstants() = mutableMapOf(
    "EventType" to EventType.values().associate { it.name to it.name }
  )

  override fun getName() = NAME

  override fun initialize() {
    // AndroidX lifecycle observers must be added and removed on the main thread, so the call is
    // posted to the UI thread.
    UiThreadUtil.runOnUiThread {
      ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycleObserver)
    }

    cancel.initialize(reactApplicationContext)
    orders.initialize(reactApplicationContext)
    payment.initialize(reactApplicationContext)
    print.initialize(reactApplicationContext)
    products.initialize(reactApplicationContext)
  }

  override fun invalidate() {
    UiThreadUtil.runOnUiThread {
      ProcessLifecycleOwner.get().lifecycle.removeObserver(appLifecycleObserver)
    }

    cancel.invalidate()
    orders.invalidate()
    payment.invalidate()
    print.invalidate()
    products.invalidate()
  }

  @ReactMethod
  @Throws(IOException::class, JSONException::class)
  fun payment(payload: ReadableMap) {
    // Resetting before each request keeps flags from an earlier request out of the next foreground
    // check in handleOnStart.
    RequestState.reset()
    payment.execute(payload.asBase64())
  }

  @ReactMethod
  @Throws(IOException::class, JSONException::class)
  fun getProducts(credentials: ReadableMap) {
    RequestState.reset()
    products.execute(credentials.asBase64())
  }

  @ReactMethod
  @Throws(IOException::class, JSONException::class)
  fun cancel(payload: ReadableMap) {
    RequestState.reset()
    cancel.execute(payload.asBase64())
  }

  @ReactMethod
  @Throws(IOException::class, JSONException::class)
  fun print(payload: ReadableArray) {
    RequestState.reset()
    // Print sends the array as a JSON string, while the other requests send their map through
    // asBase64.
    print.execute(payload.asJson().toString())
  }

  @ReactMethod
  @Throws(IOException::class, JSONException::class)
  fun getOrders(payload: ReadableMap) {
    RequestState.reset()
    orders.execute(payload.asBase64())
  }

  internal fun handleOnStart() {
    // Events are drained when the request was never initialized, when data was received or when
    // events are waiting. Only an initialized request with no data and an empty queue reaches the
    // error branch.
    if (!RequestState.isInitialized || RequestState.isDataReceived || EventQueue.size > 0) {
      EventEmitter.sendLog(
        reactApplicationContext,
        "[AppLifecycleObserver.onStart] Draining events",
        mapOf("eventQueue" to EventQueue.toString())
      )
      // State is reset before the queued events are sent out.
      RequestState.reset()
      EventQueue.drain {
        EventEmitter.sendEvent(reactApplicationContext, it.type.name, it.params)
      }
    } else {
      RequestState.reset()
      EventEmitter.sendLog(
        reactApplicationContext,
        "[AppLifecycleObserver.onStart] No events to drain",
        mapOf(
          "isInitialized" to RequestState.isInitialized.toString(),
          "isDataReceived" to RequestState.isDataReceived.toString(),
          "eventQueue" to EventQueue.toString()
        )
      )

      // The error message EVENT_QUEUE_IS_EMPTY tells JavaScript that a started request returned
      // nothing to deliver.
      EventEmitter.sendEvent(
        reactApplicationContext,
        EventType.ERROR.toString(),
        Throwable("EVENT_QUEUE_IS_EMPTY").asReadableMap()
      )
    }
  }
}
