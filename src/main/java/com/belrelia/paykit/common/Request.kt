/*
 * Base for operations taking parameters P and delivering an R to a callback.
 */
package com.belrelia.paykit.common

abstract class Request<P, R>(val parameters: P) {
    abstract fun execute(callback: (R) -> Unit)
}
