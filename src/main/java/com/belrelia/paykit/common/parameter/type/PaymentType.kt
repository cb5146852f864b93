/*
 * Enumerates the payment kinds that PaymentMethod.paymentType can hold.
 */
package com.belrelia.paykit.common.parameter.type

enum class PaymentType {
    CREDIT,
    DEBIT,
    VOUCHER,
    PIX,
    WALLET,
    FLEET,
    QR_CODE
}
