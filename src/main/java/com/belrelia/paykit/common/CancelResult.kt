/*
 * Carries the outcome of a cancellation: identifiers, processor, status, amount, time, message,
 * transaction details and raw key-value data from the processor. It also offers a factory that
 * builds error results.
 */
package com.belrelia.paykit.common

import com.belrelia.paykit.common.features.parameters.TransactionFeature
import com.belrelia.paykit.common.parameter.type.NsuInfo
import com.belrelia.paykit.common.parameter.type.TransactionInfo
import java.math.BigDecimal
import java.util.Date

data class CancelResult(
    override var id:String?,
    override var externalId:String? = null,
    override var processor: PaymentProcessor?,
    override var status: TransactionStatus,
    override var amount: BigDecimal? = BigDecimal.ZERO,
    var sourceId:String?,

    override var dateTime: Date? = null,
    override var message: String? = null,
    override var nsuInfo: NsuInfo? = null,
    override var transactionInfo: TransactionInfo? = null,
    override var rawData:Map<String, String>? = null,
):ResultBase(),TransactionFeature {
    /**
     * The getter reads rawData each time, so this shows the map rawData holds now, including after
     * rawData is reassigned.
     */
    val transactionData: Map<String, String>?
        get() = rawData

    companion object {
        /**
         * Builds an ERROR result stamped with the current time. Id, externalId, amount and
         * sourceId are null, so amount is not the usual ZERO default, and resultMap becomes
         * rawData.
         */
        fun error(message: String, processor: PaymentProcessor? = null, resultMap: Map<String, String>? = null): CancelResult {
            return CancelResult(null, externalId = null, processor = processor, status = TransactionStatus.ERROR, amount = null, sourceId = null, dateTime = Date(), message = message, rawData = resultMap)
        }
    }
}
