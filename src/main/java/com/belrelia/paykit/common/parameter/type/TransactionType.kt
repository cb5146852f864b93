/*
 * Contract for transaction kinds, saying whether each allows instalments and interest;
 * PaymentMethod keys its method map by it.
 */
package com.belrelia.paykit.common.parameter.type

interface TransactionType {
    val hasInstalments: Boolean
    val hasInterest: Boolean
}
