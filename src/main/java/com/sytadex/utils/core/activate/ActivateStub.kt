/*
 * Activation implementation that performs no work. initialize and dispose do nothing, so they can
 * be called in any order or skipped.
 */
package com.sytadex.utils.core.activate

import android.content.Context
import com.sytadex.utils.data.Result
import com.sytadex.utils.function.Consumer

internal class ActivateStub<T : Context> : IActivate<T> {
    override fun execute(
        params: ActivateParams,
        callback: Consumer<Result<ActivateResponse>>,
    ) {
        // The callback runs synchronously on the caller's thread before execute returns, and
        // params is ignored.
        callback.accept(
            Result.success(
                ActivateResponse(
                    status = true,
                    message = "Rotina ignorada pois não foi implementada"
                )
            )
        )
    }

    override fun dispose() {
        // NOOP
    }

    override fun initialize(context: T) {
        // NOOP
    }
}
