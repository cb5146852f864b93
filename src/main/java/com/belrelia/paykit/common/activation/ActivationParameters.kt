/*
 * Groups activation settings for one store CNPJ, using default settings for any processor not
 * given.
 */
package com.belrelia.paykit.common.activation

data class ActivationParameters(
    val storeCnpj: String,
    val tef: TefActivationParameters = TefActivationParameters(),
    val pagSeguro: PagSeguroActivationParameters = PagSeguroActivationParameters(),
    val sitef: SitefActivationParameters = SitefActivationParameters()
)
