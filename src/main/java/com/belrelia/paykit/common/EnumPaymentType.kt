/*
 * Lists the payment types on offer, including several regional debit and credit variants.
 */
package com.belrelia.paykit.common

enum class EnumPaymentType {
    DEBITO, CREDITO, VOUCHER, PIX, WALLET, FLEET, BANRICOMPRAS_DEBITO_VISTA, BANRICOMPRAS_DEBITO_PARCELADO, BANRICOMPRAS_DEBITO_PREDATADO, BANRICOMPRAS_CREDITO, QR_CODE
}
