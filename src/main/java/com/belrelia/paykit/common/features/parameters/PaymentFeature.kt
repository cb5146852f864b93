package com.belrelia.paykit.common.features.parameters

import com.belrelia.paykit.common.parameter.type.PaymentType
import com.belrelia.paykit.common.parameter.type.TransactionType

/**
 * Defines the features of payment with which the device's SDK must comply.
 * @property paymentType The payment type.
 * @property transactionType The transaction type of the payment.
 * @see [PaymentType]
 * @see [TransactionType]
 */
interface PaymentFeature {
    /**
     * Both properties are mutable; a result may leave them null.
     */
    var paymentType: PaymentType?
    var transactionType: TransactionType?
}
