/*
 * Carries the outcome of a query or report call: a success flag, optional JSON output and the
 * shared result fields; error builds a failed instance stamped with the current time and no
 * output.
 */
package com.belrelia.paykit.common

import org.json.JSONObject
import java.util.Date

data class QueryReportResult(
    override var processor: PaymentProcessor? = null,
    override var dateTime: Date? = null,
    var success: Boolean,
    override var message: String? = null,
    override var rawData: Map<String, String>? = null,
    var output: JSONObject? = null
) : ResultBase() {
    companion object {
        fun error(
            message: String,
            processor: PaymentProcessor? = null
        ): QueryReportResult {
            return QueryReportResult(
                processor = processor,
                dateTime = Date(),
                success = false,
                message = message
            )
        }
    }
}
