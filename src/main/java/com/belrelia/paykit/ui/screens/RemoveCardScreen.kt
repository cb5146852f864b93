/*
 * Shows a full-screen prompt with a fixed-size card drawable above a large centred message, whose
 * default is "Retire o cartão". A preview renders it inside the app theme with system UI.
 */
package com.belrelia.paykit.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belrelia.paykit.ui.R
import com.belrelia.paykit.ui.components.BrandText
import com.belrelia.paykit.ui.ui.theme.SDKPayServicesTheme

/**
 * Callers can pass any other text for message, and it is shown unchanged through BrandText.
 */
@Composable
fun RemoveCardScreen(message: String = "Retire o cartão") {
    // The Box fills the screen and centres its only child, so the Column sits in the middle both
    // ways. Arrangement.Top only stacks the image above the text within the Column's own wrapped
    // height.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The image has no contentDescription, so screen readers skip it and only the message text
        // is announced.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Imagem do cartão
            Image(
                painter = painterResource(id = R.drawable.retirarcartao), // Cartão
                contentDescription = null,
                modifier = Modifier.size(width = 170.dp, height = 204.dp)
            )

            // This gap is the only spacing between the 204dp-tall image and the text.
            Spacer(modifier = Modifier.height(24.dp))

            // Texto explicativo
            BrandText(
                text = message,
                fontSize = 22.sp,
                textAlign = TextAlign.Center
            )
        }


    }
}


/**
 * showSystemUi draws the device frame and status bar around the preview.
 */
@Preview(showSystemUi = true)
@Composable
fun RemoveCardPreview() {
    // The wrapper makes the preview render with the app's theme instead of defaults.
    SDKPayServicesTheme {
        RemoveCardScreen()
    }
}
