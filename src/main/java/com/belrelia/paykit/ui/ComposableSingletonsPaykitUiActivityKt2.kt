package com.belrelia.paykit.ui

import androidx.compose.runtime.Composable
import com.belrelia.paykit.ui.screens.AmountDefinitionScreen

internal object ComposableSingletonsPaykitUiActivityKt2 {
    /**
     * Amount step content; takes no arguments and reads no screen data here.
     */
    val `lambda-1`: @Composable () -> Unit = {
        AmountDefinitionScreen()
    }
}
