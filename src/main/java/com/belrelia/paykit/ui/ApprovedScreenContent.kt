/*
 * Wraps an approved screen state in a composable function object, so it can be passed wherever a
 * composable lambda is expected; invoking it draws ApprovedScreen for that state.
 */
package com.belrelia.paykit.ui

import androidx.compose.runtime.Composable
import com.belrelia.paykit.ui.screens.ApprovedScreen

internal class ApprovedScreenContent(
    private val screen: Screen.Approved
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The state given at construction is passed through unchanged.
        ApprovedScreen(screen)
    }
}
