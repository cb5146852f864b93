/*
 * Groups informacoes, requisicao and dataHora. The first two start as freshly constructed
 * instances and dataHora starts null.
 */
package com.belrelia.paykit.config.telemetry

data class TelemetryData(
    var informacoes: TelemetryInformation? = TelemetryInformation(),
    var requisicao: TelemetryRequestInformation? = TelemetryRequestInformation(),
    var dataHora: String? = null
)
