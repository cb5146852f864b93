/*
 * Holds a bold white "FECHAR" label as a composable lambda with a RowScope receiver, so it can
 * only run inside a row-scoped content slot.
 */
package com.belrelia.paykit.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * Internal Composable singletons for PrintDoneScreen.
 */
@Suppress("ktlint:standard:function-naming", "ViolatingNamingConvention")
internal object ComposableSingletonsPrintDoneScreenKt {
    /**
     * Stored once in the object, so every caller gets this same lambda instance.
     */
    val lambda_1: @Composable RowScope.() -> Unit = {
        ProvideTextStyle(TextStyle(fontWeight = FontWeight.Bold)) {
            // ProvideTextStyle merges bold into the surrounding text style, so inherited
            // attributes such as size still apply, while the color is set to white here.
            Text(
                text = "FECHAR",
                color = Color.White
            )
        }
    }
}
