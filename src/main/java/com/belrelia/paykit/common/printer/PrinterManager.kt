/*
 * Chooses a printer backend for the running terminal from Build.MANUFACTURER, Build.DEVICE and
 * Build.MODEL plus a configuration flag, and returns it wrapped in PaykitPrinter as a BasePrinter.
 * init reads the flag, walks the device checks in order and calls one helper to build the vendor
 * handle. The Calmeza and Alvonia helpers switch to Dispatchers.IO and suspend until a service
 * callback fires or polling sees the SDK ready. A separate extension turns plain receipt text into
 * a bitmap.
 */
package com.belrelia.paykit.common.printer

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import br.com.quaneren.posmp_api.printer.Printer
import br.com.alvonia.gedi.GEDI
import br.com.calmeza.dal.HardwareServiceListenerSP
import br.com.calmeza.dal.SPIDal
import br.com.calmeza.printer.SPIPrinter
import com.belrelia.paykit.common.PaykitBitmapData
import com.belrelia.paykit.common.PaykitBitmapGenerator
import com.belrelia.paykit.common.PaykitReceiptBuilder
import com.belrelia.paykit.config.Log
import com.belrelia.paykit.config.repositories.ConfigurationRepository
import java.util.concurrent.CancellationException
import kotlin.properties.Delegates
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

object PrinterManager {
    private const val TAG = "PrintManager"
    private const val DX8000 = "DX8000"
    private const val INGENICO = "INGENICO"
    private const val GPOS7X = "GPOS7"
    private const val ALVONIA = "ALVONIA"

    private val CALMEZA_MANUFACTURERS = setOf("CALMEZA", "PAX", "KOZEN","SUNMI", "LEPHONE", "DORVAFEN")

    /**
     * Delegates.notNull throws IllegalStateException if this is read before it is assigned; init
     * assigns it before any read.
     */
    private var BYPASS_PRIRITIX by Delegates.notNull<Boolean>()

    /**
     * Manufacturer and device names are compared uppercased, so "pax" becomes "PAX" and matches
     * the Calmeza set. Exceptions from the Calmeza and Alvonia helpers propagate to the caller;
     * only the fallback branch catches errors.
     */
    suspend fun init(application: Application): BasePrinter {
        BYPASS_PRIRITIX = ConfigurationRepository.getInstance().bypassPririTixDef
        val context = application.applicationContext
        val printDevice = when {
            // Branch order matters: the DX8000 check runs before the manufacturer sets, and the
            // GPOS7 model check must precede the generic ALVONIA branch, or every Alvonia device
            // would take the generic wrapper.
            Build.MANUFACTURER.uppercase() == INGENICO && Build.DEVICE.uppercase() == DX8000 -> {
                PaykitPrinter(PaykitReceiptBuilderPrinter(context))
            }
            (CALMEZA_MANUFACTURERS.contains(Build.MANUFACTURER.uppercase())) && BYPASS_PRIRITIX -> {
                val veroProcessor = generateVeroProcessor(application)
                PaykitPrinter(VeroPrinterWrapper(veroProcessor, context))
            }
            CALMEZA_MANUFACTURERS.contains(Build.MANUFACTURER.uppercase()) -> {
                val calmezaProcessor =
                    generateCalmezaProcessor(application)
                PaykitPrinter(CalmezaPrinterWrapper(calmezaProcessor, context))
            }
            Build.MANUFACTURER.uppercase() == ALVONIA && Build.MODEL.uppercase().contains(GPOS7X) -> {
                PaykitPrinter(generateAlvoniaPOSProcessor(application))
            }
            Build.MANUFACTURER.uppercase() == ALVONIA -> {
                PaykitPrinter(generateAlvoniaOtherProcessor(application))
            }
            else -> {
                // Any exception from Printer.getInstance is caught here, so an unrecognised device
                // still gets a BasePrinter, backed by NotAvailalePrinter.
                try{
                    val veroProcessor = generateVeroProcessor(application)
                    PaykitPrinter(VeroPrinterWrapper(veroProcessor, context))
                }catch (e: Exception) {
                    Log.e(TAG, "Erro ao inicializar Vero Printer. Instanciando impressora Fake", e)
                    PaykitPrinter(NotAvailalePrinter())

                }
            }
        }

        Log.d(
            TAG,
            "Print Manager Initialized - BYPASS CALMEZA: $BYPASS_PRIRITIX" +
                    " - DEVICE: ${Build.DEVICE} - MODEL: ${Build.MODEL}")

        return printDevice
    }

