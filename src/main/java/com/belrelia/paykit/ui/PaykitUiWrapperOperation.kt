/*
 * Runs one SDK call inside the UI. A payment call first makes sure an amount is known. Then the
 * header is set from the parameters, and the call gets a callback that takes the UI down before
 * the caller hears back. The reified types limit the amount check to TransactionParameters calls
 * whose callback expects a PaymentResult.
 */
package com.belrelia.paykit.ui

import com.belrelia.paykit.common.Callback
import com.belrelia.paykit.common.PaymentResult
import com.belrelia.paykit.common.TransactionParameters
import com.belrelia.paykit.ui.data.PaykitUiManager
import kotlinx.coroutines.launch

/**
 * The body of PaykitUiWrapper.wrap: a payment without an amount asks for it first (and ends with
 * an error when none is given), then the header is set and the inner call runs; its result clears
 * the header and closes the UI before it reaches the caller.
 */
@PublishedApi
internal suspend inline fun <reified P, reified C> wrapOperation(
    params: P,
    paykitUiWrapper: PaykitUiWrapper<*>,
    callback: Callback<C>,
    opType: OperationType?,
    noinline call: (P, Callback<C>) -> Unit,
) {
    if (params is TransactionParameters && C::class == PaymentResult::class && !paykitUiWrapper.ensureAmount(params)) {
        // The UI is closed before the error is delivered, so the caller never gets this result
        // while a screen is still up.
        PaykitUiManager.close()
        callback.execute(PaymentResult.error("Valor não informado") as C)
        return
    }
    paykitUiWrapper.setHeader(params, opType)
    call(params, wrappedCallback(paykitUiWrapper, callback))
}

/** Hands a result on after clearing the header and closing the UI, in the wrapper's scope. */
@PublishedApi
internal fun <C> wrappedCallback(paykitUiWrapper: PaykitUiWrapper<*>, originalCallback: Callback<C>): Callback<C> =
    object : Callback<C> {
        override fun execute(result: C) {
            paykitUiWrapper.scope.launch {
                paykitUiWrapper.setHeader(null)
                PaykitUiManager.close()
                originalCallback.execute(result)
            }
        }
    }
