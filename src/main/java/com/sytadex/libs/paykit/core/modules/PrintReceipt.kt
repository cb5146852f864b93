/*
 * Handles a request to print the receipt of a given transaction. The ReadableMap payload is parsed
 * into PrintReceiptParams and handed to the CorePaykit adapter's printReceipt. The result is
 * converted to a ReadableMap to resolve the promise. Parsing happens before the adapter is
 * checked, so a malformed payload is reported even when no adapter is set.
 */
package com.sytadex.libs.paykit.core.modules

import android.util.Log

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableMap
import com.belrelia.paykit.common.parameter.ReceiptType
import com.sytadex.libs.paykit.core.CorePaykit
import com.sytadex.libs.paykit.core.utils.readableMap
import com.sytadex.libs.paykit.provider.Module
import com.sytadex.libs.paykit.utils.string

class PrintReceipt : Module {
    /**
     * Holds the two values parsed from the payload, with the receipt type already converted to the
     * enum.
     */
    data class PrintReceiptParams(val receiptType: ReceiptType, val transactionId: String)

    override fun <T : Any?> run(payload: T, promise: Promise) {
        Log.i("ReactPaykit", "[PrintReceipt] called with params: $payload")

        if (payload !is ReadableMap) {
            Log.e("ReactPaykit", "[PrintReceipt] Payload is not a ReadableMap")
            return promise.reject("PRINT_RECEIPT_INVALID_PAYLOAD", "[PrintReceipt] Payload is not a ReadableMap")
        }

        try {
            // Any IllegalArgumentException from getParams falls to the generic catch and becomes
            // PRINT_RECEIPT_ERROR.
            val params = getParams(payload)

            Log.i("ReactPaykit", "[PrintReceipt] Calling CorePaykit.adapter?.printReceipt(). Has adapter: ${CorePaykit.adapter != null}")
            // When the adapter is null nothing is called and the promise is rejected.
            CorePaykit.adapter?.printReceipt(params.transactionId, params.receiptType) {
                Log.d("ReactPaykit", "[PrintReceipt] Result: $it")
                promise.resolve(it.readableMap())
            } ?: promise.reject("PRINT_RECEIPT_ERROR", "[PrintReceipt] Payment adapter is not initialized")

        } catch (e: UnsupportedOperationException) {
            Log.e("ReactPaykit", "[PrintReceipt] Not Supported", e)
            promise.reject("UNSUPPORTED_OPERATION_ERROR", e)
        } catch (e: Exception) {
            Log.e("ReactPaykit", "[PrintReceipt] Error", e)
            promise.reject("PRINT_RECEIPT_ERROR", e)
        }
    }

    /**
     * Reads receiptType before transactionId, so a payload missing both fails with the receipt
     * type message. ReceiptType.valueOf needs an exact constant name and throws
     * IllegalArgumentException otherwise.
     */
    private fun getParams(payload: ReadableMap): PrintReceiptParams {
        val receiptType = payload.string("receiptType") ?: throw IllegalArgumentException("Receipt type is required")
        val transactionId = payload.string("transactionId") ?: throw IllegalArgumentException("Transaction ID is required")

        return PrintReceiptParams(
            receiptType = ReceiptType.valueOf(receiptType),
            transactionId = transactionId
        )
    }
}
