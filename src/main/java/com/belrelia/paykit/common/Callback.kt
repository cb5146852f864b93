/*
 * A single-method interface that receives one result, so a Kotlin lambda can implement it.
 */
package com.belrelia.paykit.common

fun interface Callback<T> {
    fun execute(result: T)
}
