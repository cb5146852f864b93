/*
 * Converts amounts between BigDecimal values and whole-cent strings, passing null straight
 * through.
 */
package com.belrelia.paykit.common.utility

import java.math.BigDecimal

public object AmountConverter {

    /**
     * BigDecimal -> String em centavos (ex.: 1,00 -> "100")
     */
    fun toCentsString(amount: BigDecimal?): String? {
        // toLong truncates any fraction of a cent, so 1.005 becomes 100.5 and then "100".
        return amount
            ?.multiply(BigDecimal(100))?.toLong()
            ?.toString()
    }

    /**
     * String em centavos -> BigDecimal (ex.: "100" -> 1)
     */
    fun fromCentsString(amount: String?): BigDecimal? {
        return amount
            ?.let { BigDecimal(it) }?.divide(BigDecimal(100))
    }
}
