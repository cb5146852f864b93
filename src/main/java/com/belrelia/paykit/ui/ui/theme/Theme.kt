/*
 * Wraps content in a Material theme whose colors come from the configuration view model's
 * parameter list, and provides that same list to descendants through LocalAppConfig;
 * inspection-mode previews skip the view model.
 */
package com.belrelia.paykit.ui.ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.lifecycle.viewmodel.compose.viewModel
import com.belrelia.paykit.config.configuration.ConfigurationParameters
import com.belrelia.paykit.config.configuration.ConfigurationViewModel
import com.belrelia.paykit.config.model.SkinColorScheme
import com.belrelia.paykit.config.repositories.getSkin

@Composable
fun SDKPayServicesTheme(
    content: @Composable () -> Unit,
) {

    val isPreview = LocalInspectionMode.current
    val appConfig: List<ConfigurationParameters>
    val colorScheme: ColorScheme
    if(!isPreview) {
        val configurationViewModel: ConfigurationViewModel = viewModel()
        // collectAsState makes this theme recompose whenever configState emits, so the skin colors
        // follow new configuration.
        appConfig = configurationViewModel.configState.collectAsState().value
        colorScheme = appConfig.getSkin().toColorScheme()
    } else {
        // Previews have no view model; use the default skin
        appConfig = emptyList()
        colorScheme = SkinColorScheme().toColorScheme()
    }

    // Descendants reading LocalAppConfig see the same list the skin was chosen from.
    CompositionLocalProvider(LocalAppConfig provides appConfig) {
        MaterialTheme(
            colorScheme = colorScheme,
            typography = Typography,
            content = content
        )
    }
}
