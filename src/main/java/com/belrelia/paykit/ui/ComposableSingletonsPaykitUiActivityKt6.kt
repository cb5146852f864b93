package com.belrelia.paykit.ui

import androidx.compose.runtime.Composable
import com.belrelia.paykit.ui.data.PaykitUiModel
import com.belrelia.paykit.ui.screens.MethodTypeSelectionScreen

internal object ComposableSingletonsPaykitUiActivityKt6 {
    /**
     * methodTypes is read through .value, not collected with lifecycle awareness.
     */
    val `lambda-1`: @Composable () -> Unit = {
        MethodTypeSelectionScreen(
            PaykitUiModel.methodTypes.value
        )
    }
}
