/*
 * Wraps a start-payment call: it validates the amount for transaction parameters, shows the header
 * for the operation type, and calls through. The result comes back through an inner callback that
 * resets the header and closes the UI manager before passing the result to the caller.
 */
package com.belrelia.paykit.ui

import com.belrelia.paykit.common.Callback
import com.belrelia.paykit.common.PaymentResult
import com.belrelia.paykit.common.TransactionParameters
import com.belrelia.paykit.ui.data.PaykitUiManager
import kotlinx.coroutines.launch

private suspend fun PaykitUiWrapper<*>.startPaymentWrap(
    params: Any,
    callback: Callback<PaymentResult>,
    opType: OperationType,
    call: (Any, Callback<PaymentResult>) -> Unit,
){
    if(params is TransactionParameters && PaymentResult::class.java == PaymentResult::class.java){
        // An explicit false closes the UI and returns an error result without invoking the call.
        if (ensureAmount(params) == false) {
            PaykitUiManager.close()
            callback.execute(PaymentResult.error("Valor não informado"))
            return
        }
    }

    // The header is set before the call, so it is showing while the payment runs.
    setHeader(params,opType)

    call(params,object : Callback<PaymentResult> {

        override fun execute(result: PaymentResult) {

            // The cleanup runs in the wrapper's scope, and the caller's callback fires only after
            // it.
            scope.launch {

                setHeader(null)

                PaykitUiManager.close()

                callback.execute(result)
            }
        }

    })
}
