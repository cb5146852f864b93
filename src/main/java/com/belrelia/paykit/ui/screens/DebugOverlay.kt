/*
 * Draws a translucent black panel in the bottom-left corner of the available space, headed by a
 * fixed title, with caller-supplied rows of white text below it. DebugOverlay supplies the panel
 * and its column scope, DebugInfoText formats one row, and the preview shows both together.
 */
package com.belrelia.paykit.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
internal fun DebugOverlay(
    modifier: Modifier = Modifier,
    isVisible: () -> Boolean,
    content: @Composable ColumnScope.() -> Unit
) {
    // The lambda is read during composition; when it returns false nothing at all is emitted, not
    // even the outer Box.
    if (isVisible()) {
        // fillMaxSize gives BottomStart alignment room to push the panel into the corner.
        Box(
            modifier = modifier.fillMaxSize().padding(8.dp),
            contentAlignment = Alignment.BottomStart
        ) {
            // Background comes before padding, so the dark fill also covers the inner 8dp padding.
            Column(
                modifier = Modifier.background(Color.Black.copy(alpha = 0.6f)).padding(8.dp)
            ) {
                Text(
                    text = "DEBUG INFO",
                    color = Color.White,
                    style = MaterialTheme.typography.titleSmall,
                    modifier = Modifier.padding(bottom = 4.dp)
                )

                // Runs inside the Column, so caller rows stack beneath the title.
                content()
            }
        }
    }
}

@Composable
internal fun DebugInfoText(label: String? = null, value: String) {
    // A label "FPS" with value "60" shows "FPS: 60"; a null label shows only the value.
    Text(
        text = if (label != null) "$label: $value" else value,
        color = Color.White,
        style = MaterialTheme.typography.bodySmall
    )
}

@Preview
@Composable
fun DebugOverlayPreview() {
    MaterialTheme {
        DebugOverlay(
            isVisible = { true },
            modifier = Modifier.fillMaxSize(),
            content = {
                DebugInfoText(label = "Debug Info", value = "This is a debug overlay.")
            }
        )
    }
}
