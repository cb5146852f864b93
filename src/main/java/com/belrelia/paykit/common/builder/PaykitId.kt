/*
 * Wraps the kit id. env upper-cases the text before the first dash, or the whole id when it has no
 * dash.
 */
package com.belrelia.paykit.common.builder

/**
 * The kit's id, e.g. "PRD-XXXXXXXX-...": its prefix before the first "-" names the environment.
 */
data class PaykitId(val value: String) {
    fun env(): String = value.substringBefore("-").uppercase()
}
