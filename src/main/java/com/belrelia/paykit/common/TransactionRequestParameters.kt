/*
 * Carries the amount and instalment count for one transaction request.
 */
package com.belrelia.paykit.common

import java.math.BigDecimal

data class TransactionRequestParameters(
    val amount: BigDecimal,
    val instalments: Int,
)
