/*
 * Declares no members itself; it bundles PaykitBase with VoucherPayment, PixPayment,
 * TransactionCancellation, PrintBitmap and PrintLastReceipt so one implementing class covers that
 * whole feature set.
 */
package com.belrelia.paykit.common.providers

import com.belrelia.paykit.common.features.PaykitBase
import com.belrelia.paykit.common.features.PixPayment
import com.belrelia.paykit.common.features.PrintBitmap
import com.belrelia.paykit.common.features.PrintLastReceipt
import com.belrelia.paykit.common.features.TransactionCancellation
import com.belrelia.paykit.common.features.VoucherPayment

public interface PagSeguroPaykitInterface :
    PaykitBase,
    VoucherPayment,
    PixPayment,
    TransactionCancellation,
    PrintBitmap,
    PrintLastReceipt
