/*
 * Builds the root of the paykit UI from remembered alert, confirmation and processing texts and
 * the current screen. A collector started in a LaunchedEffect gets the nav controller and each of
 * these states. The dialogs and the nav graph read the same state objects. Operation parameters
 * and the nav controller go down as composition locals around the theme, the dialogs, the NavHost
 * and a debug overlay.
 */
package com.belrelia.paykit.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController

import com.belrelia.paykit.ui.components.AlertDialog
import com.belrelia.paykit.ui.components.ConfirmationDialog
import com.belrelia.paykit.ui.components.LocalOperationParameters
import com.belrelia.paykit.ui.data.PaykitUiModel
import com.belrelia.paykit.ui.screens.DebugOverlay
import com.belrelia.paykit.ui.ui.theme.SDKPayServicesTheme

internal object PaykitUiActivityNavContent {
    @Composable
    operator fun invoke() {
        val navController = rememberNavController()
        // Starts as null and is read by AlertDialog on each recomposition, while the collector
        // holds the same state object.
        val alertText = remember { mutableStateOf<String?>(null) }
        val confirmationText = remember { mutableStateOf<String?>(null) }
        val processingText = remember { mutableStateOf("") }
        val currentScreen = remember { mutableStateOf<Screen>(Screen.Processing) }
        // Remembered so the NavHost start route stays fixed across recompositions, and the
        // collector is given the same route.
        val startDestination = remember { Screen.Processing.route }

        // The collector restarts only when PaykitUiModel.navigationEvent changes and is cancelled
        // when this composable leaves composition.
        LaunchedEffect(PaykitUiModel.navigationEvent) {
            collectNavigationEvents(
                navHostController = navController,
                alertTextState = alertText,
                confirmationTextState = confirmationText,
                currentScreenState = currentScreen,
                startDestination = startDestination,
                processingMessageState = processingText
            )
        }

        // Screens see the operationParameters value that is read during composition through
        // LocalOperationParameters.
        CompositionLocalProvider(LocalOperationParameters provides PaykitUiModel.operationParameters.value) {
            // Screens get the controller from LocalNavController instead of parameters.
            CompositionLocalProvider(LocalNavController provides navController) {
                SDKPayServicesTheme {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.TopStart
                    ) {
                        com.belrelia.paykit.ui.components.AlertDialog(alertText.value)
                        ConfirmationDialog(confirmationText.value)

                        // PaykitNavGraph gets processingText, currentScreen and the controller,
                        // the same objects passed to the collector.
                        NavHost(
                            navController = navController,
                            startDestination = startDestination,
                            modifier = Modifier.fillMaxSize(),
                            builder = PaykitNavGraph(
                                processingMessage = processingText,
                                currentScreen = currentScreen,
                                navHostController = navController
                            )
                        )
                    }

                    // Drawn above the whole Box, not as part of its content
                    DebugOverlay(isVisible = PaykitUiDebuggable, content = ComposableSingletonsPaykitUiActivityKt.debugMessageContent)
                }
            }
        }
    }
}
