/*
 * Holds the outcome of a transaction query in a mutable data class that implements both the
 * transaction and payment feature contracts on top of ResultBase. Callers either construct it
 * directly with a status or use the companion error factory when a query fails.
 */
package com.belrelia.paykit.common

import com.belrelia.paykit.common.features.parameters.PaymentFeature
import com.belrelia.paykit.common.features.parameters.TransactionFeature
import com.belrelia.paykit.common.parameter.type.NsuInfo
import com.belrelia.paykit.common.parameter.type.PaymentType
import com.belrelia.paykit.common.parameter.type.TransactionInfo
import com.belrelia.paykit.common.parameter.type.TransactionType
import java.math.BigDecimal
import java.util.Date

data class TransactionQueryResult (
    override var id: String?,
    override var externalId: String? = null,
    override var processor: PaymentProcessor?,

    override var status: TransactionStatus,
    override var amount: BigDecimal? = BigDecimal.ZERO,
    override var dateTime: Date? = null,
    override var message: String? = null,
    override var paymentType: PaymentType? = null,
    override var transactionType: TransactionType? = null,
    override var nsuInfo: NsuInfo? = null,
    override var transactionInfo: TransactionInfo? = null
) : ResultBase(), TransactionFeature, PaymentFeature {

    companion object {
        /**
         * Builds a failed query result with status ERROR, no id or externalId, and the current
         * time as dateTime; amount is set to null here rather than the constructor default of
         * zero.
         */
        fun error(message: String, processor: PaymentProcessor? = null): TransactionQueryResult {
            return TransactionQueryResult(
                id = null,
                externalId = null,
                processor = processor,
                status = TransactionStatus.ERROR,
                amount = null,
                message = message,
                dateTime = Date()
            )
        }
    }
}
