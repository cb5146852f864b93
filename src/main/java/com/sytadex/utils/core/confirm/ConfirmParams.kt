/*
 * Holds the free-form key/value info passed to an IConfirm execute call.
 */
package com.sytadex.utils.core.confirm

data class ConfirmParams(
    val info: Map<String, Any?>
)
