/*
 * Wraps a print callback so that each result is logged at debug level before being passed
 * unchanged to the caller's callback.
 */
package com.belrelia.paykit.core

import com.belrelia.paykit.common.Callback
import com.belrelia.paykit.common.printer.PrintResult
import com.belrelia.paykit.config.Log

internal class PrintResultForwarder(private val callback: Callback<PrintResult>) :
    Callback<PrintResult> {
    override fun execute(it: PrintResult) {
        Log.d("PaykitLogWrapper", "Retorno do print $it")
        callback.execute(it)
    }
}
