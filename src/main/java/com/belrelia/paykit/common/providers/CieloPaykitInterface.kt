/*
 * Defines the provider contract as PaykitBase plus the VoucherPayment, PixPayment,
 * TransactionCancellation and PrintBitmap feature interfaces, adding no members of its own.
 */
package com.belrelia.paykit.common.providers

import com.belrelia.paykit.common.features.PaykitBase
import com.belrelia.paykit.common.features.PixPayment
import com.belrelia.paykit.common.features.PrintBitmap
import com.belrelia.paykit.common.features.TransactionCancellation
import com.belrelia.paykit.common.features.VoucherPayment

public interface CieloPaykitInterface :
    PaykitBase,
    VoucherPayment,
    PixPayment,
    TransactionCancellation,
    PrintBitmap
