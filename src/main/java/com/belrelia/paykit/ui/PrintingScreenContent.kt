/*
 * Wraps PrintingScreen with the screen's message in a loading PaykitScaffold whose close handler
 * does nothing.
 */
package com.belrelia.paykit.ui

import androidx.compose.runtime.Composable

import com.belrelia.paykit.ui.components.PaykitScaffold
import com.belrelia.paykit.ui.screens.PrintingScreen

internal object PrintingScreenContent {
    @Composable
    operator fun invoke(screen: Screen.Printing) =
        PaykitScaffold(isLoading = true, onClose = {}) {
            PrintingScreen(screen.message)
        }
}
