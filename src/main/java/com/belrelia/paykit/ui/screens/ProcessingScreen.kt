/*
 * Shows a full-size processing screen with a centered message and, when the build flag enables
 * hardware acceleration, an animated ring above it. The ring is a canvas turned by an endless 0 to
 * 360 degree animation, so a fixed quarter arc seems to spin over a background circle. One flag
 * decides both whether the spinner exists and where the text is anchored, so the two checks must
 * stay in step.
 */
package com.belrelia.paykit.ui.screens

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.belrelia.paykit.ui.BuildConfig
import com.belrelia.paykit.ui.components.BrandText
import com.belrelia.paykit.ui.ui.theme.SDKPayServicesTheme

@Composable
fun ProcessingScreen(
    message: String,
) = ConstraintLayout(
    Modifier.fillMaxSize()
) {
    val (spinner, text) = createRefs()
    // Horizontal guideline at half the screen height, shared by the spinner's bottom and the
    // text's top.
    val middle = createGuidelineFromTop(0.5f)

    if (BuildConfig.enableHardwareAcceleration) {
        RotatingSpinner(
            modifier = Modifier.constrainAs(spinner) {
                centerHorizontallyTo(parent)
                bottom.linkTo(middle, (-16).dp)
            }
        )
    }

    BrandText(
        text = message,
        fontSize = 26.sp,
        modifier = Modifier
            .constrainAs(text) {
                // With the spinner, the text is centered between the guideline and the bottom, in
                // the lower half. Without it, both ends link to the parent, so the text is
                // centered on the whole screen.
                if (BuildConfig.enableHardwareAcceleration) {
                    top.linkTo(middle)
                } else {
                    top.linkTo(parent.top)
                }
                bottom.linkTo(parent.bottom)
                centerHorizontallyTo(parent)
            }
            .padding(PaddingValues(horizontal = 16.dp)),
        textAlign = TextAlign.Center
    )

}

@Preview
@Composable
fun ProcessingPreview() {
    SDKPayServicesTheme {

    }
}

/**
 * The default colors are read from MaterialTheme, so the caller's theme sets them. The stroke is
 * centered on radius size/2. With 212dp and 16dp, it spans 98dp to 114dp from the center, 8dp past
 * the canvas bounds.
 */
@Composable
fun RotatingSpinner(
    size: Dp = 212.dp,
    strokeWidth: Dp = 16.dp,
    circleColor: Color = MaterialTheme.colorScheme.secondary,
    spinningColor: Color = MaterialTheme.colorScheme.primary,
    modifier: Modifier = Modifier
) {
    val transition = rememberInfiniteTransition(label = "transição")

    // Linear easing over 1000 ms gives one steady turn per second. Restarting at 0 after 360 shows
    // no jump, since both angles look the same.
    val rotationAngle by transition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1000, easing = LinearEasing)
        ),
        label = "processando"
    )

    // Rotating the whole canvas moves the arc without redrawing it at new angles. The arc uses the
    // full canvas as its bounds, so it lies on the background ring.
    Canvas(
        modifier = modifier
            .size(size)
            .rotate(rotationAngle) // Gira o componente inteiro
    ) {
        // Círculo de fundo
        drawCircle(
            color = circleColor,
            radius = size.toPx() / 2,
            style = Stroke(width = strokeWidth.toPx(), cap = StrokeCap.Round)
        )

        // Círculo parcial
        drawArc(
            color = spinningColor, // Define uma cor para a parte móvel diferente do fundo
            startAngle = 0f,
            sweepAngle = 90f, // Ocupa 1/4 do círculo
            useCenter = false,
            size = Size(size.toPx(), size.toPx()),
            style = Stroke(width = strokeWidth.toPx(), cap = StrokeCap.Round)
        )
    }
}
