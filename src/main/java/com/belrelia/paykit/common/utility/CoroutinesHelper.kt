/*
 * Wraps Continuation resumption so that an exception thrown by resume, such as resuming an already
 * resumed continuation, does not propagate; callers either get a callback or the exception is
 * silently ignored.
 */
package com.belrelia.paykit.common.utility

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Calls onExceptionCalled instead of rethrowing, and the caught exception itself is not passed to
 * it.
 */
fun <T> Continuation<T>.safeResume(value: T, onExceptionCalled: () -> Unit) {
    try {
        resume(value)
    } catch (e: Exception) {
        onExceptionCalled()
    }
}

fun <T> Continuation<T>.safeResumeWithException(exception: Throwable, onExceptionCalled: () -> Unit) {
    try {
        resumeWithException(exception)
    } catch (e: Exception) {
        onExceptionCalled()
    }
}

fun <T> Continuation<T>.safeResume(value: T) {
    try {
        resume(value)
    } catch (e: Exception) {
        // Swallows the exception
    }
}

fun <T> Continuation<T>.safeResumeWithException(exception: Throwable) {
    try {
        resumeWithException(exception)
    } catch (e: Exception) {
        // Swallows the exception
    }
}
