/*
 * Wraps a BasePrinter from PrinterManager and offers bitmap and text printing, both through
 * callbacks and as suspend functions. The printer is set up on an IO coroutine started by the
 * constructor, so a print call made before setup finishes sees no printer and gets a GENERIC_ERROR
 * result. Both callback paths go through withPrinter, which turns a missing printer or a thrown
 * exception into that same error tagged with the processor. The async variants turn the callback
 * into a suspended call.
 */
package com.belrelia.paykit.common.utility

import android.app.Application
import android.graphics.Bitmap
import com.belrelia.paykit.common.Callback
import com.belrelia.paykit.common.PaymentProcessor
import com.belrelia.paykit.common.features.PrintBitmap
import com.belrelia.paykit.common.printer.BasePrinter
import com.belrelia.paykit.common.printer.PrintResult
import com.belrelia.paykit.common.printer.PrinterManager
import com.belrelia.paykit.common.printer.PrinterStatus
import com.belrelia.paykit.config.Log
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

class GenericPrinter(
    application: Application, val processor: PaymentProcessor
) : PrintBitmap {

    /**
     * Stays null until the background setup assigns it, and stays null if PrinterManager.init
     * returns null.
     */
    private var printer: BasePrinter? = null

    init {
        // The constructor returns before this work finishes.
        CoroutineScope(Dispatchers.IO).launch {
            printer = PrinterManager.init(application)
            Log.d(TAG, "Print Manager Started")
        }
    }

    private fun sendGenericError(callback: Callback<PrintResult>) {
        val status = PrinterStatus.GENERIC_ERROR
        callback.execute(
            PrintResult.error(
                "Status: ${status.code} - ${status.message}",
                PrinterStatus.GENERIC_ERROR,
                processor
            )
        )
    }

    private fun withPrinter(callback: Callback<PrintResult>, block: (BasePrinter) -> Unit) {
        // Copied to a local so that the null check and the call use the same value, even if the
        // field is reassigned in between.
        val localPrinter = printer
        if (localPrinter == null) {
            Log.e(TAG, "Printer was not initialized")
            sendGenericError(callback)
            return
        }

        // Only exceptions thrown while starting the print are caught here. Failures that the
        // printer reports later come back as its own result through the callback.
        try {
            block(localPrinter)
        } catch (ex: Exception) {
            Log.e(TAG, "Error initiating print", ex)
            sendGenericError(callback)
        }
    }

    override fun print(bitmap: Bitmap, callback: Callback<PrintResult>) {
        withPrinter(callback) { it.printBitmap(bitmap) { callback.execute(it) } }
    }

    fun printText(content: String, callback: Callback<PrintResult>) {
        withPrinter(callback) { it.printText(content) { callback.execute(it) } }
    }

    // Gives up with a timeout when the printer does not answer within 15 seconds
    private suspend fun printerAsyncFunction(
        block: (Callback<PrintResult>) -> Unit
    ): PrintResult = withTimeout(15000L) {
        // The suspension ends when the callback passed to block delivers a result. On timeout the
        // caller gets a TimeoutCancellationException, not a PrintResult.
        suspendCancellableCoroutine { cont ->
            block(object : Callback<PrintResult> {
                override fun execute(result: PrintResult) {
                    cont.resume(result)
                }
            })
        }
    }

    suspend fun printTextAsync(
        text: String
    ): PrintResult = printerAsyncFunction { printText(text, it) }

    suspend fun printBitmapAsync(
        bitmap: Bitmap
    ): PrintResult = printerAsyncFunction { print(bitmap, it) }

    companion object {
        const val TAG = "GenericPrinter"
    }
}
