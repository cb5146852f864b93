package com.belrelia.paykit.ui

import com.belrelia.paykit.common.Callback
import com.belrelia.paykit.common.PaymentResult
import com.belrelia.paykit.common.features.WalletPayment
import com.belrelia.paykit.common.parameter.PaymentParameters

/** proxy para chamar wallet(params, callback) */
internal class WalletFunctionRef(private val receiver: Any) :
    (PaymentParameters, Callback<PaymentResult>) -> Unit {
    /**
     * The receiver is stored untyped, so it is cast to WalletPayment here.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(parameters: PaymentParameters, callback: Callback<PaymentResult>) {
        (receiver as WalletPayment).wallet(parameters, callback)
    }
}
