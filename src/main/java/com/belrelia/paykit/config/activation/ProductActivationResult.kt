/*
 * Holds an activation reply's message and id; either may be null.
 */
package com.belrelia.paykit.config.activation

data class ProductActivationResult(
    val message: String?,
    val id: String?
)
