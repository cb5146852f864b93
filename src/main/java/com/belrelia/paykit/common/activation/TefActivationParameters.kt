/*
 * TEF connection settings: nullable host and token, with production false by default.
 */
package com.belrelia.paykit.common.activation

data class TefActivationParameters (

    var production: Boolean = false,

    var host: String? = null,
    var token: String? = null,

)
