/*
 * Composes the provider contract from twelve supertypes, the most of any contract here. Beyond the
 * shared voucher, Pix, cancellation and printing features, it alone adds FleetPayment,
 * PendingTransactionHandler, QrCodePayment and QueryReport. It also shares WalletPayment with the
 * Vero contract and TransactionQuery with Sicoob, and any implementation must supply every member
 * of all of them.
 */
package com.belrelia.paykit.common.providers

import com.belrelia.paykit.common.features.FleetPayment
import com.belrelia.paykit.common.features.PaykitBase
import com.belrelia.paykit.common.features.PendingTransactionHandler
import com.belrelia.paykit.common.features.PixPayment
import com.belrelia.paykit.common.features.PrintBitmap
import com.belrelia.paykit.common.features.PrintLastReceipt
import com.belrelia.paykit.common.features.QrCodePayment
import com.belrelia.paykit.common.features.QueryReport
import com.belrelia.paykit.common.features.TransactionCancellation
import com.belrelia.paykit.common.features.TransactionQuery
import com.belrelia.paykit.common.features.VoucherPayment
import com.belrelia.paykit.common.features.WalletPayment

public interface TefPaykitInterface :
    PaykitBase,
    VoucherPayment,
    PixPayment,
    WalletPayment,
    TransactionCancellation,
    PrintBitmap,
    FleetPayment,
    PendingTransactionHandler,
    PrintLastReceipt,
    TransactionQuery,
    QrCodePayment,
    QueryReport
