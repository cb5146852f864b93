package com.belrelia.paykit.ui

import androidx.compose.runtime.Composable
import com.belrelia.paykit.ui.screens.InstalmentSelectionScreen

internal object ComposableSingletonsPaykitUiActivityKt8 {
    /**
     * Instalment step content; takes no arguments and reads no screen data.
     */
    val `lambda-1`: @Composable () -> Unit = {
        InstalmentSelectionScreen()
    }
}
