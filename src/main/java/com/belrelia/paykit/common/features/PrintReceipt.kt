package com.belrelia.paykit.common.features

import com.belrelia.paykit.common.Callback
import com.belrelia.paykit.common.parameter.ReceiptType
import com.belrelia.paykit.common.printer.PrintResult

/**
 * The print receipt feature with which the device's SDK must comply.
 *
 * @see [ReceiptType]
 */
interface PrintReceipt {
    /**
     * Prints the receipt of the given transaction for the requested receipt type.
     */
    fun printReceipt(transactionId: String, receiptType: ReceiptType, callback: Callback<PrintResult>)
}
