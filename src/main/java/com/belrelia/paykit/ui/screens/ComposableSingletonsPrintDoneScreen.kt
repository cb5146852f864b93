package com.belrelia.paykit.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Internal Composable singletons for PrintDoneScreen.
 */
@Suppress("ktlint:standard:function-naming", "ViolatingNamingConvention")
internal object ComposableSingletonsPrintDoneScreenKt {
    /**
     * Holds one shared RowScope content instance, so every caller gets the same lambda object
     * instead of a new one.
     */
    val lambda_1: @Composable RowScope.() -> Unit = ComposableSingletonsPrintDoneScreenLambda1
}
