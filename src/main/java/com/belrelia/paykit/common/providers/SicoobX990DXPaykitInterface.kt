/*
 * Gives this Sicoob variant the same supertypes as the Stone and Rede contracts, without the
 * PrintReceipt and TransactionQuery features that SicoobPaykitInterface also carries.
 */
package com.belrelia.paykit.common.providers

import com.belrelia.paykit.common.features.PaykitBase
import com.belrelia.paykit.common.features.PixPayment
import com.belrelia.paykit.common.features.PrintBitmap
import com.belrelia.paykit.common.features.PrintLastReceipt
import com.belrelia.paykit.common.features.TransactionCancellation
import com.belrelia.paykit.common.features.VoucherPayment

public interface SicoobX990DXPaykitInterface :
    PaykitBase,
    VoucherPayment,
    PixPayment,
    TransactionCancellation,
    PrintBitmap,
    PrintLastReceipt
