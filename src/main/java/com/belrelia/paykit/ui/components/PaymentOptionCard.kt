/*
 * Draws one tappable choice as a full-width card with a light shadow and its text, and runs
 * onClick on a tap.
 */
package com.belrelia.paykit.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** One choice of a selection screen: a full-width card with its text; a tap runs onClick. */
@Composable
fun PaymentOptionCard(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, so padding passed in lies outside the card and its tap
    // area, while fillMaxWidth and clickable always apply to the card itself.
    Card(
        modifier = modifier.fillMaxWidth().clickable(onClick = onClick),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surface,
            contentColor = MaterialTheme.colorScheme.onSurface,
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
    ) {
        Text(text = text, fontSize = 18.sp, modifier = Modifier.padding(horizontal = 16.dp, vertical = 18.dp))
    }
}
