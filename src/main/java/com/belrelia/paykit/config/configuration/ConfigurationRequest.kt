/*
 * Requires product code, model and manufacturer; CNPJ, identifier and configuration id default to
 * null.
 */
package com.belrelia.paykit.config.configuration

data class ConfigurationRequest(
    val productCode: String,
    val cnpj : String? = null,
    val identifier: String? = null,
    val model: String,
    val manufacturer: String,
    val configurationId: String? =null
)
