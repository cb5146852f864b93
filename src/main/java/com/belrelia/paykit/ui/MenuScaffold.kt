/*
 * Renders a menu state by passing the whole state to MenuScreen inside the shared PaykitScaffold,
 * with a close action that does nothing and the scaffold's default error flag.
 */
package com.belrelia.paykit.ui

import androidx.compose.runtime.Composable
import com.belrelia.paykit.ui.components.PaykitScaffold
import com.belrelia.paykit.ui.screens.MenuScreen

internal object MenuScaffold {

    @Composable
    operator fun invoke(screen: Screen.Menu) {
        PaykitScaffold(
            onClose = {},
            content = {
                MenuScreen(screen)
            },
        )
    }
}
