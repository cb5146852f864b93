/*
 * Bundles PaykitBase and thirteen feature contracts into one type, so an implementer supplies all
 * their methods; PaykitCleanup stays separate.
 */
package com.belrelia.paykit.common.features

interface PaykitAllFeatures :
    PaykitBase,
    FleetPayment,
    PendingTransactionHandler,
    PrintLastReceipt,
    PrintReceipt,
    TransactionQuery,
    WalletPayment,
    InteractiveCancellation,
    TransactionCancellation,
    PixPayment,
    PrintBitmap,
    VoucherPayment,
    QrCodePayment,
    QueryReport
