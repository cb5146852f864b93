/*
 * Printer contract: print a bitmap or text and report through a callback; availability is true
 * except for NotAvailalePrinter.
 */
package com.belrelia.paykit.common.printer

import android.graphics.Bitmap
import com.belrelia.paykit.common.Callback

interface BasePrinter {
    fun printBitmap(content: Bitmap, callback: Callback<PrintResult>)
    fun printText(content: String, callback: Callback<PrintResult>)
    fun isAvailable(): Boolean {
        return this !is NotAvailalePrinter
    }
}
