package com.belrelia.paykit.ui

import com.belrelia.paykit.common.Callback
import com.belrelia.paykit.common.PaymentResult
import com.belrelia.paykit.common.features.WalletPayment
import com.belrelia.paykit.common.parameter.PaymentParameters
import kotlin.jvm.internal.FunctionReferenceImpl

/** proxy para chamar wallet(params, callback) */
internal class WalletFunctionRef(paymentService: Any) :
    FunctionReferenceImpl(2, paymentService, WalletPayment::class.java, "wallet",
        "wallet(Lcom/belrelia/paykit/common/parameter/PaymentParameters;Lcom/belrelia/paykit/common/Callback;)V", 0),
    (PaymentParameters, Callback<PaymentResult>) -> Unit {
    /**
     * The arity 2 and signature string passed above must match wallet(PaymentParameters, Callback)
     * for this reference to describe it correctly.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p0: PaymentParameters, p1: Callback<PaymentResult>) {
        (receiver as WalletPayment).wallet(p0, p1)
    }
}
