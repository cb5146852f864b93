/*
 * Formats the current local time as ddMMyyyyHHmmss, a 14-character, day-first timestamp string.
 */
package com.belrelia.paykit.common.utility

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun generateUniqueId(): String {
    val currentDate = Date()
    val dateFormat = SimpleDateFormat("ddMMyyyyHHmmss", Locale.getDefault())
    return dateFormat.format(currentDate)
}
