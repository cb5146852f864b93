/*
 * Forwards a request to confirm a pending transaction to the adapter held by CorePaykit. run
 * checks that the payload is a map, getParams builds PendingTransactionParameters, and the adapter
 * callback resolves the promise. Unlike the other payment modules, the result is passed to resolve
 * as it is, without readableMap conversion.
 */
package com.sytadex.libs.paykit.core.modules

import android.util.Log
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableMap
import com.belrelia.paykit.common.parameter.PendingTransactionParameters
import com.sytadex.libs.paykit.core.CorePaykit
import com.sytadex.libs.paykit.provider.Module
import com.sytadex.libs.paykit.utils.bigDecimal
import com.sytadex.libs.paykit.utils.boolean
import com.sytadex.libs.paykit.utils.string

internal class ConfirmPendingTransaction : Module {
    override fun <T> run(payload: T, promise: Promise) {
        Log.i("ReactPaykit", "[ConfirmPendingTransaction] called with params: $payload")

        if (payload !is ReadableMap) {
            Log.e("ReactPaykit", "[ConfirmPendingTransaction] Payload is not a ReadableMap")

            promise.reject(
                "CONFIRM_PENDING_TRANSACTION_INVALID_PAYLOAD",
                "[ConfirmPendingTransaction] Payload is not a ReadableMap"
            )
            return
        }

        try {
            Log.i("ReactPaykit", "[ConfirmPendingTransaction] Calling CorePaykit.adapter?.confirmPendingTransaction(). Has adapter: ${CorePaykit.adapter != null}")

            // As in the other modules, a null adapter rejects the promise.
            CorePaykit.adapter?.confirmPendingTransaction(getParams(payload)) { result ->
                Log.i("ReactPaykit", "[ConfirmPendingTransaction] Result: $result")

                promise.resolve(result)
            } ?: promise.reject("CONFIRM_PENDING_TRANSACTION_ERROR", "[ConfirmPendingTransaction] Payment adapter is not initialized")
        } catch (e: UnsupportedOperationException) {
            Log.e("ReactPaykit", "[ConfirmPendingTransaction] Not Supported", e)

            promise.reject("UNSUPPORTED_OPERATION_ERROR", e)
        } catch (e: Exception) {
            // A missing transactionId arrives here as the IllegalArgumentException from getParams.
            Log.e("ReactPaykit", "[ConfirmPendingTransaction] Error", e)

            promise.reject("CONFIRM_PENDING_TRANSACTION_ERROR", e)
        }
    }

    /**
     * The constructor arguments are positional: transactionId, which is required, then amount,
     * which may be null, and finalizePayment, which defaults to true when absent.
     */
    private fun getParams(payload: ReadableMap): PendingTransactionParameters {
        val transactionId = payload.string("transactionId") ?:
            throw IllegalArgumentException("transactionId is required")

        return PendingTransactionParameters(
            transactionId,
            payload.bigDecimal("amount"),
            payload.boolean("finalizePayment") ?: true,
        )
    }
}
