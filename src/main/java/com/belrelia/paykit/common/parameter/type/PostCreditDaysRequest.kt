/*
 * Numeric input request that adds nothing of its own and passes its bounds, default and label
 * unchanged to NumericInputRequest.
 */
package com.belrelia.paykit.common.parameter.type

class PostCreditDaysRequest(
    minValue: Int,
    maxValue: Int,
    defaultValue: Int,
    label: String
) : NumericInputRequest(minValue, maxValue, defaultValue, label)
