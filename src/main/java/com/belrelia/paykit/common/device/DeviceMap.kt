/*
 * Device key constants; each value is spelled exactly like its constant's name.
 */
package com.belrelia.paykit.common.device

object DeviceMap {
    const val KOZEN = "KOZEN"
    const val LEPHONE = "LEPHONE"
    const val DORVAFEN = "DORVAFEN"
    const val SUNMI = "SUNMI"
    const val PAX = "PAX"
    const val CALMEZA = "CALMEZA"
}
