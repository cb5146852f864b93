/*
 * Shows the approved-payment result: an animated green circle with a check mark, a centred message
 * from the Screen.Approved params and up to two buttons at the bottom. Each button click launches
 * a coroutine on Dispatchers.IO that emits a UIResponse into PaykitUiModel.uiResponse. The close
 * button also calls PaykitUiManager.close() after its emit returns. FilledCircleWithCheckmark
 * draws the circle first, then the check, both driven by two Animatables.
 */
package com.belrelia.paykit.ui.screens

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.belrelia.paykit.config.Log
import com.belrelia.paykit.ui.Screen
import com.belrelia.paykit.ui.UIResponse
import com.belrelia.paykit.ui.data.PaykitUiManager
import com.belrelia.paykit.ui.data.PaykitUiModel
import com.belrelia.paykit.ui.ui.theme.SDKPayServicesTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
fun ApprovedScreen(
    params: Screen.Approved
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp)
    ) {
        // Refs are created up front so the print button can link to closeButtonRef, but it only
        // does so when showClose is true, which is also the only case where that ref gets placed.
        val (checkmarkRef, messageRef, closeButtonRef) = createRefs()

        FilledCircleWithCheckmark(
            modifier = Modifier.constrainAs(checkmarkRef) {
                // A bias of 0.25 puts the check mark's centre a quarter of the way down the parent
                // instead of at the middle.
                centerVerticallyTo(parent, 0.25f)

                centerHorizontallyTo(parent);
            },
        )

        Text(
            modifier = Modifier
                .constrainAs(messageRef) {
                    centerHorizontallyTo(parent)

                    top.linkTo(checkmarkRef.bottom)

                    // The start and end are both linked to the parent, so fillToConstraints makes
                    // the text as wide as the padded parent and lets long messages wrap while
                    // staying centred.
                    width = Dimension.fillToConstraints
                }
                .padding(top = 16.dp),
            text = params.message,
            fontSize = 24.sp,
            textAlign = TextAlign.Center,
        )

        if (params.showPrintClientReceipt) {
            // The ref is created only inside this branch, so no constraint exists for the print
            // button when it is hidden.
            val printReceiptRef = createRef()
            Button(
                modifier = Modifier.fillMaxWidth()
                    .constrainAs(printReceiptRef) {
                        // Sits 8 dp above the close button when showClose is true; otherwise it
                        // takes the close button's place at the bottom of the parent.
                        if (params.showClose) {
                            bottom.linkTo(closeButtonRef.top, margin = 8.dp)
                        } else {
                            bottom.linkTo(parent.bottom, margin = 16.dp)
                        }

                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                onClick = {
                    Log.d("ApprovedScreen", "Clique em `SIM`.")

                    CoroutineScope(Dispatchers.IO).launch {
                        // emit is a suspend call, which is why it runs inside a launched coroutine
                        // instead of directly in onClick.
                        PaykitUiModel.uiResponse.emit(UIResponse.Yes)
                    }
                },
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color(0xFFE0E0E0),
                    contentColor = Color.Black,
                ),
            ) { Text("Imprimir via do cliente") }
        }

        if (params.showClose) {
            Button(
                modifier = Modifier.fillMaxWidth()
                    .constrainAs(closeButtonRef) {
                        bottom.linkTo(parent.bottom, margin = 16.dp)

                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                onClick = {
                    Log.d("ApprovedScreen", "Clique em `FECHAR`.")

                    CoroutineScope(Dispatchers.IO).launch {
                        // Cancel is emitted before close() is called, so the response is sent
                        // while the UI is still open.
                        PaykitUiModel.uiResponse.emit(UIResponse.Cancel)
                        PaykitUiManager.close()
                    }
                },
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.primary,
                    contentColor = Color.White,
                ),
            ) { Text("FECHAR") }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun ApprovedScreenPreview() {
    SDKPayServicesTheme {
    }
}

@Composable
fun FilledCircleWithCheckmark(
    modifier: Modifier = Modifier,
    size: Dp = 212.dp,
    circleColor: Color = Color(0xFF4CAF50),
    checkColor: Color = Color.White,
    checkStroke: Dp = 14.dp
) {
    val isPreview = LocalInspectionMode.current
    // Outside inspection mode both values start at 0, so nothing is visible until the effect
    // animates them; in inspection mode they start at 1, so the finished check mark is drawn
    // without animating.
    val scale = remember { Animatable(if (isPreview) 1f else 0f) }
    val checkProgress = remember { Animatable(if (isPreview) 1f else 0f) }

    // Animação apenas no disparo inicial
    LaunchedEffect(Unit) {
        // Each animateTo suspends until it finishes, so the steps run in order: grow to 110% over
        // 350 ms, spring back to 100%, and only then draw the check over 400 ms.
        scale.animateTo(1.10f, tween(350, easing = FastOutSlowInEasing))
        // A damping ratio of 0.5 makes the circle wobble around full size a few times before it
        // settles.
        scale.animateTo(1f, spring(dampingRatio = 0.5f))
        checkProgress.animateTo(1f, tween(400, easing = LinearEasing))
    }

    Box(
        modifier = modifier.size(size),
        contentAlignment = Alignment.Center
    ) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            // Sized by the size parameter, not by the canvas bounds
            val s = size.toPx()
            val half = s / 2f
            val center = Offset(half, half)
            // At the 1.10 peak the radius is 1.1 × half, so the circle briefly reaches past the
            // box edges; the check only starts after scale is back to 1, so it is never scaled.
            val radius = half * scale.value

            // Círculo
            drawCircle(
                color = circleColor,
                radius = radius,
                center = center
            )

            // Desenha o CHECK só se o progresso > 0 (garante aparecer imediatamente em Preview)
            if (checkProgress.value > 0f) {
                // The points are fractions of half. With the default 212 dp size (half = 106 dp)
                // they fall at about (69, 106), (95, 133) and (143, 80) dp: the short down-stroke,
                // then the long up-stroke.
                val p1 = Offset(half * 0.65f, half * 1.00f)
                val p2 = Offset(half * 0.90f, half * 1.25f)
                val p3 = Offset(half * 1.35f, half * 0.75f)

                val path = Path().apply {
                    moveTo(p1.x, p1.y)

                    // The first half of the progress draws the leg from p1 to p2. For example,
                    // progress 0.25 gives t1 = 0.5, so the line ends midway between p1 and p2. Any
                    // progress of 0.5 or more clamps t1 to 1.
                    val t1 = minOf(checkProgress.value, 0.5f) * 2f
                    val mid = Offset(
                        p1.x + (p2.x - p1.x) * t1,
                        p1.y + (p2.y - p1.y) * t1
                    )
                    lineTo(mid.x, mid.y)

                    if (checkProgress.value > 0.5f) {
                        // The second half draws the leg from p2 to p3. For example, progress 0.75
                        // gives t2 = 0.5, so the stroke reaches halfway to p3; at 1.0 the check is
                        // complete.
                        val t2 = (checkProgress.value - 0.5f) * 2f
                        val end = Offset(
                            p2.x + (p3.x - p2.x) * t2,
                            p2.y + (p3.y - p2.y) * t2
                        )
                        lineTo(end.x, end.y)
                    }
                }

                drawPath(
                    path = path,
                    color = checkColor,
                    style = Stroke(width = checkStroke.toPx(), cap = StrokeCap.Round, join = StrokeJoin.Round)
                )
            }
        }
    }
}
