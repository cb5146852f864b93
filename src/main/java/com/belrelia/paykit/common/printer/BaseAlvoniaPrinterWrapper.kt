/*
 * Shared request tracking for the Alvonia printer wrappers. A print call stores the callback,
 * hands a bitmap to the subclass's printBitmapInternal and keeps the request id it returns. The
 * subclass listener later calls onSuccess or onError, and only an event whose id equals the stored
 * one executes the callback, after which both fields are cleared.
 */
package com.belrelia.paykit.common.printer

import android.content.Context
import android.graphics.Bitmap
import br.com.alvonia.easylayer.printer.PrinterError
import com.belrelia.paykit.common.Callback
import java.util.Date
import kotlin.properties.Delegates

internal abstract class BaseAlvoniaPrinterWrapper<P, E, L> : BasePrinter {
    var printer: P? = null
    /**
     * Must be assigned before printText, which reads it to render the text; reading it unassigned
     * throws IllegalStateException.
     */
    var context: Context by Delegates.notNull()

    private var callback: Callback<PrintResult>? = null
    private var printRequest: Int? = null

    override fun printBitmap(content: Bitmap, callback: Callback<PrintResult>) {
        this.callback = callback
        // Only one request is tracked: a second print before completion replaces callback and id,
        // so events for the earlier request no longer match and are ignored.
        this.printRequest = this.printBitmapInternal(content)
    }

    override fun printText(content: String, callback: Callback<PrintResult>) {
        this.callback = callback
        this.printRequest = this.printBitmapInternal(this.toBitmap(content, context))
    }

    /**
     * Método onSuccess: deve ser chamado pelo método callback onPrinterSuccessful
     * da classe herdada.
     */
    protected fun onSuccess(requestId: Int) {
        if (this.printRequest == requestId) {
            this.callback?.execute(
                PrintResult(null, Date(), true, PrinterStatus.SUCCESS, "Status: 0 - Success")
            )
            this.callback = null
            this.printRequest = null
        }
    }

    /**
     * Método onError: deve ser chamado pelo método callback onPrinterError
     * da classe herdada.
     */
    protected fun onError(error: E) {
        // Qualquer erro que não seja do SDK original é tratado como o do SDK reempacotado
        val requestId = when (error) {
            is PrinterError -> error.requestId
            else -> (error as repackage.br.com.alvonia.easylayer.printer.PrinterError).requestId
        }
        // A null cause becomes "desconhecido" in the reported message.
        val message = when (error) {
            is PrinterError -> error.cause
            else -> (error as repackage.br.com.alvonia.easylayer.printer.PrinterError).cause
        } ?: "desconhecido"
        if (this.printRequest == requestId) {
            this.callback?.execute(
                PrintResult.error("Erro na impressora - $message", PrinterStatus.GENERIC_ERROR)
            )
            this.callback = null
            this.printRequest = null
        }
    }

    protected abstract fun printBitmapInternal(content: Bitmap): Int?
}
