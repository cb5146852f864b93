/*
 * Holds the composable lambdas that draw each navigation route and the content and back-action
 * pieces they share. A route lambda receives its Screen value. Several routes wrap a content
 * lambda in PaykitScaffold along with a back handler. The back handlers either leave the flow
 * through PaykitUiManager.exit() or step back through PaykitUiManager.back(). Routes whose
 * composables live elsewhere only forward their Screen argument.
 */
package com.belrelia.paykit.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belrelia.paykit.ui.components.PaykitScaffold
import com.belrelia.paykit.ui.data.PaykitUiManager
import com.belrelia.paykit.ui.data.PaykitUiModel
import com.belrelia.paykit.ui.screens.AmountDefinitionScreen
import com.belrelia.paykit.ui.screens.DebugInfoText
import com.belrelia.paykit.ui.screens.InstalmentSelectionScreen
import com.belrelia.paykit.ui.screens.MethodTypeSelectionScreen
import com.belrelia.paykit.ui.screens.PaymentMethodSelectionScreen

// The content of each route of the graph, and the pieces the route contents are built from.
internal object ComposableSingletonsPaykitUiActivityKt {

  internal val insertCardRoute: @Composable (Screen.InsertCard) -> Unit = insertCardLambda

  internal val printingRoute: @Composable (Screen.Printing) -> Unit = { PrintingScreenContent(it) }

  internal val menuRoute: @Composable (Screen.Menu) -> Unit = { MenuScaffold(it) }

  internal val inputRoute: @Composable (Screen.Input) -> Unit = { InputScaffold(it) }

  internal val errorRoute: @Composable (Screen.Error) -> Unit = { ErrorScaffold(it) }

  internal val removeCardRoute: @Composable (Screen.RemoveCard) -> Unit = { RemoveCardScaffold(it) }

  internal val passwordContent: @Composable () -> Unit = { PasswordScreenContent() }

  internal val passwordRoute: @Composable (Screen.Password) -> Unit = { PasswordScaffold(it) }

  /**
   * ApprovedScreenContent(screen) returns a composable, which is invoked right away inside the
   * scaffold. Back here exits the whole flow instead of returning to an earlier route.
   */
  internal val approvedRoute: @Composable (Screen.Approved) -> Unit = { screen ->
    PaykitScaffold(
      showBackIcon = true,
      onBack = { PaykitUiManager.exit() },
      content = { ApprovedScreenContent(screen)() }
    )
  }

  internal val amountDefinitionContent: @Composable () -> Unit = {
    AmountDefinitionScreen()
  }

  /**
   * The body reads amountDefinitionBack only when it is composed. By then every property of the
   * object is initialized, so the later declaration causes no problem.
   */
  internal val amountDefinitionRoute: @Composable (Screen.AmountDefinition) -> Unit = {
    PaykitScaffold(
      showBackIcon = true,
      onBack = amountDefinitionBack,
      content = amountDefinitionContent
    )
  }

  internal val amountDefinitionBack: () -> Unit = { PaykitUiManager.exit() }

  /**
   * Reads the current value of paymentMethods when this composes and passes that list to the
   * screen.
   */
  internal val paymentMethodSelectionContent: @Composable () -> Unit = {
    PaymentMethodSelectionScreen(
      PaykitUiModel.paymentMethods.value
    )
  }

  /**
   * No showBackIcon argument is passed here, so the scaffold's default applies. Back still exits
   * the flow.
   */
  internal val paymentMethodSelectionRoute: @Composable (Screen.PaymentMethodSelection) -> Unit = {
    PaykitScaffold(
      onBack = paymentMethodSelectionBack,
      content = paymentMethodSelectionContent
    )
  }

  internal val paymentMethodSelectionBack: () -> Unit = { PaykitUiManager.exit() }

  internal val methodTypeSelectionContent: @Composable () -> Unit = {
    MethodTypeSelectionScreen(
      PaykitUiModel.methodTypes.value
    )
  }

  internal val methodTypeSelectionRoute: @Composable (Screen.MethodTypeSelection) -> Unit = {
    PaykitScaffold(
      onBack = methodTypeSelectionBack,
      content = methodTypeSelectionContent
    )
  }

  /**
   * Unlike the other back handlers, this one calls back() instead of exit(), so leaving method
   * type selection returns to the previous route.
   */
  internal val methodTypeSelectionBack: () -> Unit = { PaykitUiManager.back() }

  internal val instalmentSelectionContent: @Composable () -> Unit = {
    InstalmentSelectionScreen()
  }

  /**
   * This one receives ColumnScope, so it can only be used as the content of a Column.
   * State is collected only while the lifecycle is at least STARTED, so updates pause in the
   * background.
   */
  internal val debugMessageContent: @Composable ColumnScope.() -> Unit = {
    val paykitUiState by PaykitUiModel.paykitUiState.collectAsStateWithLifecycle()
    paykitUiState.debugMessage?.let {
      // When debugMessage is null, nothing is drawn.
      DebugInfoText(value = it)
    }
  }
}
