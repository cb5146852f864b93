/*
 * Adapts a PaykitBase into a plain function value that passes debit parameters and the callback
 * straight to its debit method.
 */
package com.belrelia.paykit.ui

import com.belrelia.paykit.common.Callback
import com.belrelia.paykit.common.PaymentResult
import com.belrelia.paykit.common.features.PaykitBase
import com.belrelia.paykit.common.parameter.DebitParameters

private class DebitFunctionRef(private val receiver: PaykitBase) : (DebitParameters, Callback<PaymentResult>) -> Unit {
  override fun invoke(parameters: DebitParameters, callback: Callback<PaymentResult>) = receiver.debit(parameters, callback)
}
