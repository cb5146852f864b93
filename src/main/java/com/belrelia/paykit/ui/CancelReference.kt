/*
 * Adapts a TransactionCancellation into a two-argument function value; invoking it forwards the
 * CancelParameter and the callback unchanged to target.cancel.
 */
package com.belrelia.paykit.ui

import com.belrelia.paykit.common.Callback
import com.belrelia.paykit.common.CancelResult
import com.belrelia.paykit.common.features.TransactionCancellation
import com.belrelia.paykit.common.parameter.CancelParameter

internal class CancelReference(private val target: TransactionCancellation) :
    Function2<CancelParameter, Callback<CancelResult>, Unit> {
    override fun invoke(params: CancelParameter, callback: Callback<CancelResult>) =
        target.cancel(params, callback)
}
