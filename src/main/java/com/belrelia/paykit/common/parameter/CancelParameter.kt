package com.belrelia.paykit.common.parameter

import com.belrelia.paykit.common.parameter.type.PaymentType

import java.math.BigDecimal
import java.util.Date

/**
 * Contains the information needed to cancel a payment.
 *
 * @property paymentId The payment identifier value.
 * @property externalId The external identifier value.
 * @property amount Payment amount.
 * @property originalTransactionDate The original transaction date.
 * @property autoConfirm The value that defines whether the transaction has been automatically confirmed or not.
 * @property automaticConfirmation Deprecated. Use [autoConfirm] instead.
 * @property autoPrintReceipt A value that indicates whether an automatic payment receipt should be printed.
 * @property printMerchantReceipt A value that indicates whether a merchant receipt should be printed.
 */
data class CancelParameter(
    var paymentId: String,
    var externalId: String? = null,
    var amount: BigDecimal? = null,
    var originalPaymentType: PaymentType? = null,
    var originalTransactionDate: Date? = null,
    @Deprecated("Use 'autoConfirm' instead")
    val automaticConfirmation: Boolean? = null,
    var autoConfirm: Boolean? = automaticConfirmation,
    var autoPrintReceipt: Boolean = true,
    var printMerchantReceipt: Boolean = true
)
