package com.belrelia.paykit.config.telemetry

/**
 * The telemetry endpoint's reply; only its arrival is used.
 */
class TelemetryResult
