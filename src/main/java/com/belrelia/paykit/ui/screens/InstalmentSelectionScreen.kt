/*
 * Shows a screen where the user picks an instalment count and confirms it. The current choice is
 * kept in local Compose state, and each row in the list shows either the amount per instalment or
 * an interest label. The confirm button sends the chosen count to PaykitUiModel.uiResponse on a
 * background coroutine. The parameters default to the value PaykitUiModel.operationParameters
 * holds when the screen is called, and the preview passes in fixed ones.
 */
package com.belrelia.paykit.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.belrelia.paykit.ui.OperationParameters
import com.belrelia.paykit.ui.OperationType
import com.belrelia.paykit.ui.R
import com.belrelia.paykit.ui.UIResponse
import com.belrelia.paykit.ui.components.CircleIconButton
import com.belrelia.paykit.ui.data.PaykitUiModel
import com.belrelia.paykit.ui.ui.theme.SDKPayServicesTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * Sets the highest count offered, so the list has MAX_INSTALLMENTS - 1 rows; with 36 that means 35
 * rows, from 2X to 36X.
 */
const val MAX_INSTALLMENTS = 36

/**
 * The default argument is read again on every call that omits it, so the screen follows whatever
 * operationParameters holds at that moment.
 */
@Composable
fun InstalmentSelectionScreen(parameters: OperationParameters? = PaykitUiModel.operationParameters.value) {
    val context = LocalContext.current

    ConstraintLayout(Modifier
        .fillMaxSize()) {
        val title = createRef()
        val listFrame = createRef()
        val okBtn = createRef()
        val listState = rememberLazyListState()
        // Null means nothing is chosen yet, which keeps the confirm button disabled; the choice is
        // lost when this composable leaves the composition.
        var selectedNumberOfInstallments: Int? by remember { mutableStateOf<Int?>(null) }
        Text(text = context.getString(R.string.escolha_parcela),
            modifier = Modifier.constrainAs(title) {
                top.linkTo(parent.top, 16.dp)
                centerHorizontallyTo(parent)
            },
            fontSize = 17.sp
        )
        Button(onClick = {
            selectedNumberOfInstallments?.let {
                // emit is a suspending call, so it needs a coroutine; this new scope is not tied
                // to the composition, so leaving the screen does not cancel the send.
                CoroutineScope(Dispatchers.IO).launch {
                    PaykitUiModel.uiResponse.emit(UIResponse.InstallmentsSelected(installments = it))
                }
            }
        },
            modifier = Modifier.constrainAs(okBtn) {
                bottom.linkTo(parent.bottom, 64.dp)
                start.linkTo(parent.start, 32.dp)
                end.linkTo(parent.end, 48.dp)
                width = Dimension.fillToConstraints
            },
            enabled = selectedNumberOfInstallments != null) {
            Text("Ok, confirmar")
        }
        Box(modifier = Modifier
            .padding(horizontal = 32.dp)
            .constrainAs(listFrame) {
                top.linkTo(title.bottom, 32.dp)
                bottom.linkTo(okBtn.top, 16.dp)
                // Stretches the list to fill the space between the title and the button, so the
                // list scrolls rather than pushing the button off screen.
                height = Dimension.fillToConstraints
            }
        ) {
            LazyColumn(modifier = Modifier
                .fillMaxSize()
                .padding(end = 16.dp), state = listState) {
                // Options run from 2x up to MAX_INSTALLMENTS
                items(MAX_INSTALLMENTS - 1) { index ->
                    val installmentNumber = index + 2
                    // With interest, the row shows only a label; otherwise the amount is divided
                    // by the count and rounded half-up to two decimals, for example 300 / 7 =
                    // 42.857, shown as 42.86. If parameters or amount is null, the row shows an
                    // empty string. Tapping a row stores its count, and that row is then drawn as
                    // selected.
                    CircleIconButton(text = if(parameters?.withInterest == true) "+ juros" else {
                        (parameters?.amount?.divide(BigDecimal(installmentNumber), 2, RoundingMode.HALF_UP))?.let {
                            // Uses Brazilian Portuguese currency formatting, with a comma as the
                            // decimal separator and a space added after the symbol.
                            val format = NumberFormat.getCurrencyInstance(Locale("pt", "BR")) as DecimalFormat
                            format.positivePrefix = "${format.currency?.symbol} "
                            format.maximumFractionDigits = 2
                            format.currency = Currency.getInstance("BRL")
                            format.format(it)
                        } ?: ""
                    }, onClick = { selectedNumberOfInstallments = installmentNumber }, circleText = "${installmentNumber}X", selected = selectedNumberOfInstallments == installmentNumber)
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }

        }
    }
}

@Preview
@Composable
fun InstalmentSelectionScreenPreview() {
    // With an amount of 300, the rows show 150.00 for 2X, down to 8.33 for 36X.
    val params = OperationParameters(
        operationType = OperationType.CREDIT,
        amount = BigDecimal.valueOf(300),
        null,
        false
    )
    SDKPayServicesTheme {
        InstalmentSelectionScreen(parameters = params)
    }
}
