/*
 * Exposes the public Paykit surface over a PaykitLogWrapperInternal. Every member passes its
 * arguments and callback straight to the internal object and adds no logic of its own, so any
 * logging, telemetry or activation handling happens there. The secondary constructor lets callers
 * build one from a PaykitBase and Parameters without touching the internal class.
 */
package com.belrelia.paykit.core

import android.graphics.Bitmap

import com.belrelia.paykit.common.Callback
import com.belrelia.paykit.common.CancelResult
import com.belrelia.paykit.common.PaymentResult
import com.belrelia.paykit.common.activation.ActivationParameters
import com.belrelia.paykit.common.activation.ActivationResult
import com.belrelia.paykit.common.builder.Parameters
import com.belrelia.paykit.common.features.PaykitBase
import com.belrelia.paykit.common.parameter.CancelParameter
import com.belrelia.paykit.common.parameter.CreditParameters
import com.belrelia.paykit.common.parameter.DebitParameters
import com.belrelia.paykit.common.parameter.ReceiptType
import com.belrelia.paykit.common.parameter.StartPaymentParameters
import com.belrelia.paykit.common.parameter.VoucherParameters
import com.belrelia.paykit.common.parameter.type.PaymentMethod
import com.belrelia.paykit.common.parameter.type.PaymentType
import com.belrelia.paykit.common.printer.PrintResult

import java.util.HashMap

/**
 * The primary constructor is internal, so code outside this module must use the secondary
 * constructor or a factory; the wrapped object stays private.
 */
class PaykitLogWrapper internal constructor(private val inner: PaykitLogWrapperInternal) : Paykit {
    constructor(inner: PaykitBase, params: Parameters) : this(PaykitLogWrapperInternal(inner, params))

    /**
     * Whether activation fails or succeeds, and what the callback receives, is decided entirely by
     * the internal object.
     */
    override fun activate( activationParameters: ActivationParameters, callback: Callback<ActivationResult>) {
        return inner.activate(activationParameters, callback)
    }

    override fun cancel(cancelParameter: CancelParameter, callback: Callback<CancelResult>) {
        return inner.cancel(cancelParameter, callback)
    }

    override fun credit( creditParameters: CreditParameters, callback: Callback<PaymentResult>) {
        return inner.credit(creditParameters, callback)
    }

    override fun debit( debitParameters: DebitParameters, callback: Callback<PaymentResult>) {
        return inner.debit(debitParameters, callback)
    }

    /**
     * Not cached here: each read asks the internal object again.
     */
    override val paymentMethods: HashMap<PaymentType, PaymentMethod>
        get() = inner.paymentMethods

    override fun print( bitmap: Bitmap, callback: Callback<PrintResult>) {
        return inner.print(bitmap, callback)
    }

    override fun printLastReceipt(receiptType: ReceiptType, callback: Callback<PrintResult>) {
        return inner.printLastReceipt(receiptType, callback)
    }

    override fun retrieveSdkInfo(callback: Callback<Map<String, String>>) {
        return inner.retrieveSdkInfo(callback)
    }

    override fun startPayment( paymentParameters: StartPaymentParameters, callback: Callback<PaymentResult>) {
        return inner.startPayment(paymentParameters, callback)
    }

    override fun voucher( voucherParameters: VoucherParameters, callback: Callback<PaymentResult>) {
        return inner.voucher(voucherParameters, callback)
    }
}
