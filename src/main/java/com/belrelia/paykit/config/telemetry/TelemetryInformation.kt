/*
 * Mutable version and operation fields, each null until set.
 */
package com.belrelia.paykit.config.telemetry

data class TelemetryInformation(
    var versao: String? = null,
    var versaoSdkUnico: String? = null,
    var operacao: String? = null
)
