package com.belrelia.paykit.ui.components

import androidx.compose.runtime.Composable

// Credit card button with a "5X" badge
internal val creditCardButtonPreview: @Composable () -> Unit = {
        CircleIconButton(
            text = "Credit Card",
            onClick = {},
            circleText = "5X"
        )
}
