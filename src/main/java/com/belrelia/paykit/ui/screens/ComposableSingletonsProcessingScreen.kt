/*
 * Wraps ProcessingScreen with a fixed processing message in one shared composable lambda.
 */
package com.belrelia.paykit.ui.screens

import androidx.compose.runtime.Composable

/**
 * Internal Composable singletons for ProcessingScreen.
 */
@Suppress("ktlint:standard:function-naming", "ViolatingNamingConvention")
internal object ComposableSingletonsProcessingScreenKt {
    /**
     * It takes no parameters, so it fits wherever a plain composable slot is expected.
     */
    val lambda_1: @Composable () -> Unit = {
        ProcessingScreen("Processando...")
    }
}
