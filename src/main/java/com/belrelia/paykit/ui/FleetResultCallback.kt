/*
 * Wraps a caller's callback so each fleet result first clears the header and closes the UI, then
 * is passed on.
 */
package com.belrelia.paykit.ui

import com.belrelia.paykit.common.Callback
import com.belrelia.paykit.common.PaymentResult
import com.belrelia.paykit.ui.data.PaykitUiManager
import kotlinx.coroutines.launch

internal class FleetResultCallback(
  private val wrapper: PaykitUiWrapper<*>,
  private val callback: Callback<PaymentResult>,
) : Callback<PaymentResult> {
  override fun execute(result: PaymentResult) {
    // The work is launched in the wrapper's scope, so execute returns before the caller's callback
    // runs.
    wrapper.scope.launch {
      wrapper.setHeader(null)
      PaykitUiManager.close()
      callback.execute(result)
    }
  }
}
