package com.belrelia.paykit.common.features

import com.belrelia.paykit.common.Callback
import com.belrelia.paykit.common.PaymentResult
import com.belrelia.paykit.common.parameter.PaymentParameters

/**
 * Defines the Pix payment feature with which the device's SDK must comply.
 *
 * @see [PaymentParameters]
 * @see [PaymentResult]
 */
interface PixPayment {
    /**
     * Reuses the generic PaymentParameters; the result arrives through the callback.
     */
    fun pix(paymentParameters: PaymentParameters, callback: Callback<PaymentResult>)
}
