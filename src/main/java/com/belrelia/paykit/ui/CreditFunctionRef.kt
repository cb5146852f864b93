/*
 * Adapts a PaykitBase into a plain function value that passes credit parameters and the callback
 * straight to its credit method.
 */
package com.belrelia.paykit.ui

import com.belrelia.paykit.common.Callback
import com.belrelia.paykit.common.PaymentResult
import com.belrelia.paykit.common.features.PaykitBase
import com.belrelia.paykit.common.parameter.CreditParameters

private class CreditFunctionRef(private val receiver: PaykitBase) : (CreditParameters, Callback<PaymentResult>) -> Unit {
  override fun invoke(parameters: CreditParameters, callback: Callback<PaymentResult>) = receiver.credit(parameters, callback)
}
