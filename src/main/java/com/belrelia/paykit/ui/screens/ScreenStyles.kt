/*
 * Shared colours for menu lines, and a button caption style used across the screens.
 */
package com.belrelia.paykit.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** Menu lines: the options that can be chosen ("1-...") in the arrow's green, the others grey. */
val DefaultColorSelectable = Color(0xFF03A668)
val DefaultColor = Color(0xFF707070)

/** A caption on a button: bold, white, 16 sp. */
@Composable
fun TypoBodyCaption(text: String) {
    // The text is white, so it reads only on a dark or coloured button.
    Text(text = text, color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
}
