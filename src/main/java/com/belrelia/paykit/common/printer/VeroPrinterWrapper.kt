/*
 * Drives a Printer through an open, print and close cycle for each job, with text first turned
 * into a bitmap by toBitmap. The outcome arrives only through the PrinterListener: onFinish
 * reports SUCCESS and onError reports GENERIC_ERROR. Each path runs the callback before closing
 * the printer.
 */
package com.belrelia.paykit.common.printer

import android.content.Context
import android.graphics.Bitmap

import br.com.quaneren.posmp_api.printer.Printer
import br.com.quaneren.posmp_api.printer.PrinterListener

import com.belrelia.paykit.common.Callback

import java.util.Date

internal class VeroPrinterWrapper(
    internal val printer: Printer,
    private val context: Context
) : BasePrinter {

    override fun printBitmap(content: Bitmap, callback: Callback<PrintResult>) {
        printer.open()

        printer.print(content, object : PrinterListener.Stub() {
            override fun onFinish() {
                val printerStatus = PrinterStatus.SUCCESS
                callback.execute(
                    PrintResult(
                        processor = null,
                        dateTime = Date(),
                        success = !printerStatus.isError,
                        message = "Status: ${printerStatus.code} - ${printerStatus.message}",
                        status = printerStatus
                    )
                )

                printer.close()
            }

            override fun onError(code: Int) {
                // The device code is kept only in the message text, and status is always
                // GENERIC_ERROR (-99). For example, onError(-3) gives "Falha ao imprimir - Status:
                // -3 - Algo está errado com o módulo".
                val printerStatus = PrinterStatus.GENERIC_ERROR
                callback.execute(
                    PrintResult.error(
                        message = "Falha ao imprimir - Status: $code - ${printerStatus.message}",
                        status = printerStatus,
                    )
                )

                printer.close()
            }
        })
    }

    /**
     * Same flow as printBitmap, except the text is rendered to a bitmap first. Any change to the
     * listener handling must be made in both methods.
     */
    override fun printText(content: String, callback: Callback<PrintResult>) {
        printer.open()

        printer.print(toBitmap(content, context), object : PrinterListener.Stub() {
            override fun onFinish() {
                val printerStatus = PrinterStatus.SUCCESS
                callback.execute(
                    PrintResult(
                        processor = null,
                        dateTime = Date(),
                        success = !printerStatus.isError,
                        message = "Status: ${printerStatus.code} - ${printerStatus.message}",
                        status = printerStatus
                    )
                )

                printer.close()
            }

            override fun onError(code: Int) {
                val printerStatus = PrinterStatus.GENERIC_ERROR
                callback.execute(
                    PrintResult.error(
                        message = "Falha ao imprimir - Status: $code - ${printerStatus.message}",
                        status = printerStatus
                    )
                )

                printer.close()
            }
        })
    }
}
