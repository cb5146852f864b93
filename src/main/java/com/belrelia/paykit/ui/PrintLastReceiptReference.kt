/*
 * Returns a function reference bound to the receiver's printLastReceipt, usable as a (ReceiptType,
 * callback) function value wherever one is expected.
 */
package com.belrelia.paykit.ui

import com.belrelia.paykit.common.Callback
import com.belrelia.paykit.common.parameter.ReceiptType
import com.belrelia.paykit.common.features.PrintLastReceipt
import com.belrelia.paykit.common.printer.PrintResult

internal fun printLastReceiptReference(receiver: PrintLastReceipt): (ReceiptType, Callback<PrintResult>) -> Unit {
    return receiver::printLastReceipt
}
