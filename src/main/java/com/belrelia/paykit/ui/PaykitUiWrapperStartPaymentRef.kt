/*
 * Wraps an untyped receiver as a two-argument function that forwards start-payment parameters and
 * a result callback to its startPayment method.
 */
package com.belrelia.paykit.ui

import com.belrelia.paykit.common.Callback
import com.belrelia.paykit.common.PaymentResult
import com.belrelia.paykit.common.features.PaykitBase
import com.belrelia.paykit.common.parameter.StartPaymentParameters

/**
 * Bound reference to startPayment on the given receiver.
 */
internal class PaykitUiWrapperStartPaymentRef(
    private val receiver: Any,
) : Function2<StartPaymentParameters, Callback<PaymentResult>, Unit> {
    /**
     * The receiver is cast to PaykitBase here on every call rather than when the object is built,
     * so a receiver of the wrong type throws only once invoked.
     */
    override fun invoke(
        parameters: StartPaymentParameters,
        callback: Callback<PaymentResult>,
    ) {
        (this.receiver as PaykitBase).startPayment(parameters, callback)
    }
}
