/*
 * Intercepts a credit result, launching on the wrapper's scope to clear the header and close
 * PaykitUiManager before the original callback receives the result.
 */
package com.belrelia.paykit.ui

import com.belrelia.paykit.common.Callback
import com.belrelia.paykit.ui.data.PaykitUiManager
import kotlinx.coroutines.launch

internal class CreditCallback(
  private val wrapper: PaykitUiWrapper<*>,
  private val callback: Callback<Any?>
) : Callback<Any?> {
  override fun execute(result: Any?) {
    wrapper.scope.launch {
      wrapper.setHeader(null)
      PaykitUiManager.close()
      callback.execute(result)
    }
  }
}
