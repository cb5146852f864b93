/*
 * Returns a function reference bound to the receiver's pix, so it can be passed as a plain
 * (parameters, callback) function value.
 */
package com.belrelia.paykit.ui

import com.belrelia.paykit.common.Callback
import com.belrelia.paykit.common.PaymentResult
import com.belrelia.paykit.common.features.PixPayment
import com.belrelia.paykit.common.parameter.PaymentParameters

internal fun pixReference(receiver: PixPayment): (PaymentParameters, Callback<PaymentResult>) -> Unit {
    return receiver::pix
}
