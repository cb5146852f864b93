package com.belrelia.paykit.common.printer

import android.graphics.Bitmap
import com.belrelia.paykit.common.Callback

/**
 * Impressora genérica que delega as impressões
 *
 * [processor] - implementação para a qual as impressões são delegadas
 * */
internal class PaykitPrinter(private val processor: BasePrinter) : BasePrinter {
    override fun isAvailable(): Boolean {
        // Checks the delegate rather than itself, because the default method would always see a
        // PaykitPrinter and report true.
        return processor !is NotAvailalePrinter
    }

    override fun printBitmap(content: Bitmap, callback: Callback<PrintResult>) {
        processor.printBitmap(content, callback)
    }

    override fun printText(content: String, callback: Callback<PrintResult>) {
        processor.printText(content, callback)
    }
}
