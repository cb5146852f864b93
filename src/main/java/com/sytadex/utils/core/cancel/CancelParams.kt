/*
 * Holds the free-form key/value info passed to an ICancel execute call.
 */
package com.sytadex.utils.core.cancel

data class CancelParams(
    val info: Map<String, Any?>
)
