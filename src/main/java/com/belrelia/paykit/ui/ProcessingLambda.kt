/*
 * Builds the Processing screen composable from a shared message state and shows it inside
 * PaykitScaffold, whose close action calls PaykitUiManager.exit.
 */
package com.belrelia.paykit.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.belrelia.paykit.ui.components.PaykitScaffold
import com.belrelia.paykit.ui.data.PaykitUiManager
import com.belrelia.paykit.ui.screens.ProcessingScreen

fun processingLambda(processingMessageState: MutableState<String>): @Composable (Screen.Processing) -> Unit = { _ ->
    PaykitScaffold(onClose = { PaykitUiManager.exit() }) {
        // The state is read during composition, so SetProcessingMessage updates recompose the
        // text.
        ProcessingScreen(processingMessageState.value)
    }
}
