/*
 * Placeholder IConfirm bound to plain Context that holds no state and reports failure on every
 * execute.
 */
package com.sytadex.utils.core.confirm

import android.content.Context
import com.sytadex.utils.data.Result
import com.sytadex.utils.function.Consumer

class ConfirmStub : IConfirm<Context> {
    override fun initialize(context: Context) {

    }

    /**
     * Calls the callback directly, before returning, with a failed Result carrying a fixed
     * message, and ignores params.
     */
    override fun execute(params: ConfirmParams, callback: Consumer<Result<ConfirmResponse>>) {
        callback.accept(Result.failure(Throwable("Rotina não implementada")))
    }

    override fun dispose() {

    }
}
