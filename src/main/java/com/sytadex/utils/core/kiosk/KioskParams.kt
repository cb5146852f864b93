/*
 * Kiosk request: the isActive flag plus an optional extra-info map.
 */
package com.sytadex.utils.core.kiosk

data class KioskParams(
    val isActive : Boolean,
    val otherInfo: Map<String, Any?>? = null
)
