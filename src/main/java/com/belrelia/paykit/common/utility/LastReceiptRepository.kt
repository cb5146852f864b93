/*
 * Keeps the latest customer and store receipts as two text files in the app-private "sdkUnico"
 * directory. Each save overwrites both files, and each getter returns null if its file was never
 * written.
 */
package com.belrelia.paykit.common.utility

import android.content.Context
import java.io.File
import java.io.IOException

class LastReceiptRepository(context: Context) {

    private val sdkUnicoDir = context.getDir("sdkUnico", Context.MODE_PRIVATE)
    private val customerReceiptFile = File(sdkUnicoDir, "customerReceipt.txt")
    private val storeReceiptFile = File(sdkUnicoDir, "storeReceipt.txt")

    @Throws(IOException::class)
    fun saveReceipts(customerReceipt: String, storeReceipt: String) {
        // The customer file is written first, so if the store write throws, the two files can hold
        // receipts from different saves.
        customerReceiptFile.writeText(customerReceipt)
        storeReceiptFile.writeText(storeReceipt)
    }

    fun getLastCustomerReceipt(): String? =
        if (customerReceiptFile.exists()) customerReceiptFile.readText() else null

    fun getLastStoreReceipt(): String? =
        if (storeReceiptFile.exists()) storeReceiptFile.readText() else null

}
