/*
 * Sends a bitmap, or text first rendered to a bitmap, to a Calmeza SPIPrinter in a fixed order:
 * init, one feed line, the image, three feed lines, an optional cut, then startSP. The status is
 * read once after startSP, mapped through PrinterStatus, and passed to the callback as a
 * PrintResult before printBitmap returns.
 */
package com.belrelia.paykit.common.printer

import android.content.Context
import android.graphics.Bitmap

import br.com.calmeza.printer.SPIPrinter
import br.com.calmeza.printer.SPPrinterException
import br.com.calmeza.printer.enums.EPrinterBitmapModeSP

import com.belrelia.paykit.common.Callback

import java.util.Date

internal class CalmezaPrinterWrapper(
    private val printer: SPIPrinter,

    private val context: Context
) : BasePrinter {

    override fun printBitmap(content: Bitmap, callback: Callback<PrintResult>) {
        printer.initSP()

        printer.lineWrapSP(1)

        try {
            // If the thresholded black-and-white mode throws SPPrinterException, the same bitmap
            // is sent again with plain printBitmapSP instead.
            printer.printBitmapWithMonoThresholdSP(content, EPrinterBitmapModeSP.HIGH_INTENSITY_BLACK_WHITE)
        } catch (e: SPPrinterException) {
            printer.printBitmapSP(content)
        }

        printer.lineWrapSP(3)

        // -1 marks an unknown cut mode. If reading cutModeSP throws or yields a negative value, no
        // cut is made and printing goes straight to startSP.
        var cutMode: Int = -1

        try {
            cutMode = printer.cutModeSP
        } catch (e: SPPrinterException) {
            // Intentionally empty
        }

        if (cutMode > -1) {
            printer.cutPaperSP(cutMode)
        }

        printer.startSP()

        val status = printer.statusSP
        val printerStatus = PrinterStatus.fromEPrinterStatus(status)
        callback.execute(
            PrintResult(
                processor = null,
                dateTime = Date(),
                success = !printerStatus.isError,
                message = "Status: ${printerStatus.code} - ${printerStatus.message}",
                status = printerStatus
            )
        )
    }

    override fun printText(content: String, callback: Callback<PrintResult>) {
        val bitmap = toBitmap(content, context)

        printBitmap(bitmap, callback)
    }
}
