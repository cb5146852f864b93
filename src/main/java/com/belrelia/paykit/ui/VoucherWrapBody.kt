package com.belrelia.paykit.ui

import com.belrelia.paykit.common.Callback
import com.belrelia.paykit.common.PaymentResult
import com.belrelia.paykit.common.TransactionParameters
import com.belrelia.paykit.ui.data.PaykitUiManager

/**
 * Runs a voucher operation: checks the amount, sets the header, then hands the result handling to
 * wrappedCallback instead of closing the UI here.
 */
internal class VoucherWrapBody (
    private val params : Any,
    private val wrapper : PaykitUiWrapper<*>,
    private val callback: Callback<Any>,
    private val opType: OperationType,
    private val call: (Any, Callback<Any>) -> Unit,
){
    suspend operator fun invoke() {
        // Only TransactionParameters carry an amount; any other params skip the check and go
        // straight to the call.
        if (params is TransactionParameters && !wrapper.ensureAmount(params)) {
            PaykitUiManager.close()
            callback.execute(PaymentResult.error("Valor não informado"))
            return
        }
        wrapper.setHeader(params, opType)
        call(params, wrappedCallback(wrapper, callback))
    }
}
