/*
 * Shows one masked input field built from InputParameters and reports the user's choice as a
 * UIResponse emitted on PaykitUiModel.uiResponse. InputScreen logs the parameters and hands them
 * to InputScreenInner, which maps each parameter onto MaskedInput. Each of the OK, cancel and
 * ignore callbacks starts its own coroutine on Dispatchers.IO to emit its response.
 */
package com.belrelia.paykit.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.belrelia.paykit.config.Log
import com.belrelia.paykit.ui.InputDataType
import com.belrelia.paykit.ui.InputParameters
import com.belrelia.paykit.ui.UIResponse
import com.belrelia.paykit.ui.components.MaskedInput
import com.belrelia.paykit.ui.data.PaykitUiModel
import com.belrelia.paykit.ui.ui.theme.SDKPayServicesTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Tag for every log call in this file.
 */
private const val _TAG = "InputScreen"

@Composable
fun InputScreen(pars: InputParameters) {

    Log.d(_TAG, "Renderizando InputScreen com: $pars")

    // The logging is kept out of InputScreenInner, so the inner layout can be called without it.
    InputScreenInner(pars)
        
}

@Composable
fun InputScreenInner(pars: InputParameters) {

    Column(modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.SpaceAround,
        horizontalAlignment = Alignment.CenterHorizontally)
    {
        // Parameters pass straight through, except that amountDecimals is passed as decimalLength.
        MaskedInput(
            label = pars.label,
            mask = pars.mask,
            default = pars.defaultValue,
            minLength = pars.minLength,
            maxLength = pars.maxLength,
            minValue = pars.minValue,
            maxValue = pars.maxValue,
            dataType = pars.dataType,
            decimalLength = pars.amountDecimals,
            onValidate = { value ->
                Log.d(_TAG, "Clicou em `OK`.")
                CoroutineScope(Dispatchers.IO).launch {
                    // The entered value is sent as UIResponse.Text. Because each click launches a
                    // fresh scope, the callback returns at once and the emit runs off the main
                    // thread.
                    PaykitUiModel.uiResponse.emit(
                        UIResponse.Text(value)
                    )
                }
            },
            onCancel = {
                Log.d(_TAG, "Clicou em `CANCELAR`.")
                CoroutineScope(Dispatchers.IO).launch {
                    // Cancel and Ignore carry no value, so only the response kind is emitted.
                    PaykitUiModel.uiResponse.emit(UIResponse.Cancel)
                }
            },
            onIgnore = {
                Log.d(_TAG, "Clicou em `IGNORAR`.")
                CoroutineScope(Dispatchers.IO).launch {
                    PaykitUiModel.uiResponse.emit(UIResponse.Ignore)
                }
            }
        )
    }
}

@Composable
@Preview(showBackground = true, backgroundColor = 0xFFFFFF)
fun InputScreenPreview() {
    SDKPayServicesTheme {
        // The preview uses the same column layout as InputScreenInner. It relies on MaskedInput's
        // defaults instead of an InputParameters value.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceAround,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Modo de preview excepcional.
            MaskedInput(dataType = InputDataType.TEXT, isPreviewMode = true)
        }
    }
}
