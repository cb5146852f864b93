/*
 * Shows a full-screen prompt made of a card illustration with a dimmed, centred message beneath
 * it, laid out with ConstraintLayout. Both items are placed from one horizontal guideline: the
 * image hangs from it and the text follows the image, so the pair stays grouped around the
 * screen's middle. Callers can replace the default prompt text.
 */
package com.belrelia.paykit.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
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
fun InsertCardScreen(message: String = "Aproxime, passe ou insira o cartão") {
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {

        val (icCard, tvMessage) = createRefs()

        // The guideline sits at 50% of the parent's height, so on an 800dp-tall screen it lies at
        // 400dp.
        val guideline = createGuidelineFromTop(0.5f)

        Image(modifier = Modifier
            .size(224.dp, 151.dp)
            .constrainAs(icCard) {
                centerHorizontallyTo(parent)
                // The image's bottom edge is tied to the guideline rather than to the parent,
                // which keeps the 151dp-tall card above the middle whatever the screen height.
                bottom.linkTo(guideline, margin = (-16).dp)
            },
            painter = painterResource(id = R.drawable.insiracartao),
            contentDescription = null)


        // The text is chained to the image, not to the guideline, so moving or resizing the image
        // moves the message with it.
        BrandText(
            text = message,
            modifier = Modifier
                .constrainAs(tvMessage) {
                    // The message starts 32dp below the image's bottom edge.
                    top.linkTo(icCard.bottom, margin = 32.dp)
                    centerHorizontallyTo(parent)
                }
                .padding(PaddingValues(horizontal = 16.dp))
                .alpha(0.66f),
            fontSize = 26.sp,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Renders the screen with its default message inside the app theme.
 */
@Preview(showBackground = true)
@Composable
fun InsertCardPreview() {
    SDKPayServicesTheme {
        Box(modifier = Modifier.fillMaxSize()) {
            InsertCardScreen()
        }
    }
}
