package com.belrelia.paykit.ui

import com.belrelia.paykit.ui.data.PaykitUiManager

internal object ComposableSingletonsPaykitUiActivityKt3_1 : Function0<Unit> {
    /**
     * Back handler for the amount step; leaves the whole flow.
     */
    override fun invoke() = PaykitUiManager.exit()
}
