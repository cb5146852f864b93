/*
 * Kiosk outcome; status comes before message here, unlike the cancel and confirm responses.
 */
package com.sytadex.utils.core.kiosk

data class KioskResponse(
    val status: Boolean,
    val message: String,
    val otherInfo: Map<String, Any?>? = null
)
