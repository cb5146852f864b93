/*
 * Printer used when no device is present: both print calls ignore their content and immediately,
 * on the caller's thread, execute the callback with a failed result carrying NO_PRINTER_DETECTED;
 * through BasePrinter.isAvailable it reports false.
 */
package com.belrelia.paykit.common.printer

import android.graphics.Bitmap
import com.belrelia.paykit.common.Callback

/**
 * Implementação usada quando nenhuma impressora está disponível
 * */
internal class NotAvailalePrinter : BasePrinter {

    override fun printBitmap(content: Bitmap, callback: Callback<PrintResult>) {
        callback.execute(
            PrintResult.error(
                message = "No Printer available",
                status = PrinterStatus.NO_PRINTER_DETECTED
            )
        )
    }

    override fun printText(content: String, callback: Callback<PrintResult>) {
        callback.execute(
            PrintResult.error(
                message = "No Printer available",
                status = PrinterStatus.NO_PRINTER_DETECTED
            )
        )
    }
}
