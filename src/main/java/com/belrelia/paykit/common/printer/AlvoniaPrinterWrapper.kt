/*
 * Adapter for the original Alvonia SDK printer: it acts as the SDK listener, prints by
 * auto-resizing the image, returns the SDK request id and forwards success and error events to the
 * base matching logic.
 */
package com.belrelia.paykit.common.printer

import android.graphics.Bitmap
import br.com.alvonia.easylayer.printer.Printer
import br.com.alvonia.easylayer.printer.PrinterError

/**
 *
 * Implementa o Wrapper do Alvonia SDK
 *
 */
internal class AlvoniaPrinterWrapper : BaseAlvoniaPrinterWrapper<
        Printer,
        PrinterError,
        Printer.Listener
>(),
    Printer.Listener {

    override fun printBitmapInternal(content: Bitmap): Int? {
        return printer?.printImageAutoResize(content)
    }

    override fun onPrinterSuccessful(requestID: Int) {
        onSuccess(requestID)
    }

    override fun onPrinterError(printError: PrinterError) {
        onError(printError)
    }
}
