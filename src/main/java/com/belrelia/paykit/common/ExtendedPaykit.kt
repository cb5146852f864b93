/*
 * A deprecated extension of PaykitBase that adds two payment entry points. Each takes payment
 * parameters and an optional callback that receives the PaymentResult.
 */
package com.belrelia.paykit.common

import com.belrelia.paykit.common.features.PaykitBase
import com.belrelia.paykit.common.parameter.PaymentParameters

/**
 * @see PaykitBase
 */
@Deprecated("Use only Paykit")
interface ExtendedPaykit : PaykitBase {
    fun banriDebit(paymentParameters: PaymentParameters, callback: Callback<PaymentResult>?)
    fun banriCredit(paymentParameters: PaymentParameters, callback: Callback<PaymentResult>?)


}
