/*
 * Maps a JavaScript credit payment request onto CreditParameters and starts it through the adapter
 * held by CorePaykit, whose callback resolves the promise with the result as a ReadableMap. run
 * guards the payload type and turns any synchronous exception into a CREDIT_PAYMENT_ERROR
 * rejection. getParams requires amount and converts the optional fields, including the order items
 * and the credit type.
 */
package com.sytadex.libs.paykit.core.modules

import android.util.Log
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableMap
import com.belrelia.paykit.common.parameter.CreditParameters
import com.sytadex.libs.paykit.core.CorePaykit
import com.sytadex.libs.paykit.core.utils.asCreditType
import com.sytadex.libs.paykit.core.utils.asOrderItem
import com.sytadex.libs.paykit.core.utils.readableMap
import com.sytadex.libs.paykit.provider.Module
import com.sytadex.libs.paykit.utils.array
import com.sytadex.libs.paykit.utils.bigDecimal
import com.sytadex.libs.paykit.utils.boolean
import com.sytadex.libs.paykit.utils.date
import com.sytadex.libs.paykit.utils.integer
import com.sytadex.libs.paykit.utils.string

internal class Credit : Module {
    override fun <T> run(payload: T, promise: Promise) {
        Log.i("ReactPaykit", "[Credit] called with params: $payload")

        if (payload !is ReadableMap) {
            Log.e("ReactPaykit", "[Credit] Payload is not a ReadableMap")

            promise.reject("CREDIT_INVALID_PAYLOAD", "Credit parameter should be an object")
            return
        }

        try {
            Log.i("ReactPaykit", "[Credit] Calling CorePaykit.adapter?.credit(). Has adapter: ${CorePaykit.adapter != null}")

            // With a null adapter nothing runs and the promise is rejected; validation errors
            // from getParams reject too.
            CorePaykit.adapter?.credit(getParams(payload)) { result ->
                Log.d("ReactPaykit", "[Credit] Result: $result")

                promise.resolve(result.readableMap())
            } ?: promise.reject("CREDIT_PAYMENT_ERROR", "[Credit] Payment adapter is not initialized")
        } catch (e: Exception) {
            Log.e("ReactPaykit", "[Credit] Error", e)

            promise.reject("CREDIT_PAYMENT_ERROR", e)
        }
    }

    /**
     * Only amount is required; a missing one throws IllegalArgumentException, which run turns into
     * a rejection because getParams is evaluated inside its try.
     */
    private fun getParams(payload: ReadableMap): CreditParameters {
        val amount = payload.bigDecimal("amount") ?:
            throw IllegalArgumentException("amount is required")

        val transactionType = CreditParameters(amount).apply {
            installments = payload.integer("installments")
            cpf = payload.string("cpf")
            billOfSale = payload.string("billOfSale")
            dateTimeOfSale = payload.date("dateTimeOfSale")
            externalId = payload.string("externalId")

            // An absent items key leaves items null, while an empty array gives the range 0..-1
            // and so an empty list; for two entries the indices are 0 and 1. Each Dynamic is read
            // as a map and converted with asOrderItem, and only then recycled, so it is not read
            // after release.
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

            // autoPrintReceipt and printMerchantReceipt default to true, while autoConfirm, read
            // from automaticConfirmation, stays null when absent.
            autoPrintReceipt = payload.boolean("autoPrintReceipt") ?: true

            deadline = payload.integer("deadline")

            postCreditDays = payload.integer("postCreditDays")

            // creditType is converted with asCreditType only when the string is present, so an
            // absent key leaves it null.
            creditType = payload.string("creditType")?.asCreditType()

            autoConfirm = payload.boolean("automaticConfirmation")
            printMerchantReceipt = payload.boolean("printMerchantReceipt") ?: true
        }

        return transactionType
    }
}
