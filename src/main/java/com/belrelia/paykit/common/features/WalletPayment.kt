package com.belrelia.paykit.common.features

import com.belrelia.paykit.common.Callback
import com.belrelia.paykit.common.PaymentResult
import com.belrelia.paykit.common.parameter.PaymentParameters

/**
 * Defines the wallet payment feature with which the device's SDK must comply.
 *
 * @see [PaymentParameters]
 * @see [PaymentResult]
 */
interface WalletPayment {
    /**
     * Wallet payments share PaymentParameters with Pix.
     */
    fun wallet(paymentParameters: PaymentParameters, callback: Callback<PaymentResult>)
}
