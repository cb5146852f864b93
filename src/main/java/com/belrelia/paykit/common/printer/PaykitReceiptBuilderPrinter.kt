/*
 * Prints through the device Printer by first rendering content into one bitmap with a
 * ReceiptBuilder shaped by ReceiptBuilderConfig. Both print methods build a fresh builder, add the
 * image or the text lines plus trailing blank space, build the bitmap and pass it to
 * printProcessedBitmap, which opens the printer, prints and closes it from the listener. An
 * exception thrown while preparing or starting the print is logged and reported to the callback as
 * GENERIC_ERROR; device outcomes arrive later through the listener.
 */
package com.belrelia.paykit.common.printer

import android.content.Context
import android.graphics.Bitmap
import br.com.quaneren.posmp_api.printer.Printer
import br.com.quaneren.posmp_api.printer.PrinterListener
import com.github.jaldemex.drawreceiptlib.ReceiptBuilder
import com.belrelia.paykit.common.Callback
import com.belrelia.paykit.common.utility.PrintUtility
import com.belrelia.paykit.config.Log
import java.util.Date

/**
 * Implementação da impressora usando ReceiptBuilder para criar
 * bitmaps a partir de texto e imagens
 *
 * @property context Contexto Android para impressão e criação de recursos
 * @property config Configurações para formatação do recibo
 */
class PaykitReceiptBuilderPrinter(
    private val context: Context,
    private val config: ReceiptBuilderConfig = ReceiptBuilderConfig(),
    private val printer: Printer = Printer.getInstance(context)
) : BasePrinter {

    companion object {
        private const val TAG = "PaykitReceiptPrinter"
    }

    /**
     * A new builder per print call, so no content carries over; the typeface comes from the asset
     * path fonts/<config.font>.ttf, e.g. font "mono" gives fonts/mono.ttf.
     */
    private fun createReceiptBuilder(): ReceiptBuilder {
        return ReceiptBuilder(config.width)
            .setBackgroudColor(config.backgroundColor)
            .setTextSize(config.textSize)
            .setColor(config.textColor)
            .setMarginTop(config.marginTop)
            .setMarginBottom(config.marginBottom)
            .setMarginLeft(config.marginLeft)
            .setMarginRight(config.marginRight)
            .setAlign(config.align)
            .setTypeface(context, "fonts/${config.font}.ttf")
    }

    /**
     * Imprime um bitmap processado pelo ReceiptBuilder
     */
    override fun printBitmap(content: Bitmap, callback: Callback<PrintResult>) {
        // printProcessedBitmap is called inside this try, so a synchronous throw from open or
        // print is also reported as a preparation failure.
        try {
            // Processa o bitmap através do ReceiptBuilder
            val receiptBuilder = createReceiptBuilder()
            receiptBuilder.addImage(content)
            // A bitmap always gets exactly one 20-unit blank space, unlike text, whose trailing
            // space depends on config.extraLinesAtEnd.
            receiptBuilder.addBlankSpace(20)

            val processedBitmap = receiptBuilder.build()

            // Envia para impressão
            printProcessedBitmap(processedBitmap, callback)

        } catch (e: Exception) {
            Log.e(TAG, "Erro ao preparar bitmap para impressão", e)
            callback.execute(
                PrintResult.error(
                    message = "Falha ao preparar bitmap: ${e.message}",
                    status = PrinterStatus.GENERIC_ERROR
                )
            )
        }
    }

    /**
     * Imprime texto puro convertendo para bitmap primeiro
     */
    override fun printText(content: String, callback: Callback<PrintResult>) {
        try {
            val receiptBuilder = createReceiptBuilder()
            // Splits on real newlines and on the two-character sequence backslash-n, so "A\nB"
            // typed literally yields lines A and B; empty content still adds one empty line.
            content.split("\n", "\\n").forEach { line ->
                receiptBuilder.addText(line)
            }
            // Each extra line adds 20 units of blank space, e.g. 3 gives 60; zero or a negative
            // value adds none.
            repeat(config.extraLinesAtEnd) {
                receiptBuilder.addBlankSpace(20)
            }
            val processedBitmap = receiptBuilder.build()

            printProcessedBitmap(processedBitmap, callback)

        } catch (e: Exception) {
            Log.e(TAG, "Erro ao preparar texto para impressão", e)
            callback.execute(
                PrintResult.error(
                    message = "Falha ao preparar texto: ${e.message}",
                    status = PrinterStatus.GENERIC_ERROR
                )
            )
        }
    }

    /**
     * Método interno comum para imprimir o bitmap processado
     */
    private fun printProcessedBitmap(bitmap: Bitmap, callback: Callback<PrintResult>) {
        // open precedes print, and each listener branch calls close before executing the callback,
        // so the callback runs only after close has been called.
        printer.open()
        printer.print(PrintUtility.bitmapResize(bitmap), object : PrinterListener.Stub() {
            override fun onFinish() {
                printer.close()
                val status = PrinterStatus.SUCCESS
                callback.execute(
                    PrintResult(
                        processor = null,
                        dateTime = Date(),
                        message = "Status: ${status.code} - ${status.message}",
                        success = true,
                        status = status
                    )
                )
            }

            // The integer device code goes into the message, e.g. code 3 gives "Falha ao imprimir
            // - Status: 3 - " followed by the GENERIC_ERROR message.
            override fun onError(error: Int) {
                printer.close()
                val status = PrinterStatus.GENERIC_ERROR
                callback.execute(
                    PrintResult.error(
                        message = "Falha ao imprimir - Status: $error - ${status.message}",
                        status = status
                    )
                )
            }
        })
    }
}
