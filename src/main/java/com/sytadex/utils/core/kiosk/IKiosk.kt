/*
 * Kiosk operation contract: initialize with a context, execute with the outcome delivered through
 * the callback, and dispose.
 */
package com.sytadex.utils.core.kiosk

import android.content.Context
import com.sytadex.utils.data.Result
import com.sytadex.utils.function.Consumer

interface IKiosk<T : Context> {
    fun initialize(context: T)

    fun execute(params: KioskParams, callback: Consumer<Result<KioskResponse>>)

    fun dispose()
}
