package com.belrelia.paykit.ui

import com.belrelia.paykit.ui.data.PaykitUiManager

internal object ComposableSingletonsPaykitUiActivityKt5_1 : Function0<Unit> {
    /**
     * Back from payment method selection leaves the flow entirely.
     */
    override fun invoke() = PaykitUiManager.exit()
}
