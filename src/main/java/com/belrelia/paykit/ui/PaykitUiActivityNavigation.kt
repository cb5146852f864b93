/*
 * Collects PaykitUiModel navigation events and turns each one into changes to caller-owned state
 * or NavHostController moves. Dialog events fill the alert or confirmation text. Navigation events
 * replace the current screen and navigate only when the unique route differs. Back pops one entry
 * and resets the screen to Processing, and processing-message events update the shared text. The
 * function suspends while the flow is collected, so it has to run inside a coroutine.
 */
package com.belrelia.paykit.ui

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

import com.belrelia.paykit.config.Log
import com.belrelia.paykit.ui.data.PaykitUiModel

suspend internal fun collectNavigationEvents(
    navHostController: NavHostController,
    alertTextState: MutableState<String?>,
    confirmationTextState: MutableState<String?>,
    currentScreenState: MutableState<Screen>,
    startDestination: String,
    processingMessageState: MutableState<String>
) {
    PaykitUiModel.navigationEvent.collect { event ->
        Log.i("PaykitUiActivity", "Navegando para $event")
        // Every event first clears both dialogs, so at most one dialog shows and any navigation
        // hides an open one.
        alertTextState.value = null
        confirmationTextState.value = null
        when (event) {
            is UIEvent.AlertDialog -> {
                alertTextState.value = event.message
            }

            is UIEvent.ConfirmationDialog -> {
                confirmationTextState.value = event.message
            }

            is UIEvent.Navigation -> {
                Log.i("PaykitUiActivity", "Rota corrente: ${currentScreenState.value.route}, nova rota: ${event.screen.route}")
                Log.d("PaykitUiActivity", "Comparação de rotas únicas: '${currentScreenState.value.uniqueRoute}' != '${event.screen.uniqueRoute}' = ${currentScreenState.value.uniqueRoute != event.screen.uniqueRoute}")

                // Marca que passou pela senha
                if (currentScreenState.value is Screen.Password && event.screen !is Screen.Password) {
                    // When operationParameters holds null, no flag is recorded.
                    PaykitUiModel.operationParameters.value?.pastPasswordInput = true
                }

                // Compara rotas únicas para decidir se navega; a screen on the same route (new menu
                // options, another QR code) still replaces the data shown.
                val newRoute = currentScreenState.value.uniqueRoute != event.screen.uniqueRoute
                currentScreenState.value = event.screen
                if (newRoute) {
                    navHostController.navigate(event.screen.route) {
                        // The stack is popped down to the start destination, which is kept, before
                        // the push, so it holds at most the start plus the new screen;
                        // launchSingleTop prevents a duplicate top entry.
                        popUpTo(startDestination) { inclusive = false }
                        launchSingleTop = true
                        restoreState = false
                    }
                }
            }

            is UIEvent.Back -> {
                // Only the start destination lies below any screen, so that is what shows next.
                navHostController.popBackStack()
                currentScreenState.value = Screen.Processing
            }

            is UIEvent.SetProcessingMessage -> {
                Log.d("PaykitUiActivity", "SetProcessingMessage recebido: '${event.message}' (anterior: '${processingMessageState.value}')")
                processingMessageState.value = event.message
            }
        }
    }
}
