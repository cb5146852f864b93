/*
 * Holds a single optional, mutable activation code, null until assigned.
 */
package com.belrelia.paykit.common.activation

data class PagSeguroActivationParameters (

    var activationCode: String? = null,

)
