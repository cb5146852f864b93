/*
 * Starts a voucher payment. The ReadableMap payload is mapped onto VoucherParameters and passed to
 * the CorePaykit adapter's voucher call. The result is converted to a ReadableMap to resolve the
 * promise. The adapter is checked first, so without one the payload is never parsed.
 */
package com.sytadex.libs.paykit.core.modules

import android.util.Log

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableMap
import com.belrelia.paykit.common.parameter.VoucherParameters
import com.sytadex.libs.paykit.core.CorePaykit
import com.sytadex.libs.paykit.core.utils.asOrderItem
import com.sytadex.libs.paykit.core.utils.asVoucherType
import com.sytadex.libs.paykit.core.utils.readableMap
import com.sytadex.libs.paykit.provider.Module
import com.sytadex.libs.paykit.utils.array
import com.sytadex.libs.paykit.utils.bigDecimal
import com.sytadex.libs.paykit.utils.boolean
import com.sytadex.libs.paykit.utils.date
import com.sytadex.libs.paykit.utils.integer
import com.sytadex.libs.paykit.utils.string

class Voucher: Module {
    override fun <T : Any?> run(payload: T, promise: Promise) {

        Log.i("ReactPaykit", "[Voucher] called with params: $payload")

        if (payload !is ReadableMap) {
            Log.e("ReactPaykit", "[Voucher] Payload is not a ReadableMap")
            return promise.reject("VOUCHER_INVALID_PAYLOAD", "[Voucher] Payload is not a ReadableMap")
        }

        try {
            Log.i("ReactPaykit", "[Voucher] Calling CorePaykit.adapter?.voucher(). Has adapter: ${CorePaykit.adapter != null}")

            // Parameters are only read when an adapter is present
            val adapter = CorePaykit.adapter
                ?: return promise.reject("VOUCHER_PAYMENT_ERROR", "[Voucher] Payment adapter is not initialized")
            adapter.voucher(getParams(payload)) {
                Log.d("ReactPaykit", "[Voucher] Result: $it")
                promise.resolve(it.readableMap())
            }
        } catch (e: UnsupportedOperationException) {
            Log.e("ReactPaykit", "[Voucher] Not Supported", e)
            promise.reject("UNSUPPORTED_OPERATION_ERROR", e)
        } catch (e: Exception) {
            Log.e("ReactPaykit", "[Voucher] Error", e)
            promise.reject("VOUCHER_PAYMENT_ERROR", e)
        }
    }

    /**
     * Only amount is required; a missing amount throws IllegalArgumentException, which run reports
     * as VOUCHER_PAYMENT_ERROR. The other fields are set on the constructed object and stay null
     * when their keys are absent. The exceptions are autoPrintReceipt and printMerchantReceipt,
     * which default to true.
     */
    private fun getParams(payload: ReadableMap): VoucherParameters {
        return VoucherParameters(
            amount = payload.bigDecimal("amount") ?: throw IllegalArgumentException("amount is required"),
        ).also {
            it.installments = payload.integer("installments")
            it.cpf = payload.string("cpf")
            it.billOfSale = payload.string("billOfSale")
            it.dateTimeOfSale = payload.date("dateTimeOfSale")
            it.externalId = payload.string("externalId")
            // A missing items key leaves items null, while an empty array gives an empty list.
            // Each element is read as a map and converted to an order item.
            it.items = payload.array("items")?.let { array ->
                (0 until array.size()).map { idx ->
                    array.getDynamic(idx).let { dyn ->
                        dyn.asMap().asOrderItem().also {
                            // The Dynamic is recycled only after asOrderItem has used its map, so
                            // it is not released while still being read.
                            dyn.recycle()
                        }
                    }
                }
            }
            it.autoPrintReceipt = payload.boolean("autoPrintReceipt") ?: true
            it.deadline = payload.integer("deadline")
            it.voucherType = payload.string("voucherType")?.asVoucherType()
            // The payload key is automaticConfirmation, not autoConfirm, and no default applies,
            // so an absent key leaves the field null.
            it.autoConfirm = payload.boolean("automaticConfirmation")
            it.printMerchantReceipt = payload.boolean("printMerchantReceipt") ?: true
        }
    }
}
