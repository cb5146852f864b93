/*
 * Wraps PrintingScreen with a fixed customer-copy message in one shared composable lambda.
 */
package com.belrelia.paykit.ui.screens

import androidx.compose.runtime.Composable

/**
 * Internal Composable singletons for PrintingScreen.
 */
@Suppress("ktlint:standard:function-naming", "ViolatingNamingConvention")
internal object ComposableSingletonsPrintingScreenKt {
    /**
     * The message is hardcoded, so callers cannot change it.
     */
    val lambda_1: @Composable () -> Unit = {
        PrintingScreen("Imprimindo via do cliente")
    }
}
