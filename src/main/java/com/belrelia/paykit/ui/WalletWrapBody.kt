/*
 * Runs a wallet operation for the UI wrapper: it sets the header and invokes the operation, and
 * when the operation's callback fires, it clears the header and closes the UI before passing the
 * result on.
 */
package com.belrelia.paykit.ui

import com.belrelia.paykit.common.Callback
import com.belrelia.paykit.common.PaymentResult
import com.belrelia.paykit.common.TransactionParameters
import com.belrelia.paykit.ui.data.PaykitUiManager
import kotlinx.coroutines.launch

internal class WalletWrapBody (
    private val params : Any,
    private val wrapper : PaykitUiWrapper<*>,
    private val callback: Callback<Any>,
    private val opType: OperationType,
    private val call: (Any, Callback<Any>) -> Unit,
){
    suspend operator fun invoke() {
        // Only TransactionParameters get the amount check; any other params type skips it and goes
        // straight on.
        if (params is TransactionParameters && !wrapper.ensureAmount(params)) {
            PaykitUiManager.close()
            callback.execute(PaymentResult.error("Valor não informado"))
            return
        }
        wrapper.setHeader(params, opType)
        call(params, object : Callback<Any> {
            override fun execute(result: Any) {
                // The cleanup and the caller's callback are launched on the wrapper's scope
                // instead of running inside the operation's callback.
                wrapper.scope.launch {
                    wrapper.setHeader(null)
                    PaykitUiManager.close()
                    callback.execute(result)
                }
            }
        }
        )
    }
}
