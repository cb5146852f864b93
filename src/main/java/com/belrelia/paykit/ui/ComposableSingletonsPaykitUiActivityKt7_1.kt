package com.belrelia.paykit.ui

import com.belrelia.paykit.ui.data.PaykitUiManager

internal object ComposableSingletonsPaykitUiActivityKt7_1 : Function0<Unit> {
    /**
     * Unlike the other back handlers, this steps back one screen instead of exiting.
     */
    override fun invoke() = PaykitUiManager.back()
}
