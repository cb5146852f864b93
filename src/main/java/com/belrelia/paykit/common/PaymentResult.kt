/*
 * Holds the outcome of a payment transaction as a mutable data class whose properties implement
 * the contracts of ResultBase, TransactionFeature and PaymentFeature. Callers fill it from a
 * processor's response, and the companion's error builder produces a failed result, stamped with
 * the current time, in one call.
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

data class PaymentResult(
    override var id: String?,
    override var externalId: String? = null,
    override var processor: PaymentProcessor?,
    override var status: TransactionStatus,
    override var amount: BigDecimal? = BigDecimal.ZERO,
    override var dateTime: Date? = null,
    override var message: String? = null,
    override var rawData:Map<String, String>? = null,
    override var paymentType: PaymentType? = null,
    override var transactionType: TransactionType? = null,
    override var nsuInfo: NsuInfo? = null,
    override var transactionInfo: TransactionInfo? = null
) : ResultBase(), TransactionFeature, PaymentFeature {
    /**
     * Read-only alias of rawData that reads it on each access, so it reflects later writes to
     * rawData.
     */
    val transactionRawData: Map<String, String>?
        get() = rawData

    companion object {
        fun error(
            message: String,
            processor: PaymentProcessor? = null,
            resultMap: Map<String, String>? = null
        ): PaymentResult {
            return PaymentResult(
                id = null,
                externalId = null,
                processor = processor,
                status = TransactionStatus.ERROR,
                amount = null,
                dateTime = Date(),
                message = message,
                rawData = resultMap
            )
        }
    }
}
