/*
 * Mutable request details whose transaction map starts empty and whose other fields start as null.
 */
package com.belrelia.paykit.config.telemetry

data class TelemetryRequestInformation(
    var transacao: MutableMap<String, String?>? = mutableMapOf(),
    var processador: String? = null,
    var status: String? = null,
    var metodo: String? = null,
    var stacktrace: String? = null
)
