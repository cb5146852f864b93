package com.belrelia.paykit.ui

import androidx.compose.runtime.Composable
import com.belrelia.paykit.ui.components.PaykitScaffold

internal object ComposableSingletonsPaykitUiActivityKt5 {
    /**
     * showBackIcon is not passed, so the scaffold's default applies; back still exits the flow.
     */
    val `lambda-1`: @Composable (Screen.PaymentMethodSelection) -> Unit = {
        PaykitScaffold(
            onBack = ComposableSingletonsPaykitUiActivityKt5_1,
            content = ComposableSingletonsPaykitUiActivityKt.lambda12
        )
    }
}
