/*
 * Collects a positive monetary amount and passes it on to the payment flow. A remembered
 * BigDecimal holds the value reported by AmountInput, and a FocusRequester attached to that input
 * is asked for focus once when the screen enters composition. On the done action, an amount above
 * zero is emitted as UIResponse.AmountDefined on PaykitUiModel.uiResponse from a coroutine tied to
 * this composition. Zero or a negative value only shows a long toast.
 */
package com.belrelia.paykit.ui.screens

import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.belrelia.paykit.ui.R
import com.belrelia.paykit.ui.UIResponse
import com.belrelia.paykit.ui.components.AmountInput
import com.belrelia.paykit.ui.data.PaykitUiModel
import java.math.BigDecimal
import kotlinx.coroutines.launch

@Composable
fun AmountDefinitionScreen() {
    val context = LocalContext.current
    // Emissions and toasts run in coroutines from this scope, which is cancelled when the screen
    // leaves composition.
    val coroutineUI = rememberCoroutineScope()

    // remember keeps the value across recompositions; because it starts at zero, pressing done
    // before typing anything shows the toast instead of emitting.
    var amount by remember { mutableStateOf(BigDecimal.ZERO) }
    val requester = remember { FocusRequester() }
    // The Unit key makes this run once per entry into composition. Effects run after composition,
    // so the focusRequester modifier is already attached to AmountInput when focus is requested.
    LaunchedEffect(Unit) {
        requester.requestFocus()
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = MaterialTheme.shapes.medium,
            color = MaterialTheme.colorScheme.surfaceVariant,
            tonalElevation = 2.dp
        ) {
            Column(
                modifier = Modifier.padding(vertical = 32.dp, horizontal = 16.dp).fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = context.getString(R.string.valor),
                    modifier = Modifier.align(Alignment.Start),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelLarge
                )

                Spacer(modifier = Modifier.height(12.dp))

                AmountInput(
                    initialAmount = amount,
                    modifier = Modifier.focusRequester(requester).padding(horizontal = 8.dp),
                    onAmountChange = {
                        amount = it
                    },
                    onDone = {
                        if (amount.compareTo(BigDecimal.ZERO) > 0) {
                            coroutineUI.launch {
                                // The amount read here is the latest value delivered through
                                // onAmountChange.
                                PaykitUiModel.uiResponse.emit(UIResponse.AmountDefined(amount))
                            }
                        } else {
                            coroutineUI.launch {
                                Toast.makeText(
                                    context,
                                    context.getString(R.string.valor_deve_ser_maior_que_0),
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }
                    }
                )
            }
        }

        Spacer(modifier = Modifier.height(24.dp))
    }
}

/**
 * Renders the screen starting from its zero amount.
 */
@Composable
fun AmountDefinitionScreenPreview() {
    AmountDefinitionScreen()
}
