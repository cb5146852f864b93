/*
 * Calls PaykitUiManager.cancel each time it is invoked as a function.
 */
package com.belrelia.paykit.ui

import com.belrelia.paykit.ui.data.PaykitUiManager

private object PaykitUiCancelAction : () -> Unit {
    override fun invoke() = PaykitUiManager.cancel()
}
