/*
 * Renders the insert-card screen inside PaykitScaffold and shows the screen's message; closing the
 * scaffold calls PaykitUiManager.exit.
 */
package com.belrelia.paykit.ui

import androidx.compose.runtime.Composable

import com.belrelia.paykit.ui.components.PaykitScaffold
import com.belrelia.paykit.ui.data.PaykitUiManager
import com.belrelia.paykit.ui.screens.InsertCardScreen

/**
 * Takes the screen so that its message reaches the composable.
 */
val insertCardLambda: @Composable (Screen.InsertCard) -> Unit = { screen ->
    PaykitScaffold(onClose = { PaykitUiManager.exit() }) {
        InsertCardScreen(screen.message)
    }
}
