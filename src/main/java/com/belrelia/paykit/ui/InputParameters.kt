/*
 * Holds the settings for one input field: label, mask, default value, length and value bounds,
 * data type and amount decimal places.
 */
package com.belrelia.paykit.ui

import java.math.BigDecimal
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class InputParameters(
    val label: String,
    val mask: String? = null,
    val defaultValue: String? = null,
    val minLength: Int?,
    val maxLength: Int?,
    @Contextual
    val minValue: BigDecimal? = null,
    @Contextual
    val maxValue: BigDecimal? = null,
    val dataType: InputDataType? = null,
    val amountDecimals: Int? = 2
)
