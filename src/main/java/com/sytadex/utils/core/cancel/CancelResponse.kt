/*
 * Outcome of a cancel: a message, a status flag and an optional extra-info map.
 */
package com.sytadex.utils.core.cancel

data class CancelResponse(
    val message: String,
    val status: Boolean,
    val otherInfo: Map<String, Any?>? = null
)
