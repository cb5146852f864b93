/*
 * Pairs a command name with the single or list payload it carries.
 */
package com.belrelia.paykit.common

data class CommandData(val command: String, val value: BitmapData) {
}
