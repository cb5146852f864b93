package com.belrelia.paykit.common.features

import com.belrelia.paykit.common.Callback
import com.belrelia.paykit.common.PaymentResult
import com.belrelia.paykit.common.parameter.QrCodeParameter

/**
 * The QR code payment feature with which the device's SDK must comply.
 *
 * @see [QrCodeParameter]
 * @see [PaymentResult]
 */
interface QrCodePayment {
    /**
     * Starts a QR code payment and reports a PaymentResult through the callback.
     */
    fun qrCode(qrCodeParameter: QrCodeParameter, callback: Callback<PaymentResult>)
}
