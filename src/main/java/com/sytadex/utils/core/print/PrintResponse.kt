package com.sytadex.utils.core.print

/**
 * Outcome of a print; otherInfo defaults to null when absent.
 */
data class PrintResponse(
    val message: String,
    val status: Boolean,
    val otherInfo: Map<String, Any?>? = null
)
