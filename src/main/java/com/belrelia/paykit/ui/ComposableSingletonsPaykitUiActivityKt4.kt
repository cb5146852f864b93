package com.belrelia.paykit.ui

import androidx.compose.runtime.Composable
import com.belrelia.paykit.ui.data.PaykitUiModel
import com.belrelia.paykit.ui.screens.PaymentMethodSelectionScreen

internal object ComposableSingletonsPaykitUiActivityKt4 {
    /**
     * Reads paymentMethods through .value during composition rather than collecting it with
     * lifecycle awareness.
     */
    val `lambda-1`: @Composable () -> Unit = {
        PaymentMethodSelectionScreen(
            PaykitUiModel.paymentMethods.value
        )
    }
}
