/*
 * Exposes the repository's configuration parameters as a StateFlow that starts collecting at once
 * in viewModelScope.
 */
package com.belrelia.paykit.config.configuration

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belrelia.paykit.config.repositories.ConfigurationRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class ConfigurationViewModel : ViewModel() {
    val configState: StateFlow<List<ConfigurationParameters>> =
        ConfigurationRepository.configFlow
            .stateIn(
                viewModelScope, SharingStarted.Eagerly,
                ConfigurationRepository.getPreferences() ?: listOf(ConfigurationParameters.default()),
            )
}
