/*
 * Combines PaykitBase with voucher, Pix, cancellation, bitmap and last-receipt features plus
 * WalletPayment, which elsewhere among these contracts appears only in TefPaykitInterface; it
 * declares no members itself.
 */
package com.belrelia.paykit.common.providers

import com.belrelia.paykit.common.features.PaykitBase
import com.belrelia.paykit.common.features.PixPayment
import com.belrelia.paykit.common.features.PrintBitmap
import com.belrelia.paykit.common.features.PrintLastReceipt
import com.belrelia.paykit.common.features.TransactionCancellation
import com.belrelia.paykit.common.features.VoucherPayment
import com.belrelia.paykit.common.features.WalletPayment

public interface VeroPaykitInterface :
    PaykitBase,
    VoucherPayment,
    PixPayment,
    TransactionCancellation,
    PrintBitmap,
    PrintLastReceipt,
    WalletPayment
