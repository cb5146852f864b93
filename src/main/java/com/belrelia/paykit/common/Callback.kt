package com.belrelia.paykit.common

/**
 * Receives a single result of type T through execute.
 */
interface Callback<T> {
    fun execute(result: T)
}
