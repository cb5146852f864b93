/*
 * Voucher payment contract; the PaymentResult arrives through the callback, not as a return value.
 */
package com.belrelia.paykit.common.features

import com.belrelia.paykit.common.Callback
import com.belrelia.paykit.common.PaymentResult
import com.belrelia.paykit.common.parameter.VoucherParameters

interface VoucherPayment {
    fun voucher(voucherParameters: VoucherParameters, callback: Callback<PaymentResult>)
}
