/*
 * Fleet payment contract that reports a PaymentResult through the callback; the PaymentParameters
 * overload is deprecated, so new callers pass FleetParameters instead.
 */
package com.belrelia.paykit.common.features

import com.belrelia.paykit.common.Callback
import com.belrelia.paykit.common.PaymentResult
import com.belrelia.paykit.common.parameter.FleetParameters
import com.belrelia.paykit.common.parameter.PaymentParameters

interface FleetPayment {
    @Deprecated(message = "Use fleet(fleetPayment: FleetPayment, Callback<PaymentResult>) instead.")
    fun fleet(paymentParameters: PaymentParameters, callback: Callback<PaymentResult>)
    fun fleet(fleetPayment: FleetParameters, callback: Callback<PaymentResult>)
}
