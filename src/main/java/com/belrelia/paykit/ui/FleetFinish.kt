/*
 * Ends a fleet operation inside the current coroutine by clearing the header and closing the UI,
 * then handing the result to the callback.
 */
package com.belrelia.paykit.ui

import com.belrelia.paykit.common.Callback
import com.belrelia.paykit.common.PaymentResult
import com.belrelia.paykit.ui.data.PaykitUiManager

internal suspend fun PaykitUiWrapper<*>.fleetFinish(callback: Callback<PaymentResult>, result: PaymentResult) {
  setHeader(null)
  PaykitUiManager.close()
  callback.execute(result)
}
