/*
 * Wraps RemoveCardScreen with a fixed remove-card prompt in one shared composable lambda.
 */
package com.belrelia.paykit.ui.screens

import androidx.compose.runtime.Composable

/**
 * Internal Composable singletons for RemoveCardScreen.
 */
@Suppress("ktlint:standard:function-naming", "ViolatingNamingConvention")
internal object ComposableSingletonsRemoveCardScreenKt {
    /**
     * As an object property, this lambda is one instance that every use shares.
     */
    val lambda_1: @Composable () -> Unit = {
        RemoveCardScreen("Retire o cartão")
    }
}
