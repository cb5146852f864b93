/*
 * Draws a card-like rounded rectangle rising out of a slot, with a column of downward chevrons
 * beside it, laid out in a fixed 170x231 design space that is stretched to the canvas. Drawing
 * order sets the layering: chevrons first, then the card body, highlight, stripe and small mark,
 * and the slot last so it sits on top.
 */
package com.belrelia.paykit.ui.drawable

import androidx.compose.foundation.Canvas
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.graphics.vector.PathParser

@Composable
fun RemoveCardVectorDrawable(
    modifier: Modifier = Modifier,
    topFill1: Color = Color(0xFFFDD087),
    topFill2: Color = Color(0xFFF79F6E),
    bottomRectFill: Color = MaterialTheme.colorScheme.primary,
    bottomPathFill: Color = MaterialTheme.colorScheme.secondaryContainer,
    bottomStripeFill: Color = Color.Black,
    bottomWhiteFill: Color = Color.White,
    arrowColor: Color = MaterialTheme.colorScheme.primary,
) {
    Canvas(modifier = modifier) {
        // Scale the 170x231 design viewport to the canvas size
        val sx = size.width / 170f
        // sx and sy are independent, so a canvas of a different aspect stretches the image instead
        // of letterboxing it; a 340x231 canvas gives sx = 2 and sy = 1.
        val sy = size.height / 231f

        scale(sx, sy) {

            // Chevrons are 24 design units apart and each is 10 units tall, so five starting at y
            // = 60 end at 60 + 4 * 24 + 10 = 166.
            val gap = 24f
            val len = 10f
            val topY = 60f

            // The clip reaches x = 340 design units, twice the viewport width, so the chevrons at
            // x 236–252 and the slot ending at x = 240 stay inside it; height is clipped at 231.
            clipRect(right = 2 * 170f, bottom = 231f) {
                repeat(5) { i ->
                    val y = topY + i * gap
                    // The two strokes drop by len and cross near x = 244, one running right from
                    // 236 and one running left from 252, forming a downward V.
                    drawLine(
                        color = arrowColor,
                        start = Offset(236f, y),
                        end = Offset(246f, y + len),
                        strokeWidth = 6f,
                    )
                    drawLine(
                        color = arrowColor,
                        start = Offset(252f, y),
                        end = Offset(242f, y + len),
                        strokeWidth = 6f,
                    )
                }

                // Shifts the whole card group 88 right and 22 down, so it sits under the slot,
                // which starts at x = 70.
                withTransform({
                    translate(left = 18f + 70f, top = 22f)
                }) {
                    // Rotating nearly 90° about the rectangle's own top-left corner turns the
                    // 199.5x131.25 shape upright, so it hangs from (132, 0) and covers roughly x
                    // 0–132, y 0–199.5.
                    rotate(
                        degrees = 89.7477f,
                        pivot = Offset(132f, 0f)
                    ) {
                        drawRoundRect(
                            color = bottomRectFill,
                            topLeft = Offset(132f, 0f),
                            size = Size(199.5f, 131.2500f),
                            cornerRadius = CornerRadius(14f, 14f),
                        )
                    }

                    // This path is not rotated because its coordinates already match the upright
                    // card; it shades a diagonal-edged region over the card's right side.
                    drawPath(
                        path = PathParser()
                            .parsePathString("M132.056 13.9995C132.04 10.5294 130.764 7.35981 128.662 4.92297L73.9648 85.756L4.83137 195.007C7.41299 198.084 11.293 200.033 15.6236 200.014L118.873 199.559C126.605 199.525 132.845 193.23 132.811 185.498L132.056 13.9995Z")
                            .toPath(),
                        color = bottomPathFill,
                    )

                    // The same rotation about its own corner turns the 21-unit-tall strip into a
                    // vertical band about 21 wide, just left of x = 46.7, running the card's full
                    // height.
                    rotate(
                        degrees = 89.7477f,
                        pivot = Offset(46.6875f, 0.375977f),
                    ) {
                        drawRect(
                            color = bottomStripeFill,
                            topLeft = Offset(46.6875f, 0.375977f),
                            size = Size(199.5f, 21f),
                        )
                    }

                    // Small rounded shape at roughly x 95–116, y 142–181, near the card's lower
                    // right.
                    drawPath(
                        path = PathParser()
                            .parsePathString("M115.703 173.63L115.597 149.557C115.578 145.287 112.1 141.839 107.829 141.858L102.624 141.881C98.3531 141.9 94.906 145.378 94.9248 149.649L95.0309 173.721C95.0497 177.992 98.5272 181.439 102.798 181.42L108.003 181.397C112.274 181.378 115.721 177.901 115.703 173.63Z")
                            .toPath(),
                        color = bottomWhiteFill,
                    )
                }

                // The slot shifts only 70 right, not 22 down, so its 30-unit height covers the
                // card's top 8 units; drawing it last keeps it above the card.
                translate(left = 70f) {
                    drawPath(
                        path = PathParser()
                            .parsePathString("M0 0H170V20C170 25.5228 165.523 30 160 30H10C4.47715 30 0 25.5228 0 20V0Z")
                            .toPath(),
                        color = topFill1,
                    )

                    // A 10-unit band across the top of the slot in the second color.
                    drawPath(
                        path = PathParser().parsePathString("M0 0H170V10H0V0Z").toPath(),
                        color = topFill2,
                    )
                }
            }
        }
    }
}
