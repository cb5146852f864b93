/*
 * Draws a full-width pill-shaped button and, when circle content is given, a round button of equal
 * height laid over its start edge. Both buttons are pinned to the parent's start by the
 * ConstraintLayout and share one click handler, one pair of colors and one elevation. The circle's
 * content sits in a Box centred on the circle. Inside the pill, rectangleButtonContent inserts a
 * circle-wide gap so the pill's content starts past the circle.
 */
package com.belrelia.paykit.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.unit.Dp

@Composable
fun CircleRectangle(
    rectangleContent: @Composable () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    circleContent: (@Composable () -> Unit)? = null,
    containerColor: Color = MaterialTheme.colorScheme.background,
    contentColor: Color = MaterialTheme.colorScheme.onBackground
) {
    // With a radius of 24.dp, the pill is 48.dp tall and the circle is 48 by 48.dp, so a 24.dp
    // corner rounds each end into a half circle.
    val circleButtonRadius = 24.dp

    ConstraintLayout(
        modifier = modifier
    ) {
        val backgroundCircle = createRef()
        val rectangle = createRef()

        // Both buttons use this elevation, so each rests at 4.dp and rises to 8.dp only while it
        // is pressed itself.
        val elevation = ButtonDefaults.buttonElevation(
            defaultElevation = 4.dp,
            pressedElevation = 8.dp,
            focusedElevation = 4.dp,
            hoveredElevation = 4.dp
        )

        // The pill is emitted first, so the circle and its content, emitted later, draw on top of
        // it.
        Button(
            onClick = onClick,
            modifier = Modifier
                .height(circleButtonRadius * 2f)
                .fillMaxWidth()
                .constrainAs(rectangle) {
                    start.linkTo(parent.start)
                },
            shape = RoundedCornerShape(circleButtonRadius),
            colors = ButtonDefaults.buttonColors(
                containerColor = containerColor,
                contentColor = contentColor
            ),
            elevation = elevation
        ) {
            rectangleButtonContent(circleContent, circleButtonRadius, rectangleContent)
        }

        // With no circle content, only the pill is shown and its content gets no leading gap.
        if (circleContent != null) {
            // This circle has an empty body and only supplies the shape, surface and click; its
            // content comes from the Box below.
            Button(
                onClick = onClick,
                modifier = Modifier
                    .width(circleButtonRadius * 2f)
                    .height(circleButtonRadius * 2f)
                    .constrainAs(backgroundCircle) {
                        start.linkTo(parent.start)
                    },
                shape = RoundedCornerShape(circleButtonRadius),
                colors = ButtonDefaults.buttonColors(
                    containerColor = containerColor,
                    contentColor = contentColor
                ),
                elevation = elevation
            ) {}

            // Holds the circle content on top of the circle button
            Box(
                modifier = Modifier
                    .width(circleButtonRadius * 2f)
                    .height(circleButtonRadius * 2f)
                    .constrainAs(createRef()) {
                        // Centring on the circle's reference keeps the 48.dp Box exactly over the
                        // 48.dp circle.
                        centerTo(backgroundCircle)
                    }
            ) {
                circleContent()
            }
        }
    }
}

/**
 * The rectangle's content: when a circle is drawn over the start edge, a gap as wide as the circle
 * keeps the text clear of it.
 */
@Composable
internal fun RowScope.rectangleButtonContent(
    circleContent: (@Composable () -> Unit)?,
    circleButtonRadius: Dp,
    rectangleContent: @Composable () -> Unit,
) {
    // The gap is 2 × 24.dp = 48.dp, which is the circle's diameter.
    if (circleContent != null) Spacer(modifier = Modifier.width(circleButtonRadius * 2f))
    rectangleContent()
}
