/*
 * Wraps a result callback so that, when a result arrives, a coroutine in the wrapper's scope
 * clears the header and closes the UI manager before forwarding the result.
 */
package com.belrelia.paykit.ui

import com.belrelia.paykit.common.Callback
import com.belrelia.paykit.common.PaymentResult
import com.belrelia.paykit.ui.data.PaykitUiManager
import kotlinx.coroutines.launch

internal class PaykitUiWrapperVoucherCallback(
    private val wrapper: PaykitUiWrapper<*>,
    private val callback: Callback<PaymentResult>,
) : Callback<PaymentResult> {
    override fun execute(result: PaymentResult) {
        wrapper.scope.launch {
            wrapper.setHeader(null)

            PaykitUiManager.close()

            callback.execute(result)
        }
    }
}
