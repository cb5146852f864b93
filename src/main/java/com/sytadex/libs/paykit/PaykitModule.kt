/*
 * Exposes payment operations to JavaScript as a React Native native module and forwards each call
 * to the Provider passed in by PaykitPackage. Every bridge method logs its name, asks the provider
 * for the handler registered under one Operation value, and passes that handler the JS payload
 * together with the Promise. If provider is null, or get returns null, the call does nothing
 * further. Exceptions thrown while getting or running a handler are caught and turned into a
 * rejection whose code is the operation name plus an _ERROR suffix. Provider setup and teardown
 * follow the module lifecycle through initialize and invalidate.
 */
package com.sytadex.libs.paykit

import android.util.Log
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.module.annotations.ReactModule
import com.sytadex.libs.paykit.provider.Provider

/**
 * The annotation and getName both read NAME, so JavaScript finds the module under a single string.
 */
@ReactModule(name = PaykitModule.NAME)
class PaykitModule(reactContext: ReactApplicationContext, private val provider: Provider?) : ReactContextBaseJavaModule(reactContext) {

  companion object {
    const val NAME = "PaykitModule"
  }

  /**
   * The base setup runs first, and then the provider receives the application context; a null
   * provider skips this step.
   */
  override fun initialize() {
    super.initialize()
    provider?.initialize(reactApplicationContext);
  }

  /**
   * Mirrors initialize: base teardown runs first, and then the provider is told to deinitialize.
   */
  override fun invalidate() {
    super.invalidate()
    provider?.deinitialize();
  }

  /**
   * Merges three maps with plus, and on a duplicate key the later map wins: first the provider
   * constants, then the Env flags, then the fixed entries below. So if the provider also defines
   * isEnabled, Env's true replaces it. A null provider makes the whole expression null, and then
   * no constants are exported, not even the Env flags.
   */
  override fun getConstants(): Map<String, Any>? = provider?.constants?.plus(Env.constants)?.plus(
    mapOf(
      "ENABLED" to Env.isEnabled,
      "CORE" to "sitef",
      "ACQUIRER" to "sitef",
      "UI_VERSION" to "2.0.0.84r",
      "CORE_VERSION" to "2.0.0.84r",
      "COMMON_VERSION" to "2.0.0.84r",
      "CONFIG_VERSION" to "2.0.0.84r",
      "ACQUIRER_VERSION" to "2.0.0.84r",
      "DATE_FORMAT" to "YYYY-MM-DD HH:mm:ss.SSSZZ"
    )
  )

  override fun getName(): String = NAME

  @ReactMethod
  fun activate(payload: ReadableMap, promise: Promise) {
    // Every method below follows this pattern: log, look up the handler by Operation, run it. Only
    // Exception is caught, so an Error still propagates to the bridge.
    try {
      Log.i(Constants.LOG_TAG, "[ReactMethod] activate")
      provider?.get(Operation.ACTIVATE)?.run(payload, promise)
    } catch (e: Exception) {
      // Each method uses its own reject code, so JS can tell which operation failed; the exception
      // is passed along as the cause.
      promise.reject("ACTIVATE_ERROR", e)
    }
  }

  @ReactMethod
  fun cancel(payload: ReadableMap, promise: Promise) {
    try {
      Log.i(Constants.LOG_TAG, "[ReactMethod] cancel")
      provider?.get(Operation.CANCEL)?.run(payload, promise)
    } catch (e: Exception) {
      promise.reject("CANCEL_ERROR", e)
    }
  }

  @ReactMethod
  fun confirmPendingTransaction(payload: ReadableMap, promise: Promise) {
    try {
      Log.i(Constants.LOG_TAG, "[ReactMethod] confirmPendingTransaction")
      provider?.get(Operation.CONFIRM_PENDING_TRANSACTION)?.run(payload, promise)
    } catch (e: Exception) {
      promise.reject("CONFIRM_PENDING_TRANSACTION_ERROR", e)
    }
  }

  @ReactMethod
  fun credit(payload: ReadableMap, promise: Promise) {
    try {
      Log.i(Constants.LOG_TAG, "[ReactMethod] credit")
      provider?.get(Operation.CREDIT)?.run(payload, promise)
    } catch (e: Exception) {
      promise.reject("CREDIT_ERROR", e)
    }
  }

