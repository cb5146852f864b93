package com.belrelia.paykit.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// Button content that draws nothing
internal val emptyButtonContent: @Composable RowScope.() -> Unit = {}
