/*
 * Wraps a library operation with UI steps. When params is TransactionParameters and
 * wrapper.ensureAmount rejects it, the UI closes, callback gets an error PaymentResult and call
 * never runs. Otherwise the header is set for opType, call runs, and its result goes back through
 * a coroutine in wrapper.scope.
 */
package com.belrelia.paykit.ui

import com.belrelia.paykit.common.Callback
import com.belrelia.paykit.common.PaymentResult
import com.belrelia.paykit.common.TransactionParameters
import com.belrelia.paykit.ui.data.PaykitUiManager
import kotlinx.coroutines.launch

suspend fun fleetWrap(
    params: Any,
    wrapper: PaykitUiWrapper<*>,
    callback: Callback<Any>,
    opType: OperationType,
    call: (Any, Callback<Any>) -> Unit
) {
    // ✅ Verifica valor se for PaymentResult
    if (params is TransactionParameters && PaymentResult::class.java == PaymentResult::class.java) {
        // Returning early skips setHeader and call, so in this case callback receives only the
        // error.
        if (!wrapper.ensureAmount(params)) {
            PaykitUiManager.close()
            val result = PaymentResult.error("Valor não informado")
            callback.execute(result)
            return
        }
    }

    // Exibe header antes de iniciar
    wrapper.setHeader(params, opType)

    // Executa a operação real da biblioteca
    call(params, object : Callback<Any> {
        override fun execute(result: Any) {
            // fleetWrap does not await this coroutine. Inside it, the header is cleared and the UI
            // closed before callback sees the result.
            wrapper.scope.launch {
                wrapper.setHeader(null)
                PaykitUiManager.close()
                callback.execute(result)
            }
        }
    })
}
