/*
 * Renders the password step inside the shared PaykitScaffold, taking its body from
 * PasswordScreenContent, which receives no state.
 */
package com.belrelia.paykit.ui

import androidx.compose.runtime.Composable
import com.belrelia.paykit.ui.components.PaykitScaffold
import com.belrelia.paykit.ui.data.PaykitUiManager

internal object PasswordScaffold {

    @Composable
    operator fun invoke(password: Screen.Password) {
        PaykitScaffold(
            onClose = { PaykitUiManager.cancel() },
            content = { PasswordScreenContent() },
        )
    }
}
