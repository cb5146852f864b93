package com.belrelia.paykit.ui

import com.belrelia.paykit.common.Callback
import com.belrelia.paykit.common.PaymentResult
import com.belrelia.paykit.common.features.PaykitBase
import com.belrelia.paykit.common.parameter.StartPaymentParameters
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to startPayment on the given receiver with arity 2; the descriptor string must
 * match startPayment's parameter and return types.
 */
internal class PaykitUiWrapperStartPaymentRef(
    receiver: Any,
) : FunctionReferenceImpl(
    2,
    receiver,
    PaykitBase::class.java,
    "startPayment",
    "startPayment(Lcom/belrelia/paykit/common/parameter/StartPaymentParameters;Lcom/belrelia/paykit/common/Callback;)V",
    0,
), Function2<StartPaymentParameters, Callback<PaymentResult>, Unit> {
    override fun invoke(
        p0: StartPaymentParameters,
        p1: Callback<PaymentResult>,
    ) {
        (this.receiver as PaykitBase).startPayment(p0, p1)
    }
}
