/*
 * One refuel entry: fuel type code, liters and total value.
 */
package com.belrelia.paykit.common.builder.models

import java.math.BigDecimal

data class RefuelItem(
    val fuelType: Int,
    val liters: BigDecimal,
    val totalValue: BigDecimal
)
