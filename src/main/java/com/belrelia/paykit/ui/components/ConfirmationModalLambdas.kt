/*
 * Stores composable lambdas: row-scoped yes/no labels, empty content, and one
 * ConfirmationModalInner call.
 */
package com.belrelia.paykit.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

// Content that draws nothing
internal val emptyContent: @Composable () -> Unit = {}

/**
 * The RowScope receiver lets this label fill a row-scoped content slot.
 */
internal val yesButtonContent: @Composable RowScope.() -> Unit = {
    Text("Sim", fontSize = 22.sp)
}

internal val noButtonContent: @Composable RowScope.() -> Unit = {
    Text("Não", fontSize = 22.sp)
}

/**
 * Both empty lambdas make any callback a no-op.
 */
internal val cancelOperationPreview: @Composable () -> Unit = {
    ConfirmationModalInner("Cancelar a operação?", {}, {})
}
