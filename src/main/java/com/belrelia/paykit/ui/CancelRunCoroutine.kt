/*
 * Guards and starts a cancellation: unless a transaction's amount check fails, it sets the header
 * and hands params to call with a CancelCallback that later clears it.
 */
package com.belrelia.paykit.ui

import com.belrelia.paykit.common.Callback
import com.belrelia.paykit.common.CancelResult
import com.belrelia.paykit.common.PaymentResult
import com.belrelia.paykit.common.TransactionParameters
import com.belrelia.paykit.ui.data.PaykitUiManager

internal class CancelRunCoroutine(
  private val params: Any,
  private val wrapper: PaykitUiWrapper<*>,
  private val callback: Callback<Any?>,
  private val opType: OperationType,
  private val call: (Any, CancelCallback) -> Unit
) {
  suspend operator fun invoke() {
    // O valor só é exigido quando o resultado esperado é um PaymentResult.
    if (params is TransactionParameters && CancelResult::class == PaymentResult::class) {
      if (!wrapper.ensureAmount(params)) {
        PaykitUiManager.close()
        callback.execute(PaymentResult.error("Valor não informado") as CancelResult)
        return
      }
    }

    // The header is set before call so that it shows while the operation runs; CancelCallback
    // clears it once a result arrives.
    wrapper.setHeader(params, opType)
    call(params, CancelCallback(wrapper, callback))
  }
}
