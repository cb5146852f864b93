/*
 * Renders the card-removal state inside the shared PaykitScaffold with its error flag set, showing
 * the state's message through RemoveCardScreen; the close action does nothing.
 */
package com.belrelia.paykit.ui

import androidx.compose.runtime.Composable
import com.belrelia.paykit.ui.components.PaykitScaffold
import com.belrelia.paykit.ui.screens.RemoveCardScreen

internal object RemoveCardScaffold {

    @Composable
    operator fun invoke(screen: Screen.RemoveCard) {
        PaykitScaffold(
            onClose = { },
            isError = true,
            content = {
                RemoveCardScreen(screen.message)
            },
        )
    }
}
