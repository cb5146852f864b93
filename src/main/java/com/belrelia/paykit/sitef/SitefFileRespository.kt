/*
 * Persists SiTef data on device through FileRepository, one file per item. The two receipt texts
 * are stored as raw strings and read back from file on each access. Fixed parameters are
 * serialized to JSON with Gson and cached in memory after the first read or write.
 */
package com.belrelia.paykit.sitef

import android.content.Context
import com.google.gson.Gson
import com.belrelia.paykit.common.utility.FileRepository

class SitefFileRespository (context: Context){
    private val fileRepository: FileRepository = FileRepository(context)
    private val gson: Gson = Gson()

    /**
     * Each get reads the file again and each set writes it, with no caching.
     */
    var lastReceiptStore: String?
        set(value) = fileRepository.write(LAST_RECEIPT_STORE_FILE_NAME, value)
        get() = fileRepository.read(LAST_RECEIPT_STORE_FILE_NAME)

    var lastReceiptCustomer: String?
        set(value) = fileRepository.write(LAST_RECEIPT_CUSTOMER_FILE_NAME, value)
        get() = fileRepository.read(LAST_RECEIPT_CUSTOMER_FILE_NAME)

    private var _fixedParameters: SitefFixedParameters ? = null

    /**
     * Setting this updates the cache before writing the file, so later reads never touch disk. If
     * nothing was saved before the first read, the file gives no parameters and the !! throws a
     * NullPointerException.
     */
    var fixedParameters: SitefFixedParameters
        set(value) {
            _fixedParameters = value
            writeActivationParameters(value)
        }
        get() {
            // Loaded from file once and cached
            if (_fixedParameters == null) {
                _fixedParameters = readFixedParameters()
            }
            return _fixedParameters!!
        }

    private fun readFixedParameters(): SitefFixedParameters? {
        val json = fileRepository.read(ACTIVATION_FILE_NAME)
        // Gson returns null here when the JSON string is null.
        return gson.fromJson(json,SitefFixedParameters::class.java)
    }

    private fun writeActivationParameters(params: SitefFixedParameters){
        val json = gson.toJson(params)
        return fileRepository.write(ACTIVATION_FILE_NAME, json)
    }

    companion object {
        private const val LAST_RECEIPT_STORE_FILE_NAME = "last_receipt_store.json"
        private const val LAST_RECEIPT_CUSTOMER_FILE_NAME = "last_receipt_customer.json"
        private const val ACTIVATION_FILE_NAME = "activation_params.json"
    }
}
