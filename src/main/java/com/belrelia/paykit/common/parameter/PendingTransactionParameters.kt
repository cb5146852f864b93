package com.belrelia.paykit.common.parameter

import java.math.BigDecimal

/**
 * Parameter to finalize pending transactions
 *
 * @property transactionId PayKit assigned transaction identifier for the pending transaction
 * @property amount desired transaction amount to finalize
 * @property finalizePayment `true` to accept transaction changes, `false` to cancel the transaction
 */
data class PendingTransactionParameters(
    var transactionId: String,
    var amount: BigDecimal? = null,
    var finalizePayment: Boolean? = true
)
