/*
 * Bridges a React Native request to reprint the last receipt. The payload string becomes a
 * ReceiptType and is passed to the shared CorePaykit adapter. The adapter's result is converted to
 * a ReadableMap and resolves the promise. Each failure path rejects the promise with its own error
 * code.
 */
package com.sytadex.libs.paykit.core.modules

import android.util.Log

import com.facebook.react.bridge.Promise
import com.belrelia.paykit.common.parameter.ReceiptType
import com.sytadex.libs.paykit.core.CorePaykit
import com.sytadex.libs.paykit.core.utils.readableMap
import com.sytadex.libs.paykit.provider.Module

class PrintLastReceipt : Module {
    override fun <T : Any?> run(payload: T, promise: Promise) {
        Log.i("ReactPaykit", "[PrintLastReceipt] called with params: $payload")

        // A non-String payload is rejected at once, and returning the reject result ends run. Past
        // this check, payload is smart-cast to String.
        if (payload !is String) {
            Log.e("ReactPaykit", "[PrintLastReceipt] Payload is not a String")
            return promise.reject(
                "PRINT_LAST_RECEIPT_INVALID_PAYLOAD",
                "[PrintLastReceipt] Payload should be a String representing the receipt type"
            )
        }

        try {
            // The payload must equal an enum constant name exactly, case included. Otherwise
            // valueOf throws IllegalArgumentException, which the generic catch reports as
            // PRINT_LAST_RECEIPT_ERROR.
            val type = ReceiptType.valueOf(payload)
            Log.i(
                "ReactPaykit",
                "[PrintLastReceipt] Calling CorePaykit.adapter?.printLastReceipt($type). Has adapter: ${CorePaykit.adapter != null}"
            )
            // With no adapter the call is skipped and the promise is rejected.
            CorePaykit.adapter?.printLastReceipt(type) {
                Log.d("ReactPaykit", "[PrintLastReceipt] Result: $it")
                promise.resolve(it.readableMap())
            } ?: promise.reject("PRINT_LAST_RECEIPT_ERROR", "[PrintLastReceipt] Payment adapter is not initialized")
        } catch (e: UnsupportedOperationException) {
            // UnsupportedOperationException is caught before the general Exception handler, so the
            // JS side can tell an unsupported operation apart from other errors.
            Log.e("ReactPaykit", "[PrintLastReceipt] Not Supported", e)
            promise.reject("UNSUPPORTED_OPERATION_ERROR", e)
        } catch (e: Exception) {
            Log.e("ReactPaykit", "[PrintLastReceipt] Error", e)
            promise.reject("PRINT_LAST_RECEIPT_ERROR", e)
        }
    }
}
