/*
 * Placeholder IKiosk that holds no state and, unlike the cancel and confirm stubs, reports success
 * on every execute.
 */
package com.sytadex.utils.core.kiosk

import android.content.Context
import com.sytadex.utils.data.Result
import com.sytadex.utils.function.Consumer

class KioskStub : IKiosk<Context> {
    override fun initialize(context: Context) {

    }

    /**
     * Ignores params and returns success with status true and a fixed message, so this call never
     * fails.
     */
    override fun execute(params: KioskParams, callback: Consumer<Result<KioskResponse>>) {
        callback.accept(Result.success(KioskResponse(status = true, message = "Rotina ignorada pois não foi implementada")))
    }

    override fun dispose() {

    }
}
