/*
 * Shows a full-screen error state: ErrorScreen fills the space with a ConstraintLayout and centers
 * the given message in large, center-aligned brand text, and the preview renders it inside the app
 * theme.
 */
package com.belrelia.paykit.ui.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.belrelia.paykit.ui.components.BrandText
import com.belrelia.paykit.ui.ui.theme.SDKPayServicesTheme

@Composable
fun ErrorScreen(message: String) {
    ConstraintLayout(
        modifier = Modifier.fillMaxSize()
    ) {
        // The reference lets constrainAs center the text to the parent both horizontally and
        // vertically.
        val text = createRef()

        // The 16dp horizontal padding keeps long, wrapped messages away from the screen edges.
        BrandText(
            text = message,
            modifier = Modifier
                .constrainAs(text) { centerTo(parent) }
                .padding(PaddingValues(horizontal = 16.dp)),
            fontSize = 26.sp,
            textAlign = TextAlign.Center
        )
    }
}


@Preview
@Composable
fun ErrorScreenInnerPreview() {
    SDKPayServicesTheme {
        // Renders a sample message for the design preview.
        ErrorScreen("Error")
    }
}
