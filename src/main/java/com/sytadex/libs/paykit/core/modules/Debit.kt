/*
 * Maps a JavaScript debit payment request onto DebitParameters and starts it through the adapter
 * held by CorePaykit, resolving the promise from the adapter's callback with the result as a
 * ReadableMap. It follows the same path as the credit module: run checks the payload type and
 * turns synchronous exceptions into DEBIT_PAYMENT_ERROR, while getParams requires amount and fills
 * the optional fields. It differs in reading down-payment and first-installment amounts and a
 * debit type instead of a deadline and a credit type.
 */
package com.sytadex.libs.paykit.core.modules

import android.util.Log
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableMap
import com.belrelia.paykit.common.parameter.DebitParameters
import com.sytadex.libs.paykit.core.CorePaykit
import com.sytadex.libs.paykit.core.utils.asDebitType
import com.sytadex.libs.paykit.core.utils.asOrderItem
import com.sytadex.libs.paykit.core.utils.readableMap
import com.sytadex.libs.paykit.provider.Module
import com.sytadex.libs.paykit.utils.array
import com.sytadex.libs.paykit.utils.bigDecimal
import com.sytadex.libs.paykit.utils.boolean
import com.sytadex.libs.paykit.utils.date
import com.sytadex.libs.paykit.utils.integer
import com.sytadex.libs.paykit.utils.string

internal class Debit : Module {
    override fun <T> run(payload: T, promise: Promise) {
        Log.i("ReactPaykit", "[Debit] called with params: $payload")

        if (payload !is ReadableMap) {
            Log.e("ReactPaykit", "[Debit] Payload is not a ReadableMap")

            promise.reject("DEBIT_INVALID_PAYLOAD", "[Debit] Payload is not a ReadableMap")
            return
        }

        try {
            Log.i("ReactPaykit", "[Debit] Calling CorePaykit.adapter?.debit(). Has adapter: ${CorePaykit.adapter != null}")

            // With a null adapter the promise is rejected, as are synchronous errors, including
            // a missing amount.
            CorePaykit.adapter?.debit(getParams(payload)) { result ->
                Log.d("ReactPaykit", "[Debit] Result: $result")

                promise.resolve(result.readableMap())
            } ?: promise.reject("DEBIT_PAYMENT_ERROR", "[Debit] Payment adapter is not initialized")
        } catch (e: Exception) {
            Log.e("ReactPaykit", "[Debit] Error", e)

            promise.reject("DEBIT_PAYMENT_ERROR", e)
        }
    }

    /**
     * A missing amount throws IllegalArgumentException here, which reaches run's catch because
     * getParams is evaluated inside the try.
     */
    private fun getParams(payload: ReadableMap): DebitParameters {
        val amount = payload.bigDecimal("amount") ?:
            throw IllegalArgumentException("amount is required")

        val transactionType = DebitParameters(amount).apply {
            installments = payload.integer("installments")
            cpf = payload.string("cpf")
            billOfSale = payload.string("billOfSale")
            dateTimeOfSale = payload.date("dateTimeOfSale")
            externalId = payload.string("externalId")

            // items stays null when the key is absent and becomes an empty list for an empty
            // array, since 0..(size - 1) is then 0..-1. Each element is converted with asOrderItem
            // before its Dynamic is recycled.
            items = payload.array("items")?.let { array ->
                (0..(array.size() - 1)).map { index ->
                    array
                        .getDynamic(index)
                        .let { dynamic ->
                            dynamic
                                .asMap()
                                .asOrderItem()
                                .also { dynamic.recycle() }
                        }
                }
            }

            autoPrintReceipt = payload.boolean("autoPrintReceipt") ?: true

            // Both installment amounts are optional BigDecimals with no default and stay null when
            // absent.
            downPaymentInstallmentAmount = payload.bigDecimal("downPaymentInstallmentAmount")

            firstPaymentInstallmentAmount = payload.bigDecimal("firstPaymentInstallmentAmount")

            postCreditDays = payload.integer("postCreditDays")

            // debitType is converted with asDebitType only when a string is given.
            debitType = payload.string("debitType")?.asDebitType()

            // autoConfirm has no default, unlike the two print flags, which fall back to true.
            autoConfirm = payload.boolean("automaticConfirmation")
            printMerchantReceipt = payload.boolean("printMerchantReceipt") ?: true
        }

        return transactionType
    }
}
