/*
 * Serializable record of one payment option: its label, enabled flag, display order, payment type
 * and optional method map keyed by transaction type.
 */
package com.belrelia.paykit.common.parameter.type

import kotlinx.serialization.Serializable

@Serializable
data class PaymentMethod(
    var label: String,
    var enabled: Boolean,
    val paymentType: PaymentType,
    var order: Int,
    val methodTypes: HashMap<TransactionType, MethodType>? = null
)
