/*
 * Adapter for the repackaged Alvonia SDK printer: it acts as that SDK's listener and forwards
 * events to the base class, whose onError handles this SDK's PrinterError in its non-original
 * branch.
 */
package com.belrelia.paykit.common.printer

import android.graphics.Bitmap
import repackage.br.com.alvonia.easylayer.printer.CutType
import repackage.br.com.alvonia.easylayer.printer.Printer
import repackage.br.com.alvonia.easylayer.printer.PrinterError

/**
 *
 * Implementa o Wrapper do Alvonia SDK reempacotado (Others)
 *
 */
internal class AlvoniaOthersPrinterWrapper : BaseAlvoniaPrinterWrapper<
        Printer,
        PrinterError,
        Printer.Listener
>(),
    Printer.Listener {

    override fun printBitmapInternal(content: Bitmap): Int? {
        val result = printer?.printImageAutoResize(content)
        // The partial cut is requested right after the print call, whatever id it returned; with a
        // null printer both steps are skipped.
        printer?.cutPaper(CutType.PAPER_PARTIAL_CUT)
        return result
    }

    override fun onPrinterSuccessful(requestID: Int) {
        onSuccess(requestID)
    }

    override fun onPrinterError(printError: PrinterError) {
        onError(printError)
    }
}
