/*
 * Groups the activation parameters with the cnpjCpf string as one value.
 */
package com.belrelia.paykit.sitef

import com.belrelia.paykit.common.activation.SitefActivationParameters

/**
 * As a data class, equality, hashing and copy cover both properties.
 */
data class SitefFixedParameters(
    val activationParameters: SitefActivationParameters,
    val cnpjCpf: String
)
