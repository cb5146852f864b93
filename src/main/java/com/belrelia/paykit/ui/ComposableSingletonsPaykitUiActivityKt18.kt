package com.belrelia.paykit.ui

import androidx.compose.runtime.Composable
import com.belrelia.paykit.ui.components.PaykitScaffold
import com.belrelia.paykit.ui.data.PaykitUiManager

internal object ComposableSingletonsPaykitUiActivityKt18 {
    /**
     * Approved screen shows the back arrow, but pressing it exits the whole flow; the screen is
     * passed through to the content.
     */
    val `lambda-1`: @Composable (Screen.Approved) -> Unit = { screen ->
        PaykitScaffold(
            showBackIcon = true,
            onBack = { PaykitUiManager.exit() },
            content = { ApprovedScreenContent(screen)() }
        )
    }
}
