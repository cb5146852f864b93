/*
 * Groups the store CNPJ, device id and paykit id into one value.
 */
package com.belrelia.paykit.config.activation

data class ProductActivationRequest(
    val storeCnpj: String,
    val deviceId: String,
    val paykitId: String
)
