/*
 * Shows a yes/no question as a modal dialog and turns each tap into a UIResponse on
 * PaykitUiModel.uiResponse, where a suspended PaykitUiModel.showConfirmation call reads it.
 * ConfirmationDialog picks the answers, ConfirmationModalInner puts ConfirmationScreenInner's page
 * into a dialog window, and that page draws the question and the two buttons.
 */
package com.belrelia.paykit.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.belrelia.paykit.config.Log
import com.belrelia.paykit.ui.UIResponse
import com.belrelia.paykit.ui.data.PaykitUiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** A yes/no question over the current screen; a null message shows nothing. Yes and No go back as UIResponse. */
@Composable
fun ConfirmationDialog(message: String?) {
    message?.let {
        // Click handlers are not suspend functions, so each answer is emitted from a new IO
        // coroutine. Because uiResponse keeps no buffer or replay, an answer reaches only a caller
        // that is already waiting for it.
        ConfirmationModalInner(
            message = it,
            onYes = {
                Log.d("ConfirmationDialog", "Clique em `SIM`.")
                CoroutineScope(Dispatchers.IO).launch { PaykitUiModel.uiResponse.emit(UIResponse.Yes) }
            },
            onNo = {
                Log.d("ConfirmationDialog", "Clique em `NÃO`.")
                CoroutineScope(Dispatchers.IO).launch { PaykitUiModel.uiResponse.emit(UIResponse.No) }
            },
        )
    }
}

/** The question with its Sim/Não buttons, laid out as page content. */
@Composable
internal fun ConfirmationScreenInner(message: String, onYes: () -> Unit, onNo: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = message, fontSize = 20.sp, textAlign = TextAlign.Center)
        Spacer(modifier = Modifier.height(32.dp))
        // SpaceEvenly places the No button on the left in the secondary colour and the Yes button
        // on the right; swapping the two Button calls swaps their places.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            Button(
                onClick = onNo,
                colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.secondary),
                content = noButtonContent,
            )
            Button(onClick = onYes, content = yesButtonContent)
        }
    }
}

/** The same question in a modal dialog window; dismissing it answers nothing. */
@Composable
internal fun ConfirmationModalInner(message: String, onYes: () -> Unit, onNo: () -> Unit) {
    // An empty onDismissRequest means back presses and taps outside leave the dialog open, so the
    // flow moves on only through one of the two buttons.
    Dialog(onDismissRequest = {}) {
        Surface(shape = MaterialTheme.shapes.large, color = MaterialTheme.colorScheme.surface) {
            ConfirmationScreenInner(message, onYes, onNo)
        }
    }
}
