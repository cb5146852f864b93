/*
 * Carries a device's activation details; by default success is false, env is DEV, and the device
 * fields come from Build values in upper case.
 */
package com.belrelia.paykit.config.activation

import android.os.Build

data class ActivationData(
    val success: Boolean = false,
    val paykitId: String = "DEV-00000000-0000-0000-0000-000000000000",
    val storeCnpj: String = "00000000000000",
    val id: String? = null,
    val env: String = "DEV",
    val deviceId: String? = Build.SERIAL.uppercase(),
    val manufacturer: String = Build.MANUFACTURER.uppercase(),
    val model: String = Build.MODEL.uppercase(),
)
