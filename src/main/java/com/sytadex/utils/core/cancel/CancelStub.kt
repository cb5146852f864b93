/*
 * Placeholder ICancel for any Context type that holds no state and reports failure on every
 * execute.
 */
package com.sytadex.utils.core.cancel

import android.content.Context
import com.sytadex.utils.data.Result
import com.sytadex.utils.function.Consumer

class CancelStub<T : Context> : ICancel<T> {
    override fun initialize(context: T) {

    }

    /**
     * Calls the callback directly, before returning, with a failed Result carrying a fixed
     * message, and ignores params.
     */
    override fun execute(params: CancelParams, callback: Consumer<Result<CancelResponse>>) {
        callback.accept(Result.failure(Throwable("Rotina não implementada")))
    }

    override fun dispose() {

    }
}
