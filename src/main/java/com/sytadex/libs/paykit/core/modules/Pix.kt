/*
 * Builds a Pix payment request from a JS object and forwards it to the shared CorePaykit adapter,
 * resolving the promise with the adapter's result converted to a map. run rejects payloads that
 * are not maps. Before the adapter is called, getParams reads the required amount, the optional
 * sale data and order items, and the receipt flags.
 */
package com.sytadex.libs.paykit.core.modules

import android.util.Log
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableMap
import com.belrelia.paykit.common.parameter.PaymentParameters
import com.sytadex.libs.paykit.core.CorePaykit
import com.sytadex.libs.paykit.core.utils.asOrderItem
import com.sytadex.libs.paykit.core.utils.readableMap
import com.sytadex.libs.paykit.provider.Module
import com.sytadex.libs.paykit.utils.array
import com.sytadex.libs.paykit.utils.bigDecimal
import com.sytadex.libs.paykit.utils.boolean
import com.sytadex.libs.paykit.utils.date
import com.sytadex.libs.paykit.utils.integer
import com.sytadex.libs.paykit.utils.string

internal class Pix : Module {
  override fun <T> run(payload: T, promise: Promise) {
    Log.i("ReactPaykit", "[Pix] called with params: $payload")
    if (payload !is ReadableMap) {
      val msg = "[Pix] Payload is not a ReadableMap"
      Log.e("ReactPaykit", msg)
      promise.reject("PIX_INVALID_PAYLOAD", msg)
      return
    }

    try {
      Log.i(
        "ReactPaykit",
        "[Pix] Calling CorePaykit.adapter?.pix(). Has adapter: ${CorePaykit.adapter != null}"
      )
      // A null adapter skips the call and rejects the promise; errors from getParams are
      // caught and reported as PIX_PAYMENT_ERROR.
      CorePaykit.adapter?.pix(getParams(payload)) {
        Log.d("ReactPaykit", "[Pix] Result: $it")
        promise.resolve(it.readableMap())
      } ?: promise.reject("PIX_PAYMENT_ERROR", "[Pix] Payment adapter is not initialized")
    } catch (e: UnsupportedOperationException) {
      Log.e("ReactPaykit", "[Pix] Not Supported", e)
      promise.reject("UNSUPPORTED_OPERATION_ERROR", e)
    } catch (e: Exception) {
      Log.e("ReactPaykit", "[Pix] Error", e)
      promise.reject("PIX_PAYMENT_ERROR", e)
    }
  }

  /**
   * Build [PaymentParameters] from a [ReadableMap].
   */
  private fun getParams(payload: ReadableMap): PaymentParameters {
    // Amount is mandatory, and the exception thrown here ends up as a PIX_PAYMENT_ERROR rejection.
    val amount = payload.bigDecimal("amount") ?: throw IllegalArgumentException("amount is required")
    val params = PaymentParameters(amount)

    // Optional fields
    params.installments = payload.integer("installments")
    params.cpf = payload.string("cpf")
    params.billOfSale = payload.string("billOfSale")
    params.dateTimeOfSale = payload.date("dateTimeOfSale")
    params.externalId = payload.string("externalId")
    // Each array element is read as a Dynamic, turned into a map and converted with asOrderItem,
    // so there is one item per array entry; items stays null when the key is absent.
    params.items = payload.array("items")?.let {
        ReadableArray -> (0 until ReadableArray.size()).map { index ->
            ReadableArray.getDynamic(index).let { dynamic ->
                val map = dynamic.asMap()
                val item = map.asOrderItem()
                // Recycling happens only after asOrderItem has read the map, so the Dynamic is
                // released once its value is no longer needed.
                dynamic.recycle()
                item
            }
        }
    }

    // Standard parameters
    params.autoPrintReceipt = payload.boolean("autoPrintReceipt") ?: true
    params.autoConfirm = payload.boolean("automaticConfirmation")
    params.printMerchantReceipt = payload.boolean("printMerchantReceipt") ?: true

    return params
  }
}
