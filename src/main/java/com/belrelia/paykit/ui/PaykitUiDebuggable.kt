/*
 * Reports whether the UI runs in debuggable mode by asking PaykitUiModel.
 */
package com.belrelia.paykit.ui

import com.belrelia.paykit.ui.data.PaykitUiModel

internal object PaykitUiDebuggable : () -> Boolean {
    override fun invoke() = PaykitUiModel.isDebuggable()
}
