/*
 * Renders an error state inside the shared PaykitScaffold with its error flag set, and passes the
 * state's message to ErrorScreen as the body; the close action does nothing.
 */
package com.belrelia.paykit.ui

import androidx.compose.runtime.Composable
import com.belrelia.paykit.ui.components.PaykitScaffold
import com.belrelia.paykit.ui.screens.ErrorScreen

internal object ErrorScaffold {

    @Composable
    operator fun invoke(screen: Screen.Error) {
        PaykitScaffold(
            onClose = { },
            isError = true,
            content = {
                ErrorScreen(screen.message)
            },
        )
    }
}
