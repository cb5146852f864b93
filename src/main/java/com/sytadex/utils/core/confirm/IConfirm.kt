/*
 * Confirm operation contract: initialize with a context, execute with the outcome delivered
 * through the callback, and dispose.
 */
package com.sytadex.utils.core.confirm

import android.content.Context
import com.sytadex.utils.data.Result
import com.sytadex.utils.function.Consumer

interface IConfirm<T : Context> {
    fun initialize(context: T)

    fun execute(params: ConfirmParams, callback: Consumer<Result<ConfirmResponse>>)

    fun dispose()
}
