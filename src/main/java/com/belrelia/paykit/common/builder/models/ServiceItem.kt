package com.belrelia.paykit.common.builder.models

import java.math.BigDecimal

/**
 * One service entry: code, quantity and total value, serialized per item.
 */
data class ServiceItem(
    val code: Int,
    val quantity: BigDecimal,
    val totalValue: BigDecimal
)
