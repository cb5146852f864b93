/*
 * Wraps a PaykitBase as a two-argument function value, and invoking it forwards the activation
 * parameters and callback unchanged to target.activate.
 */
package com.belrelia.paykit.ui

import com.belrelia.paykit.common.Callback
import com.belrelia.paykit.common.activation.ActivationParameters
import com.belrelia.paykit.common.activation.ActivationResult
import com.belrelia.paykit.common.features.PaykitBase

internal class ActivateReference(private val target: PaykitBase) :
  Function2<ActivationParameters, Callback<ActivationResult>, Unit> {
  override fun invoke(params: ActivationParameters, callback: Callback<ActivationResult>) =
    target.activate(params, callback)
}
