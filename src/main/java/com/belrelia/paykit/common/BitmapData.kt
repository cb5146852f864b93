/*
 * Holds a command's payload as either one string or a list of strings.
 */
package com.belrelia.paykit.common

sealed class BitmapData {
    data class ListData(val data: List<String>) : BitmapData()
    data class SingleData(val data: String) : BitmapData()
}
