/*
 * Adapts an untyped receiver into a two-argument function that forwards voucher parameters and
 * callback to its voucher method.
 */
package com.belrelia.paykit.ui

import com.belrelia.paykit.common.Callback
import com.belrelia.paykit.common.PaymentResult
import com.belrelia.paykit.common.features.VoucherPayment
import com.belrelia.paykit.common.parameter.VoucherParameters

/** proxy para chamar voucher(params, callback) */
internal class VoucherFunctionRef(private val receiver: Any) :
    (VoucherParameters, Callback<PaymentResult>) -> Unit {
    /**
     * The receiver must be a VoucherPayment; any other object makes the cast throw
     * ClassCastException when this function is invoked.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(parameters: VoucherParameters, callback: Callback<PaymentResult>) {
        (receiver as VoucherPayment).voucher(parameters, callback)
    }
}
