/*
 * Intercepts a cancellation result: on the wrapper's scope it clears the header and closes
 * PaykitUiManager, then passes the result to the original callback.
 */
package com.belrelia.paykit.ui

import com.belrelia.paykit.common.Callback
import com.belrelia.paykit.ui.data.PaykitUiManager
import kotlinx.coroutines.launch

internal class CancelCallback(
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
