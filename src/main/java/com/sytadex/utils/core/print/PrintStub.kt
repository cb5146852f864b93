package com.sytadex.utils.core.print

import android.content.Context
import com.sytadex.utils.data.Result
import com.sytadex.utils.function.Consumer

/**
 * Placeholder print that always fails, so callers see printing is unavailable.
 */
class PrintStub<T : Context> : IPrint<T> {
    override fun initialize(context: T) {

    }

    override fun execute(params: PrintParams, callback: Consumer<Result<PrintResponse>>) {
        callback.accept(Result.failure(Throwable("Rotina não implementada")))
    }

    override fun dispose() {

    }
}
