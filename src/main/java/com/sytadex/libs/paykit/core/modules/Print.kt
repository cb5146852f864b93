/*
 * Renders a receipt described by a JS array into a bitmap and sends it to the shared CorePaykit
 * adapter for printing, resolving the promise with the adapter's result as a map. The module keeps
 * the application context between initialize and deinitialize. getBitmap needs that context to set
 * up a ReceiptBuilder with the fixed layout constants before FormatBitmap draws the JSON form of
 * the payload. Calls made outside that window cannot render and are rejected.
 */
package com.sytadex.libs.paykit.core.modules

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.Log
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableArray
import com.sytadex.libs.paykit.core.CorePaykit
import com.sytadex.libs.paykit.core.utils.readableMap
import com.sytadex.libs.paykit.provider.Module
import com.sytadex.libs.paykit.utils.asJson
import com.sytadex.utils.FormatBitmap
import com.sytadex.utils.receipt.ReceiptBuilder

internal class Print : Module {
  /**
   * Set by initialize and cleared by deinitialize; it holds the application context rather than
   * the React context itself.
   */
  private var reactContext: Context? = null

  override fun initialize(reactContext: ReactApplicationContext) {
    this.reactContext = reactContext.applicationContext
  }

  override fun deinitialize() {
    this.reactContext = null
  }

  override fun <T> run(payload: T, promise: Promise) {
    Log.i("ReactPaykit", "[Print] called with params: $payload")
    // Unlike the other payment modules, this one expects an array rather than a map.
    if (payload !is ReadableArray) {
      val msg = "[Print] Payload is not a ReadableArray"
      Log.e("ReactPaykit", msg)
      promise.reject("PRINT_INVALID_PAYLOAD", msg)
      return
    }

    try {
      val bitmap = getBitmap(payload)
      // A null bitmap here means either that no context was available or that rendering returned
      // nothing; both cases are reported as an invalid payload.
      if (bitmap == null) {
        promise.reject("PRINT_INVALID_PAYLOAD", "[Print] Failed to generate bitmap from payload")
        return
      }

      Log.i(
        "ReactPaykit",
        "[Print] Calling CorePaykit.adapter?.print(). Has adapter: ${CorePaykit.adapter != null}"
      )
      // With no adapter, printing is skipped and the promise is rejected.
      CorePaykit.adapter?.print(bitmap) {
        Log.d("ReactPaykit", "[Print] Result: $it")
        promise.resolve(it.readableMap())
      } ?: promise.reject("PRINT_ERROR", "[Print] Payment adapter is not initialized")
    } catch (e: UnsupportedOperationException) {
      Log.e("ReactPaykit", "[Print] Not Supported", e)
      promise.reject("UNSUPPORTED_OPERATION_ERROR", e)
    } catch (e: Exception) {
      Log.e("ReactPaykit", "[Print] Error", e)
      promise.reject("PRINT_ERROR", e)
    }
  }

  private fun getBitmap(payload: ReadableArray): Bitmap? {
    val ctx = this.reactContext
    // Without a context the builder cannot load its typeface, so null is returned and run rejects
    // the call.
    return if (ctx != null) {
      val builder = ReceiptBuilder(RECEIPT_WIDTH).apply {
        setMargin(RECEIPT_MARGIN_LEFT_RIGHT, RECEIPT_MARGIN_TOP_BOTTOM)
        setTextSize(RECEIPT_TEXT_SIZE)
        setTypeface(ctx, RECEIPT_TYPEFACE)
        setColor(RECEIPT_TEXT_COLOR)
      }

      // The array is serialized to a JSON string, and rendering that string with the configured
      // builder produces the bitmap.
      FormatBitmap().generateReceipt(
        payload.asJson().toString(),
        builder
      )
    } else {
      null
    }
  }

  /**
   * These layout settings are applied to every receipt, so changing one changes every printed
   * bitmap.
   */
  companion object {
    const val RECEIPT_WIDTH: Int = 376
    const val RECEIPT_MARGIN_LEFT_RIGHT: Int = 4
    const val RECEIPT_MARGIN_TOP_BOTTOM: Int = 4
    const val RECEIPT_TEXT_SIZE: Float = 15f
    const val RECEIPT_TEXT_COLOR: Int = Color.BLACK
    const val RECEIPT_TYPEFACE: String = "fonts/robotomono_bold.ttf"
  }
}
