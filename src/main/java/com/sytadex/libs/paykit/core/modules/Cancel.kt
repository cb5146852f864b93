/*
 * Turns a JavaScript cancel request into a CancelParameter and passes it to the adapter held by
 * CorePaykit, resolving the promise from the adapter's callback with the result as a ReadableMap.
 * run validates the payload shape, getParams reads and defaults its fields, and the catch blocks
 * map thrown errors to reject codes, keeping unsupported operations apart from other failures.
 */
package com.sytadex.libs.paykit.core.modules

import android.util.Log
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableMap
import com.belrelia.paykit.common.parameter.CancelParameter
import com.sytadex.libs.paykit.core.CorePaykit
import com.sytadex.libs.paykit.core.utils.asPaymentType
import com.sytadex.libs.paykit.core.utils.readableMap
import com.sytadex.libs.paykit.provider.Module
import com.sytadex.libs.paykit.utils.bigDecimal
import com.sytadex.libs.paykit.utils.boolean
import com.sytadex.libs.paykit.utils.date
import com.sytadex.libs.paykit.utils.string

internal class Cancel : Module {
    override fun <T> run(payload: T, promise: Promise) {
        Log.i("ReactPaykit", "[Cancel] called with params: $payload")

        if (payload !is ReadableMap) {
            Log.e("ReactPaykit", "[Cancel] Payload is not a ReadableMap")

            promise.reject("CANCEL_INVALID_PAYLOAD", "Cancel parameter should be an object")
            return
        }

        try {
            Log.i("ReactPaykit", "[Cancel] Calling CorePaykit.adapter?.cancel(). Has adapter: ${CorePaykit.adapter != null}")

            // With no adapter getParams is not run and the promise is rejected.
            CorePaykit.adapter?.cancel(getParams(payload)) { result ->
                Log.d("ReactPaykit", "[Cancel] Result: $result")

                promise.resolve(result.readableMap())
            } ?: promise.reject("CANCEL_ERROR", "[Cancel] Payment adapter is not initialized")
        } catch (e: UnsupportedOperationException) {
            Log.e("ReactPaykit", "[Cancel] Not Supported", e)

            promise.reject("UNSUPPORTED_OPERATION_ERROR", e)
        } catch (e: Exception) {
            Log.e("ReactPaykit", "[Cancel] Error", e)

            promise.reject("CANCEL_ERROR", e)
        }
    }

    /**
     * paymentId is the only required field; originalPaymentType is converted with asPaymentType
     * only when the string is present.
     */
    private fun getParams(payload: ReadableMap): CancelParameter {
        val paymentId = payload.string("paymentId") ?:
            throw IllegalArgumentException("paymentId is required")

        return CancelParameter(paymentId).apply {
            externalId = payload.string("externalId")
            amount = payload.bigDecimal("amount")
            originalPaymentType = payload.string("originalPaymentType")?.asPaymentType()
            originalTransactionDate = payload.date("originalTransactionDate")
            // The payload key is automaticConfirmation; with no default, autoConfirm stays null
            // when it is absent, while both print flags default to true.
            autoConfirm = payload.boolean("automaticConfirmation")
            autoPrintReceipt = payload.boolean("autoPrintReceipt") ?: true
            printMerchantReceipt = payload.boolean("printMerchantReceipt") ?: true
        }
    }
}
