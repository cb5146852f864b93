/*
 * A composable object that draws PasswordScreen with no arguments when invoked.
 */
package com.belrelia.paykit.ui

import androidx.compose.runtime.Composable
import com.belrelia.paykit.ui.screens.PasswordScreen

internal object PasswordScreenContent {

    @Composable
    operator fun invoke() {
        PasswordScreen()
    }
}
