/*
 * Renders an input state inside the shared PaykitScaffold and shows InputScreen built from the
 * state's parameters.
 */
package com.belrelia.paykit.ui

import androidx.compose.runtime.Composable
import com.belrelia.paykit.ui.components.PaykitScaffold
import com.belrelia.paykit.ui.data.PaykitUiManager
import com.belrelia.paykit.ui.screens.InputScreen

internal object InputScaffold {

    @Composable
    operator fun invoke(input: Screen.Input) {
        PaykitScaffold(
            onClose = { PaykitUiManager.cancel() },
            content = {
                InputScreen(input.parameters)
            },
        )
    }
}
