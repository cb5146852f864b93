/*
 * Guards and starts an activation: unless a transaction's amount check fails, it sets the header
 * and hands params to call with an ActivateCallback that later clears the header again.
 */
package com.belrelia.paykit.ui

import com.belrelia.paykit.common.Callback
import com.belrelia.paykit.common.PaymentResult
import com.belrelia.paykit.common.TransactionParameters
import com.belrelia.paykit.common.activation.ActivationResult
import com.belrelia.paykit.ui.data.PaykitUiManager

internal class ActivateRunCoroutine(
  private val params: Any,
  private val wrapper: PaykitUiWrapper<*>,
  private val callback: Callback<Any?>,
  private val opType: OperationType,
  private val call: (Any, ActivateCallback) -> Unit
) {
  suspend operator fun invoke() {
    // O valor só é exigido quando o resultado esperado é um PaymentResult.
    if (params is TransactionParameters && ActivationResult::class == PaymentResult::class) {
      // A failed amount check closes the UI and reports an error to the callback, so setHeader and
      // call never run.
      if (!wrapper.ensureAmount(params)) {
        PaykitUiManager.close()
        callback.execute(PaymentResult.error("Valor não informado") as ActivationResult)
        return
      }
    }

    wrapper.setHeader(params, opType)
    call(params, ActivateCallback(wrapper, callback))
  }
}