    /**
     * Turns the callback-based service binding into a suspend call by bridging it through a
     * CompletableDeferred.
     */
    private suspend fun generateCalmezaProcessor(context: Context): SPIPrinter {
        return withContext(Dispatchers.IO) {
            val deferred = CompletableDeferred<SPIPrinter>()

            try {
                CalmezaUserProvider.instance.getSPDal(context, object :
                    HardwareServiceListenerSP {
                    override fun onServiceConnected(spiDal: SPIDal) {
                        // A failure to grant the dynamic permission is only logged; the printer
                        // handle is still delivered below.
                        try {
                            spiDal.spiSys.setPermissionDynamic(context.packageName)
                        } catch (e: Exception) {
                            e.message?.let { Log.e("PrintManager CALMEZA", it) }
                        }

                        val printer = spiDal.spiPrinter

                        // Only the first complete or cancel on the deferred takes effect, so a
                        // disconnect after connection does not undo the result already awaited.
                        deferred.complete(printer)
                    }

                    override fun onServiceDisconnected() {
                        Log.d(TAG, "SpiPrinter Desconectado")
                        deferred.cancel(CancellationException("Service disconnected"))
                    }
                })
            } catch (e: Exception) {
                Log.e(TAG, "Erro ao criar SpiPrinter ${e.message}")
                deferred.cancel(CancellationException(e.message))
            }

            // Suspends until onServiceConnected completes the deferred; a disconnect cancels it
            // and await rethrows. If getSPDal throws, the error is logged and the deferred is
            // cancelled the same way.
            deferred.await()
        }
    }

    private fun generateVeroProcessor(application: Application): Printer {
        return Printer.getInstance(application)
    }

    /**
     * Right after GEDI.init, getInstance may still return null, so this polls up to 10 times, 100
     * ms apart (about one second in total), before throwing IllegalStateException.
     */
    private suspend fun generateAlvoniaPOSProcessor(application: Application): AlvoniaPrinterWrapper = withContext(Dispatchers.IO) {
        GEDI.init(application)

        Log.d(TAG, "GEDI init: ${GEDI.getInstance(application)}")

        val maxRetries = 10
        val retryIntervalMs = 100L

        for (i in 0..<maxRetries) {
            if (GEDI.getInstance(application) != null) {
                val wrapper = AlvoniaPrinterWrapper()
                // The wrapper is passed into Printer.getInstance, so it has to exist before its
                // printer field is assigned.
                wrapper.printer = br.com.alvonia.easylayer.printer.Printer.getInstance(application, wrapper)
                wrapper.context = application.applicationContext
                return@withContext wrapper
            }
            delay(retryIntervalMs)
        }

        throw IllegalStateException("GEDI was not initialized properly.")
    }

    /**
     * Unlike the GPOS7 path, this one makes no readiness check and returns the wrapper
     * immediately.
     */
    private suspend fun generateAlvoniaOtherProcessor(application: Application): AlvoniaOthersPrinterWrapper = withContext(Dispatchers.IO) {
        val wrapper = AlvoniaOthersPrinterWrapper()
        wrapper.printer = repackage.br.com.alvonia.easylayer.printer.Printer.getInstance(application, wrapper)
        wrapper.context = application.applicationContext

        return@withContext wrapper
    }
}

fun BasePrinter.toBitmap(
    content: String,
    context: Context
): Bitmap {
    // Carriage returns are removed before splitting on newlines, so "A\r\nB" becomes ["A", "B"].
    // An empty line is then appended, giving three lines.
    val textToPrint = content.replace("\r", "").split("\n").toMutableList()
    textToPrint.add("")

    val bitmapData = PaykitBitmapData.Builder()
        .addText(textToPrint)
        .build()

    val bitmapBuilder = PaykitReceiptBuilder(context)
    val bitmapGenerator = PaykitBitmapGenerator()
    return bitmapGenerator.generateReceipt(bitmapData, bitmapBuilder, true)
}
