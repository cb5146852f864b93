/*
 * Contract for printing an Android Bitmap, with the PrintResult delivered through the callback.
 */
package com.belrelia.paykit.common.features

import android.graphics.Bitmap

import com.belrelia.paykit.common.Callback
import com.belrelia.paykit.common.printer.PrintResult

interface PrintBitmap {
    fun print(bitmap: Bitmap, callback: Callback<PrintResult>)
}
