package com.sytadex.utils.core.print

import android.content.Context
import com.sytadex.utils.data.Result
import com.sytadex.utils.function.Consumer

/**
 * Lifecycle: initialize with a context, execute, then dispose.
 */
interface IPrint<T : Context> {
    fun initialize(context: T)

    /**
     * Results come through the callback, never as a return value.
     */
    fun execute(params: PrintParams, callback: Consumer<Result<PrintResponse>>)

    fun dispose()
}