  @ReactMethod
  fun debit(payload: ReadableMap, promise: Promise) {
    try {
      Log.i(Constants.LOG_TAG, "[ReactMethod] debit")
      provider?.get(Operation.DEBIT)?.run(payload, promise)
    } catch (e: Exception) {
      promise.reject("DEBIT_ERROR", e)
    }
  }

  @ReactMethod
  fun fleet(payload: ReadableMap, promise: Promise) {
    try {
      Log.i(Constants.LOG_TAG, "[ReactMethod] fleet")
      provider?.get(Operation.FLEET)?.run(payload, promise)
    } catch (e: Exception) {
      promise.reject("FLEET_ERROR", e)
    }
  }

  @ReactMethod
  fun getTransaction(payload: ReadableMap, promise: Promise) {
    try {
      Log.i(Constants.LOG_TAG, "[ReactMethod] getTransaction")
      provider?.get(Operation.GET_TRANSACTION)?.run(payload, promise)
    } catch (e: Exception) {
      promise.reject("GET_TRANSACTION_ERROR", e)
    }
  }

  @ReactMethod
  fun pix(payload: ReadableMap, promise: Promise) {
    try {
      Log.i(Constants.LOG_TAG, "[ReactMethod] pix")
      provider?.get(Operation.PIX)?.run(payload, promise)
    } catch (e: Exception) {
      promise.reject("PIX_ERROR", e)
    }
  }

  @ReactMethod
  fun print(payload: ReadableArray, promise: Promise) {
    try {
      Log.i(Constants.LOG_TAG, "[ReactMethod] print")
      // Unlike the map-based methods, print forwards a ReadableArray, so the PRINT handler
      // receives a list.
      provider?.get(Operation.PRINT)?.run(payload, promise)
    } catch (e: Exception) {
      promise.reject("PRINT_ERROR", e)
    }
  }

  @ReactMethod
  fun printLastReceipt(payload: String, promise: Promise) {
    try {
      Log.i(Constants.LOG_TAG, "[ReactMethod] printLastReceipt")
      // The payload here is a plain String rather than a map.
      provider?.get(Operation.PRINT_LAST_RECEIPT)?.run(payload, promise)
    } catch (e: Exception) {
      promise.reject("PRINT_LAST_RECEIPT_ERROR", e)
    }
  }

  @ReactMethod
  fun printReceipt(payload: ReadableMap, promise: Promise) {
    try {
      Log.i(Constants.LOG_TAG, "[ReactMethod] printReceipt")
      provider?.get(Operation.PRINT_RECEIPT)?.run(payload, promise)
    } catch (e: Exception) {
      promise.reject("PRINT_RECEIPT_ERROR", e)
    }
  }

  @ReactMethod
  fun retrieveSdkInfo(promise: Promise) {
    try {
      Log.i(Constants.LOG_TAG, "[ReactMethod] retrieveSdkInfo")
      // JS sends no payload for this call, so the handler receives null.
      provider?.get(Operation.RETRIEVE_SDK_INFO)?.run(null, promise)
    } catch (e: Exception) {
      promise.reject("RETRIEVE_SDK_INFO_ERROR", e)
    }
  }

  @ReactMethod
  fun undoPendingTransaction(payload: ReadableMap, promise: Promise) {
    try {
      Log.i(Constants.LOG_TAG, "[ReactMethod] undoPendingTransaction")
      provider?.get(Operation.UNDO_PENDING_TRANSACTION)?.run(payload, promise)
    } catch (e: Exception) {
      promise.reject("UNDO_PENDING_TRANSACTION_ERROR", e)
    }
  }

  @ReactMethod
  fun voucher(payload: ReadableMap, promise: Promise) {
    try {
      Log.i(Constants.LOG_TAG, "[ReactMethod] voucher")
      provider?.get(Operation.VOUCHER)?.run(payload, promise)
    } catch (e: Exception) {
      promise.reject("VOUCHER_ERROR", e)
    }
  }
}
