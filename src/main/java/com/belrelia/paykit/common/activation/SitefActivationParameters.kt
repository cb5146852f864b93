/*
 * Open, mutable holder of SiTef activation settings. Codes, host and CNPJs default to null, and
 * externalCommunication defaults to "0".
 */
package com.belrelia.paykit.common.activation

open class SitefActivationParameters (

    var sitefCompanyCode: String? = null,
    var sitefHost: String? = null,

    var automationCnpj: String? = null,
    var vanCnpj: String? = null,

    var externalCommunication: String = "0",
    var isDoubleValidation: Boolean = false,

)
