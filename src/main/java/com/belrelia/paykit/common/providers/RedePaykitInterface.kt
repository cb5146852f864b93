/*
 * Groups PaykitBase with the same five feature interfaces as the GetNet, PagSeguro and Stone
 * contracts, so a class implementing it must provide all of their members.
 */
package com.belrelia.paykit.common.providers

import com.belrelia.paykit.common.features.PaykitBase
import com.belrelia.paykit.common.features.PixPayment
import com.belrelia.paykit.common.features.PrintBitmap
import com.belrelia.paykit.common.features.PrintLastReceipt
import com.belrelia.paykit.common.features.TransactionCancellation
import com.belrelia.paykit.common.features.VoucherPayment

public interface RedePaykitInterface :
    PaykitBase,
    VoucherPayment,
    PixPayment,
    TransactionCancellation,
    PrintBitmap,
    PrintLastReceipt
