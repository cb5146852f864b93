package com.sytadex.utils.core.print

/**
 * Free-form key/value data for a print request; values may be null.
 */
data class PrintParams(
    val info: Map<String, Any?>
)
