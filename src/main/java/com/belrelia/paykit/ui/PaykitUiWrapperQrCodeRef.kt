/*
 * Adapts an untyped receiver into a two-argument function that passes QR code parameters and a
 * result callback straight to its qrCode method.
 */
package com.belrelia.paykit.ui

import com.belrelia.paykit.common.Callback
import com.belrelia.paykit.common.PaymentResult
import com.belrelia.paykit.common.features.QrCodePayment
import com.belrelia.paykit.common.parameter.QrCodeParameter

/**
 * Bound reference to qrCode on the given receiver.
 */
internal class PaykitUiWrapperQrCodeRef(
    private val receiver: Any,
) : Function2<QrCodeParameter, Callback<PaymentResult>, Unit> {
    /**
     * The cast runs on every call, so a receiver that is not a QrCodePayment fails only when
     * invoked.
     */
    override fun invoke(
        parameters: QrCodeParameter,
        callback: Callback<PaymentResult>,
    ) {
        (this.receiver as QrCodePayment).qrCode(parameters, callback)
    }
}
