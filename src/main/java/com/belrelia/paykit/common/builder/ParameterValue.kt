/*
 * A fixed family of typed parameter values; because the class is sealed, the when in toJson must
 * handle every subclass.
 */
package com.belrelia.paykit.common.builder

import java.math.BigDecimal

sealed class ParameterValue {
    data class Str(val value: String) : ParameterValue()
    data class Num(val value: Int) : ParameterValue()
    data class Bool(val value: Boolean) : ParameterValue()
    data class Decimal(val value: BigDecimal) : ParameterValue()
    /**
     * Obj, ListVal and SetVal hold further ParameterValues, so values can nest to any depth.
     */
    data class Obj(val value: Map<String, ParameterValue>) : ParameterValue()
    data class ListVal(val value: List<ParameterValue>) : ParameterValue()
    data class SetVal(val value: Set<ParameterValue>) : ParameterValue()
}
