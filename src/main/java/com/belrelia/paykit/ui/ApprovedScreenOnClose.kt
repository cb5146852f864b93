/*
 * A no-argument callback object whose invoke performs no action.
 */
package com.belrelia.paykit.ui

internal object ApprovedScreenOnClose : () -> Unit {
    override fun invoke() {
    }
}
