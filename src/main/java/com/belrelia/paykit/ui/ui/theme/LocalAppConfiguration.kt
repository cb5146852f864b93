/*
 * Declares a composition local holding the ConfigurationParameters list that composables read from
 * the tree.
 */
package com.belrelia.paykit.ui.ui.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

import com.belrelia.paykit.config.configuration.ConfigurationParameters

val LocalAppConfig: ProvidableCompositionLocal<List<ConfigurationParameters>> =
    staticCompositionLocalOf<List<ConfigurationParameters>> {
        // Reading it without a provider above throws IllegalStateException.
        error("No Configuration provided")
    }
