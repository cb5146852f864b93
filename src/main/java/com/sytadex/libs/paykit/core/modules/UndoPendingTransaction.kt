/*
 * Forwards a request to undo a pending transaction to the CorePaykit adapter, building
 * PendingTransactionParameters from the ReadableMap payload. Unlike the receipt modules, the
 * adapter's result is passed to promise.resolve as is, without conversion to a ReadableMap.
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

class UndoPendingTransaction : Module {
    override fun <T : Any?> run(payload: T, promise: Promise) {
        Log.i("ReactPaykit", "[UndoPendingTransaction] called with params: $payload")

        if (payload !is ReadableMap) {
            Log.e("ReactPaykit", "[UndoPendingTransaction] Payload is not a ReadableMap")
            return promise.reject("UNDO_PENDING_TRANSACTION_INVALID_PAYLOAD", "[UndoPendingTransaction] Payload is not a ReadableMap")
        }

        try {
            Log.i("ReactPaykit", "[UndoPendingTransaction] Calling CorePaykit.adapter?.undoPendingTransaction(). Has adapter: ${CorePaykit.adapter != null}")

            // Parameters are only read when an adapter is present
            CorePaykit.adapter?.undoPendingTransaction(getParams(payload)) {
                Log.i("ReactPaykit", "[UndoPendingTransaction] Result: $it")
                promise.resolve(it)
            } ?: promise.reject("UNDO_PENDING_TRANSACTION_ERROR", "[UndoPendingTransaction] Payment adapter is not initialized")
        } catch (e: UnsupportedOperationException) {
            Log.e("ReactPaykit", "[UndoPendingTransaction] Not Supported", e)
            promise.reject("UNSUPPORTED_OPERATION_ERROR", e)
        } catch (e: Exception) {
            Log.e("ReactPaykit", "[UndoPendingTransaction] Error", e)
            promise.reject("UNDO_PENDING_TRANSACTION_ERROR", e)
        }
    }

    /**
     * Only transactionId is mandatory. requireNotNull throws IllegalArgumentException when it is
     * absent, which run reports as UNDO_PENDING_TRANSACTION_ERROR, and it smart-casts
     * transactionId to non-null. amount is passed through even when null, and finalizePayment
     * defaults to true when its key is missing. For example, a payload holding only transactionId
     * "abc" yields amount null and finalizePayment true.
     */
    private fun getParams(payload: ReadableMap): PendingTransactionParameters {
        val transactionId = payload.string("transactionId")

        requireNotNull(transactionId) { "transactionId is required" }

        return PendingTransactionParameters(
            transactionId = transactionId,
            amount = payload.bigDecimal("amount"),
            finalizePayment = payload.boolean("finalizePayment") ?: true,
        )
    }
}
