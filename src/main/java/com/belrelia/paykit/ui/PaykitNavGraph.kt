/*
 * Builds the payment UI's navigation graph as a function that is handed a NavGraphBuilder and
 * registers one composable destination per Screen type. Each destination's route is the Screen
 * class's JVM name, and its body reads the shared currentScreen state and draws only when that
 * state holds the matching type. Most destinations use ready-made content; the QR code and
 * instalment routes build their scaffold here, and the processing and QR routes read the shared
 * processingMessage text.
 */
package com.belrelia.paykit.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.belrelia.paykit.ui.components.PaykitScaffold
import com.belrelia.paykit.ui.data.PaykitUiManager
import com.belrelia.paykit.ui.screens.QrCodeScreen

internal class PaykitNavGraph(
    private val processingMessage: MutableState<String>,
    private val currentScreen: MutableState<Screen>,
    private val navHostController: NavHostController,
) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        // Each call adds one destination; the type argument alone sets both its route and the
        // screen type it accepts.
        builder.screenRoute<Screen.Processing>(
            content = processingLambda(processingMessage)
        )
        builder.screenRoute<Screen.InsertCard>(content = ComposableSingletonsPaykitUiActivityKt.insertCardRoute)
        builder.screenRoute<Screen.Printing>(content = ComposableSingletonsPaykitUiActivityKt.printingRoute)
        builder.screenRoute<Screen.Menu>(content = ComposableSingletonsPaykitUiActivityKt.menuRoute)
        builder.screenRoute<Screen.Input>(content = ComposableSingletonsPaykitUiActivityKt.inputRoute)
        // The message comes from the shared processingMessage state, while the QR data,
        // contactless flag and timeout come from the Screen.QrCode instance itself.
        builder.screenRoute<Screen.QrCode> { screen ->
            PaykitScaffold(
                onBack = ApprovedScreenOnClose,
            ) {
                QrCodeScreen(
                    message = processingMessage.value,
                    qrCode = screen.qrCode,
                    contactless = screen.contactless,
                    timeout = screen.timeout,
                )
            }
        }
        builder.screenRoute<Screen.Error>(content = ComposableSingletonsPaykitUiActivityKt.errorRoute)
        builder.screenRoute<Screen.RemoveCard>(content = ComposableSingletonsPaykitUiActivityKt.removeCardRoute)
        builder.screenRoute<Screen.Password>(content = ComposableSingletonsPaykitUiActivityKt.passwordRoute)
        builder.screenRoute<Screen.Approved>(content = ComposableSingletonsPaykitUiActivityKt.approvedRoute)
        builder.screenRoute<Screen.AmountDefinition>(content = ComposableSingletonsPaykitUiActivityKt.amountDefinitionRoute)
        builder.screenRoute<Screen.PaymentMethodSelection>(content = ComposableSingletonsPaykitUiActivityKt.paymentMethodSelectionRoute)
        builder.screenRoute<Screen.MethodTypeSelection>(content = ComposableSingletonsPaykitUiActivityKt.methodTypeSelectionRoute)
        // Back here answers Back, so the flow returns to the method selection.
        builder.screenRoute<Screen.InstalmentsSelection> {
            PaykitScaffold(
                onBack = { PaykitUiManager.back() },
            ) {
                ComposableSingletonsPaykitUiActivityKt.instalmentSelectionContent()
            }
        }
    }

    // Registers a route named after T that renders content only while the current screen is a T.
    private inline fun <reified T : Screen> NavGraphBuilder.screenRoute(
        noinline content: @Composable (T) -> Unit,
    ) {
        // The route string is T's JVM class name, so navigating to a screen needs exactly that
        // string.
        composable(
            route = T::class.java.name,
        ) {
            val screen = currentScreen.value
            // Comparing class names guards the cast below: if the host shows this route while
            // currentScreen already holds another type, the destination draws nothing instead of
            // throwing ClassCastException.
            if (screen::class.java.name == T::class.java.name) {
                content(screen as T)
            }
        }
    }
}
