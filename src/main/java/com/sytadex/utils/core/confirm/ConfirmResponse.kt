/*
 * Outcome of a confirm: a message, a status flag and an optional extra-info map.
 */
package com.sytadex.utils.core.confirm

data class ConfirmResponse(
    val message: String,
    val status: Boolean,
    val otherInfo: Map<String, Any?>? = null
)
