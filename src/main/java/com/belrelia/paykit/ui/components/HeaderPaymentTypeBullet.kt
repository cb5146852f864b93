/*
 * Draws a small pill-shaped badge that pairs a drawable icon with a short label. The outer Box
 * paints the theme's primary color behind the content and pads it. A Row inside places the icon
 * and label side by side, centered vertically. The background and icon tint come from
 * MaterialTheme, so they follow the surrounding theme's color scheme.
 */
package com.belrelia.paykit.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belrelia.paykit.ui.R
import com.belrelia.paykit.ui.ui.theme.SDKPayServicesTheme

@Composable
fun HeaderPaymentTypeBullet(
    text: String,
    @DrawableRes iconResId: Int,
    modifier: Modifier = Modifier
) {
    val backgroundColor = MaterialTheme.colorScheme.primary
    val contentColor = MaterialTheme.colorScheme.onPrimary

    // The background is applied before the padding, so the colored shape covers the padded area
    // too. For content under 64dp tall, the 32dp corner radius exceeds half the height, so both
    // ends are drawn fully rounded.
    Box(
        modifier = modifier
            .background(color = backgroundColor, shape = RoundedCornerShape(32.dp))
            .padding(horizontal = 8.dp, vertical = 4.dp),
        contentAlignment = Alignment.Center
    ){
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The onPrimary tint replaces the drawable's own colors with one color that contrasts
            // with the primary background.
            Icon(
                painter = painterResource(id = iconResId),
                contentDescription = "Button Icon",
                modifier = Modifier.size(18.dp),
                tint = contentColor
            )
            // The label color is set directly to white rather than read from the color scheme, so
            // it stays the same in light and dark themes.
            Text(
                text = text,
                modifier =  Modifier.padding(start = 8.dp),
                color = Color.White,
                fontSize = 12.sp
            )
        }
    }
}

@PreviewLightDark()
@Composable
fun HeaderPaymentTypeBulletPreview_Credit() {
    SDKPayServicesTheme {
        HeaderPaymentTypeBullet(
            text = "Crédito",
            iconResId = R.drawable.credito,
            modifier = Modifier.padding(16.dp)
        )
    }
}
