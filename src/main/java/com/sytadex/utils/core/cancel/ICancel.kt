/*
 * Cancel operation contract: initialize with a context, execute with outcome delivered through the
 * callback, and dispose.
 */
package com.sytadex.utils.core.cancel

import android.content.Context
import com.sytadex.utils.data.Result
import com.sytadex.utils.function.Consumer

interface ICancel<T : Context> {
    fun initialize(context: T)

    fun execute(params: CancelParams, callback: Consumer<Result<CancelResponse>>)

    fun dispose()
}
