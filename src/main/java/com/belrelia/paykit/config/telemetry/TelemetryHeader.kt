/*
 * Holds header fields with preset defaults: operacao is "telemetria", origem is "POS" and tipo is
 * "solicitacao". All other fields stay null until they are set.
 */
package com.belrelia.paykit.config.telemetry

data class TelemetryHeader(
    var cnpj: String? = null,
    var dataHora: String? = null,
    var nsu: String? = null,
    var numeroSerie: String? = null,
    var operacao: String? = "telemetria",
    var origem: String? = "POS",
    var tipo: String? = "solicitacao",
    var versao: String? = null,
    var automacao: String? = null
)
