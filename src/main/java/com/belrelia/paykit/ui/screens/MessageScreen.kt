/*
 * Shows a single message filling the screen, centred both across and down.
 */
package com.belrelia.paykit.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.belrelia.paykit.ui.components.BrandText
import com.belrelia.paykit.ui.ui.theme.SDKPayServicesTheme

@Composable
fun MessageScreen(message: String) {
    // SpaceAround puts equal space before and after each child, so with only one child the message
    // lands in the vertical centre.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.SpaceAround,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        BrandText(text = message)

    }
}

/**
 * Previews the screen inside the app theme with sample text.
 */
@Preview(showBackground = true)
@Composable
fun MessageScreenInnerPreview() {
    SDKPayServicesTheme {
        MessageScreen("Aguarde 1234")
    }
}
