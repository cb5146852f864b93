package com.belrelia.paykit.ui

import androidx.compose.runtime.Composable
import com.belrelia.paykit.ui.components.PaykitScaffold

internal object ComposableSingletonsPaykitUiActivityKt7 {
    /**
     * Uses the scaffold's default back icon setting; back returns to the previous screen.
     */
    val `lambda-1`: @Composable (Screen.MethodTypeSelection) -> Unit = {
        PaykitScaffold(
            onBack = ComposableSingletonsPaykitUiActivityKt7_1,
            content = ComposableSingletonsPaykitUiActivityKt.lambda14
        )
    }
}
