/*
 * Reports whether activating a payment processor succeeded, keeping the processor's raw key-value
 * response alongside the message.
 */
package com.belrelia.paykit.common.activation

import com.belrelia.paykit.common.PaymentProcessor
import com.belrelia.paykit.common.ResultBase
import java.util.Date

data class ActivationResult(
    override var processor: PaymentProcessor?,
    override var dateTime: Date? = null,
    var success: Boolean,
    override var message: String? = null,
    override var rawData: Map<String, String?>? = null
) : ResultBase() {

    /**
     * ok mirrors success, and processorResult exposes rawData as an untyped value; both read the
     * current var values on each access.
     */
    val ok: Boolean get() = success

    val processorResult: Any?
        get() = rawData

    companion object {
        /**
         * Builds a failed activation stamped with the current time, passing any processor response
         * map through as rawData.
         */
        fun error(
            message: String,
            processor: PaymentProcessor? = null,
            resultMap: Map<String, String?>? = null
        ): ActivationResult {
            return ActivationResult(
                success = false,
                message = message,
                processor = processor,
                dateTime = Date(),
                rawData = resultMap
            )
        }
    }
}
