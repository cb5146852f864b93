/*
 * Requests a bounded integer with a default value and label; the class is open to subclassing.
 */
package com.belrelia.paykit.common.parameter.type

open class NumericInputRequest(
    val minValue: Int,
    val maxValue: Int,
    val defaultValue: Int,
    val label: String
) : InputRequest
