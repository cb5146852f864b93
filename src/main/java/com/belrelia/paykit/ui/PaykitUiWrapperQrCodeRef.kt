package com.belrelia.paykit.ui

import com.belrelia.paykit.common.Callback
import com.belrelia.paykit.common.PaymentResult
import com.belrelia.paykit.common.features.QrCodePayment
import com.belrelia.paykit.common.parameter.QrCodeParameter
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to qrCode on the given receiver, taking two arguments; the signature string must
 * match qrCode's JVM descriptor exactly.
 */
internal class PaykitUiWrapperQrCodeRef(
    receiver: Any,
) : FunctionReferenceImpl(
    2,
    receiver,
    QrCodePayment::class.java,
    "qrCode",
    "qrCode(Lcom/belrelia/paykit/common/parameter/QrCodeParameter;Lcom/belrelia/paykit/common/Callback;)V",
    0,
), Function2<QrCodeParameter, Callback<PaymentResult>, Unit> {
    override fun invoke(
        p0: QrCodeParameter,
        p1: Callback<PaymentResult>,
    ) {
        (this.receiver as QrCodePayment).qrCode(p0, p1)
    }
}
