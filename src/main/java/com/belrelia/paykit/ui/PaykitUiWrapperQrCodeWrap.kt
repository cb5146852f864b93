/*
 * Runs a QR code operation through the wrapper: it checks the amount, sets the header for the
 * operation type, then invokes the given call. On a result it clears the header, closes the UI
 * manager and forwards the result; a missing amount ends early with an error.
 */
package com.belrelia.paykit.ui

import com.belrelia.paykit.common.Callback
import com.belrelia.paykit.common.PaymentResult
import com.belrelia.paykit.common.TransactionParameters
import com.belrelia.paykit.ui.data.PaykitUiManager
import kotlinx.coroutines.launch

private suspend fun PaykitUiWrapper<*>.qrCodeWrap(
    params: Any?,
    callback: Callback<PaymentResult>,
    opType: OperationType,
    call: (Any?, Callback<PaymentResult>) -> Unit,
){
    // Only TransactionParameters are checked for an amount; any other params, including null, go
    // straight on.
    if(params is TransactionParameters && PaymentResult::class.java == PaymentResult::class.java){
        // Only an explicit false aborts; the call is then never made.
        if (ensureAmount(params) == false) {
            PaykitUiManager.close()
            callback.execute(PaymentResult.error("Valor não informado"))
            return
        }
    }

    setHeader(params,opType)

    call(params,object : Callback<PaymentResult> {

        override fun execute(result: PaymentResult) {

            // The header reset and close run before the caller sees the result.
            scope.launch {

                setHeader(null)

                PaykitUiManager.close()

                callback.execute(result)
            }
        }

    })
}
