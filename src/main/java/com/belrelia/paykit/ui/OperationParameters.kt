/*
 * Holds one operation's type, amount, installment count and interest flag; only pastPasswordInput
 * is mutable.
 */
package com.belrelia.paykit.ui

import java.math.BigDecimal

data class OperationParameters(
    val operationType: OperationType?,
    val amount: BigDecimal?,
    val installments: Int?,
    val withInterest: Boolean,
    var pastPasswordInput: Boolean = false
)
