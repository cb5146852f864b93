package com.belrelia.paykit.ui

import androidx.compose.runtime.Composable
import com.belrelia.paykit.ui.components.PaykitScaffold

internal object ComposableSingletonsPaykitUiActivityKt3 {
    /**
     * Amount screen shows the back arrow, and pressing it exits the flow. The screen argument is
     * not used.
     */
    val `lambda-1`: @Composable (Screen.AmountDefinition) -> Unit = {
        PaykitScaffold(
            showBackIcon = true,
            onBack = ComposableSingletonsPaykitUiActivityKt3_1,
            content = ComposableSingletonsPaykitUiActivityKt.lambda10
        )
    }
}
