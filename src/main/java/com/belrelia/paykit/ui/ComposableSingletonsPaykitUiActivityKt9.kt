package com.belrelia.paykit.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belrelia.paykit.ui.data.PaykitUiModel
import com.belrelia.paykit.ui.screens.DebugInfoText

internal object ComposableSingletonsPaykitUiActivityKt9 {
    /**
     * State is collected only while the lifecycle is at least STARTED, so updates pause in the
     * background.
     */
    val `lambda-1`: @Composable ColumnScope.() -> Unit = {
        val paykitUiState by PaykitUiModel.paykitUiState.collectAsStateWithLifecycle()
        paykitUiState.debugMessage?.let {
            // Nothing is drawn when debugMessage is null.
            DebugInfoText(value = it)
        }
    }
}
