/*
 * Combines PaykitBase with the GetNet-style feature set plus PrintReceipt and TransactionQuery,
 * making it the only provider contract here that includes PrintReceipt; it adds no members of its
 * own.
 */
package com.belrelia.paykit.common.providers

import com.belrelia.paykit.common.features.PaykitBase
import com.belrelia.paykit.common.features.PixPayment
import com.belrelia.paykit.common.features.PrintBitmap
import com.belrelia.paykit.common.features.PrintLastReceipt
import com.belrelia.paykit.common.features.PrintReceipt
import com.belrelia.paykit.common.features.TransactionCancellation
import com.belrelia.paykit.common.features.TransactionQuery
import com.belrelia.paykit.common.features.VoucherPayment

public interface SicoobPaykitInterface :
    PaykitBase,
    VoucherPayment,
    PixPayment,
    TransactionCancellation,
    PrintBitmap,
    PrintLastReceipt,
    PrintReceipt,
    TransactionQuery
