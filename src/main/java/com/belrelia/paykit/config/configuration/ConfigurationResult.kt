/*
 * Models a configuration response as a sealed type: either a success case with product, device and
 * parameter data, or an error case with status, message and path.
 */
package com.belrelia.paykit.config.configuration

sealed class ConfigurationResult<out T> {
    /**
     * T is bound to each case's own class.
     */
    data class SuccessConfigurationResult(
        val cnpj: String? = null,          // opcional
        val identifier: String? = null,    // opcional
        val productCode: String,
        val configurationId: String,
        val manufacturer: String,
        val model: String,
        val parameters: List<ConfigurationParameters>,
        val timestamp: String
    ) : ConfigurationResult<SuccessConfigurationResult>()

    data class ErrorConfigurationResult(
        val timestamp: String,
        val status: Int,
        val error: String,
        val message: String,
        val path: String
    ) : ConfigurationResult<ErrorConfigurationResult>()
}
