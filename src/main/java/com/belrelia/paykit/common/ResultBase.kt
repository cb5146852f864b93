/*
 * Abstract base: subclasses must supply processor, dateTime and message, while rawData is null
 * unless overridden.
 */
package com.belrelia.paykit.common

import java.util.Date

/**
 * Fields every operation result carries: who processed it, when, and a message.
 */
abstract class ResultBase {
    abstract var processor: PaymentProcessor?
    abstract var dateTime: Date?
    abstract var message: String?
    open val rawData: Map<String, String?>? = null
}
