/*
 * Mutable data class describing a print outcome: success flag, PrinterStatus, optional message,
 * timestamp and processor, the last three overriding ResultBase's fields.
 */
package com.belrelia.paykit.common.printer

import com.belrelia.paykit.common.PaymentProcessor
import com.belrelia.paykit.common.ResultBase
import java.util.Date

/**
 * Result, for print operations.
 */
data class PrintResult(
    override var processor: PaymentProcessor?,
    override var dateTime: Date? = null,
    var success: Boolean,
    var status: PrinterStatus,
    override var message: String? = null
) : ResultBase() {

    companion object {
        /**
         * Builds a failure: success false, dateTime set to now, status defaulting to GENERIC_ERROR
         * and processor to null.
         */
        fun error(
            message: String,
            status: PrinterStatus = PrinterStatus.GENERIC_ERROR,
            processor: PaymentProcessor? = null
        ): PrintResult = PrintResult(
            success = false,
            status = status,
            message = message,
            dateTime = Date(),
            processor = processor
        )
    }
}
