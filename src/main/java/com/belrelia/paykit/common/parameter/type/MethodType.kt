/*
 * Describes a serializable payment method option with label, order, transaction type and optional
 * input request; only enabled is mutable.
 */
package com.belrelia.paykit.common.parameter.type

import kotlinx.serialization.Serializable

@Serializable
data class MethodType(
    val label: String,
    var enabled: Boolean,
    val order: Int,
    val transactionType: TransactionType,
    val inputRequest: InputRequest ?= null
)
