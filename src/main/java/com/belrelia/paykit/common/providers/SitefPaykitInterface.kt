/*
 * Bundles PaykitBase with voucher payment, cancellation, bitmap and last-receipt printing; unlike
 * every other provider contract here, it does not include PixPayment.
 */
package com.belrelia.paykit.common.providers

import com.belrelia.paykit.common.features.PaykitBase
import com.belrelia.paykit.common.features.PrintBitmap
import com.belrelia.paykit.common.features.PrintLastReceipt
import com.belrelia.paykit.common.features.TransactionCancellation
import com.belrelia.paykit.common.features.VoucherPayment

public interface SitefPaykitInterface :
    PaykitBase,
    VoucherPayment,
    PrintBitmap,
    PrintLastReceipt,
    TransactionCancellation
