/*
 * Lists the operation kinds that OperationParameters can carry as its type.
 */
package com.belrelia.paykit.ui

enum class OperationType {
    DEBIT,
    CREDIT,
    VOUCHER,
    PIX,
    CANCEL,
    FLEET,
    QR_CODE,
    WALLET
}
