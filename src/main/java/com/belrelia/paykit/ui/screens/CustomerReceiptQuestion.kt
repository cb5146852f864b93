/*
 * Shows a centered payment-approved screen with two choices and reports the user's choice without
 * holding any state of its own. The print button emits UIResponse.Yes and the close button emits
 * UIResponse.Cancel into the shared PaykitUiModel.uiResponse stream, where whatever collects that
 * stream acts on the answer. Each emit runs in a coroutine launched on Dispatchers.IO from the
 * click handler. The preview function renders the screen inside SDKPayServicesTheme.
 */
package com.belrelia.paykit.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.belrelia.paykit.config.Log
import com.belrelia.paykit.ui.R
import com.belrelia.paykit.ui.UIResponse
import com.belrelia.paykit.ui.components.CircleIconButton
import com.belrelia.paykit.ui.data.PaykitUiModel
import com.belrelia.paykit.ui.ui.theme.SDKPayServicesTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Deprecated("Use a função `ApprovedScreen` em vez de `CustomerReceiptQuestion`.")
@Composable
fun CustomerReceiptQuestion() {
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        // A single reference is needed because the layout has only one child, the column, which is
        // constrained to the parent.
        val txtApproved = createRef()
        // Shared log tag for both click handlers, so their log lines can be filtered together.
        val tag = "CustomerReceiptQuestion"

        Column(
            modifier = Modifier
                .constrainAs(txtApproved) {
                    // Centering on both axes keeps the column in the middle of the screen whatever
                    // height its content takes.
                    centerVerticallyTo(parent)
                    centerHorizontallyTo(parent)
                }
                .padding(horizontal = 42.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.SpaceAround,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Text(text = "Pagamento aprovado!", fontSize = 26.sp)

            Spacer(Modifier.height(64.dp))

            // The button is drawn as selected, giving the print option the highlighted look.
            CircleIconButton(
                text = "Imprimir via do cliente",
                selected = true,
                iconResId = R.drawable.reimpressao,
                onClick = {
                    Log.d(tag, "Clique em `SIM`.")
                    CoroutineScope(Dispatchers.IO).launch {
                        // The emit runs in a coroutine because it is a suspending call and the
                        // click callback is not. The screen does not wait for it, so the click
                        // returns at once.
                        PaykitUiModel.uiResponse.emit(UIResponse.Yes)
                    }
                }
            )

            Spacer(Modifier.height(16.dp))

            Button(
                onClick = {
                    Log.d(tag, "Clique em `FECHAR`.")
                    CoroutineScope(Dispatchers.IO).launch {
                        // Cancel is the only other answer this screen can send besides Yes.
                        PaykitUiModel.uiResponse.emit(UIResponse.Cancel)
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color(0xFFA0A0A0)
                )
            ) {
                // The fixed 32dp height and vertical centering line up the close icon and its
                // label inside the grey button.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.height(32.dp)
                ) {
                    Image(
                        painter = painterResource(R.drawable.icone_fechar),
                        contentDescription = ""
                    )

                    Spacer(Modifier.width(16.dp))

                    TypoBodyCaption("FECHAR")
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun CustomerReceiptQuestionPreview() {
    SDKPayServicesTheme {
        // Wrapping in the theme gives the preview the same colors and typography the screen uses
        // at runtime.
        CustomerReceiptQuestion()
    }
}
