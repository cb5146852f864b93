/*
 * Shows a full-screen status view: a fixed-size illustration above a faded, centered message,
 * placed with ConstraintLayout around a horizontal guideline at half the screen height.
 */
package com.belrelia.paykit.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.belrelia.paykit.ui.R
import com.belrelia.paykit.ui.components.BrandText
import com.belrelia.paykit.ui.ui.theme.SDKPayServicesTheme

@Composable
fun PrintingScreen(
    message: String,
) {
    ConstraintLayout(
        modifier = Modifier.fillMaxSize(),
    ) {
        // Only the image is tied to the guideline; the text hangs off the image, so moving the
        // image moves both.
        val (image, textRef) = createRefs()
        val guideline = createGuidelineFromTop(0.5f)
        Image(
            painter = painterResource(R.drawable.imprimindo),
            contentDescription = null,
            modifier = Modifier
                .size(width = 224.dp, height = 151.dp)
                .constrainAs(image) {
                    centerHorizontallyTo(parent)
                    // A negative margin on a bottom link pushes the image's bottom 16dp below the
                    // midpoint instead of above it.
                    bottom.linkTo(guideline, margin = (-16).dp)
                }
        )
        // Padding after constrainAs keeps a 16dp side inset inside the constrained box, and alpha
        // 0.66 dims the message.
        BrandText(
            text = message,
            modifier = Modifier
                .constrainAs(textRef) {
                    // With the image ending 16dp below the midpoint, the text starts 48dp below it
                    // (16 + 32).
                    top.linkTo(image.bottom, margin = 32.dp)
                    centerHorizontallyTo(parent)
                }
                .padding(PaddingValues(horizontal = 16.dp))
                .alpha(0.66f),
            fontSize = 26.sp,
            textAlign = TextAlign.Center,
        )
    }
}

@Preview
@Composable
fun PrintingScreenPreview() {
    SDKPayServicesTheme {
    }
}
