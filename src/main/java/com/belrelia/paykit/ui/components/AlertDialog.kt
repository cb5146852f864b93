/*
 * Shows a modal alert with an icon, the given message and an OK button, and reports its
 * confirmation as UIResponse.Yes on PaykitUiModel.uiResponse. AlertDialog is the entry point: it
 * logs the click and emits from a new IO coroutine scope. AlertScreenInner only draws the layout
 * and takes the callback, so the preview can pass a no-op.
 */
package com.belrelia.paykit.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belrelia.paykit.config.Log
import com.belrelia.paykit.ui.R
import com.belrelia.paykit.ui.UIResponse
import com.belrelia.paykit.ui.data.PaykitUiModel
import com.belrelia.paykit.ui.ui.theme.SDKPayServicesTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
fun AlertDialog(message: String?) {
    // A null message renders nothing, so no dialog appears and no response is emitted.
    message?.let {
        AlertScreenInner(
            message = message,
            onOkButtonClick = {
                Log.d("AlertDialog", "Clique em `OK`.")
                // Confirming the alert is reported as a "yes" answer
                CoroutineScope(Dispatchers.IO).launch { PaykitUiModel.uiResponse.emit(UIResponse.Yes) }
            }
        )
    }
}

@Composable
internal fun AlertScreenInner(
    message: String,
    onOkButtonClick: () -> Unit,
) {
    // Dismissing by tapping outside or pressing back runs the same callback as OK, so every way of
    // closing emits Yes.
    AlertDialog(
        onDismissRequest = { onOkButtonClick() },
        confirmButton = {},
        text = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.alert),
                    contentDescription = null,
                )
                Spacer(modifier = Modifier.height(32.dp))
                Text(
                    text = message,
                    fontSize = 18.sp,
                )
                Spacer(modifier = Modifier.height(32.dp))
                // The button has a fixed 100 by 40 dp size rather than wrapping its label.
                Button(onClick = onOkButtonClick, modifier = Modifier.size(100.dp, 40.dp)) { Text("OK") }
            }
        },
    )
}

/**
 * The preview uses an empty message and a no-op callback, so pressing OK here emits nothing.
 */
@Preview(showBackground = true)
@Composable
internal fun AlertScreenInnerPreview() = SDKPayServicesTheme { AlertScreenInner(message = "", onOkButtonClick = {}) }
