/*
 * Adapts an InteractiveCancellation into a one-argument function value that forwards its callback
 * unchanged to cancelInteractive, taking no parameters of its own.
 */
package com.belrelia.paykit.ui

import com.belrelia.paykit.common.Callback
import com.belrelia.paykit.common.CancelResult
import com.belrelia.paykit.common.features.InteractiveCancellation

internal class CancelInteractiveReference(private val target: InteractiveCancellation) :
    Function1<Callback<CancelResult>, Unit> {
    override fun invoke(callback: Callback<CancelResult>) = target.cancelInteractive(callback)
}
