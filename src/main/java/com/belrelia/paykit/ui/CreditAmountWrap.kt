/*
 * Checks the amount of transaction parameters, sets the header for the operation type, then runs
 * call with the callback wrapped by wrappedCallback.
 */
package com.belrelia.paykit.ui

import com.belrelia.paykit.common.Callback
import com.belrelia.paykit.common.PaymentResult
import com.belrelia.paykit.common.TransactionParameters
import com.belrelia.paykit.ui.data.PaykitUiManager

internal suspend fun PaykitUiWrapper<*>.creditAmountWrap(
  parameters: Any,
  callback: Callback<PaymentResult>,
  operationType: OperationType,
  call: (Any, Callback<PaymentResult>) -> Unit,
) {
  if (parameters is TransactionParameters) {
    // A failed check closes the UI and returns an error result to the caller, and call never runs.
    if (!ensureAmount(parameters)) {
      PaykitUiManager.close()
      callback.execute(PaymentResult.error("Valor não informado"))
      return
    }
  }
  setHeader(parameters, operationType)
  call(parameters, wrappedCallback(this, callback))
}
