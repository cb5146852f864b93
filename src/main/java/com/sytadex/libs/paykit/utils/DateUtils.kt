package com.sytadex.libs.paykit.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtils {
    internal val localTimeZone: TimeZone by lazy { TimeZone.getDefault() }

    /**
     * The Z pattern prints the offset as +hhmm, such as +0200; the formatter is one shared
     * SimpleDateFormat instance.
     */
    private val dateFormat by lazy { SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSZ", Locale.getDefault()).apply {
        timeZone = localTimeZone
    } }

    /**
     * Returns the parsed Date or throws ParseException when the text does not match the pattern.
     */
    fun parse(date: String): Date? = dateFormat.parse(date)

    fun format(date: Date, isInLocalTime: Boolean): String {
        // Shifts the instant by the zone offset, e.g. a UTC+2 zone subtracts 7,200,000 ms, so the
        // printed fields read as the input's UTC wall time.
        val localDate = if (!isInLocalTime) Date(date.time - localTimeZone.getOffset(date.time)) else date
        return dateFormat.format(localDate)
    }
}
