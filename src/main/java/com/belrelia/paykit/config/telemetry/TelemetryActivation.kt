/*
 * Holds a pair of nullable identifiers, id and paykitId, both null by default.
 */
package com.belrelia.paykit.config.telemetry

data class TelemetryActivation(
    var id: String? = null,
    var paykitId: String? = null
)
