package com.belrelia.paykit.common.features

import com.belrelia.paykit.common.Callback
import com.belrelia.paykit.common.parameter.ReceiptType
import com.belrelia.paykit.common.printer.PrintResult

/**
 * Defines the print last receipt feature to which the device's SDK must comply.
 *
 * @see [ReceiptType]
 */
interface PrintLastReceipt {
    /**
     * Reprints the most recent receipt of the requested type.
     */
    fun printLastReceipt(receiptType: ReceiptType, callback: Callback<PrintResult>)
}
