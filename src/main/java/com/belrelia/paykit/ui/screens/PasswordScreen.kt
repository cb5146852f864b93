/*
 * Defines a password screen composable built on a ConstraintLayout that fills its parent, plus a
 * preview that renders the screen inside the app theme.
 */
package com.belrelia.paykit.ui.screens

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ConstraintLayout
import com.belrelia.paykit.ui.ui.theme.SDKPayServicesTheme

@Composable
fun PasswordScreen() {
    ConstraintLayout(
        modifier = Modifier.fillMaxSize(),
    ){

    }
}

@Preview(showBackground = true)
@Composable
fun PasswordScreenPreview() {
    // Wrapping the screen in SDKPayServicesTheme lets the preview pick up that theme's styling.
    SDKPayServicesTheme {
        PasswordScreen()
    }
}
