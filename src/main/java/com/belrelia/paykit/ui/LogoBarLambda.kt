/*
 * Stores the LogoBar composable as a lambda value that can be passed around.
 */
package com.belrelia.paykit.ui

import androidx.compose.runtime.Composable

val logoBarLambda: @Composable () -> Unit = {
    LogoBar()
}
