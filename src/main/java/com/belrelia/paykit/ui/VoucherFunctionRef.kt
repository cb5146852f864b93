package com.belrelia.paykit.ui

import com.belrelia.paykit.common.Callback
import com.belrelia.paykit.common.PaymentResult
import com.belrelia.paykit.common.features.VoucherPayment
import com.belrelia.paykit.common.parameter.VoucherParameters
import kotlin.jvm.internal.FunctionReferenceImpl

/** proxy para chamar voucher(params, callback) */
internal class VoucherFunctionRef(paymentService: Any) :
    FunctionReferenceImpl(2, paymentService, VoucherPayment::class.java, "voucher",
        "voucher(Lcom/belrelia/paykit/common/parameter/VoucherParameters;Lcom/belrelia/paykit/common/Callback;)V", 0),
    (VoucherParameters, Callback<PaymentResult>) -> Unit {
    /**
     * The receiver is stored untyped, so it is cast to VoucherPayment here; a receiver of another
     * type throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p0: VoucherParameters, p1: Callback<PaymentResult>) {
        (receiver as VoucherPayment).voucher(p0, p1)
    }
}
