/*
 * Keeps a list of ConfigurationParameters in the wrapper from
 * SharedPreferencesWrapper.getEncryptedInstance(), fetched lazily once, and mirrors the list in a
 * StateFlow for observers. savePreferences writes the list and then pushes it into the flow, so
 * saves made through it keep storage and configFlow in step. saveIfChanged skips the write when
 * the stored list is equal. The key constants name entries that the list extensions in
 * ConfigurationRepositoryKt look up, and the instance getters query storage through those
 * extensions.
 */
package com.belrelia.paykit.config.repositories

import com.belrelia.paykit.config.Log
import com.belrelia.paykit.config.configuration.ConfigurationParameters
import com.belrelia.paykit.config.model.BrandType
import com.belrelia.paykit.config.shared.SharedPreferencesRepository
import com.belrelia.paykit.config.shared.SharedPreferencesWrapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class ConfigurationRepository private constructor() {
    companion object : SharedPreferencesRepository<List<ConfigurationParameters>> {

        private const val OBJECT_KEY = "configurations"

        /**
         * Each constant must equal the name field of a ConfigurationParameters entry; when names
         * repeat, lookups use the first matching entry.
         */
        const val WSPOS_KEY = "url_wspos"
        const val WSREL_KEY = "url_wsrel"
        const val WSREL_USER_KEY = "user_wsrel"
        const val WSREL_PASSWORD_KEY = "pass_wsrel"
        const val PERIODIC_SYNC_VALUE_KEY = "config_periodic_sync_value"
        const val BYPASS_ACTIVATION_KEY = "config_bypass_activation"
        const val BYPASS_PRIRITIX_KEY = "config_bypass_priritix"
        const val BRAND_KEY = "config_brand"
        const val SKIN_KEY = "config_skin"

        // Singleton prevents multiple instances of repository opened at the same time.
        @Volatile
        private var INSTANCE: ConfigurationRepository? = null

        private const val TAG = "ConfigurationRepository"

        fun getInstance() =
            INSTANCE ?: synchronized(this) {
                INSTANCE
                    ?: ConfigurationRepository()
                        .also {
                            INSTANCE = it
                        }
            }

        private val sharedPreferences: SharedPreferencesWrapper by lazy {
            SharedPreferencesWrapper.getEncryptedInstance()
        }

        /**
         * Lazy, so storage is first read when configFlow is first accessed or a save happens. A
         * stored empty list is kept as is, because only null is replaced by the one-element
         * default list.
         */
        private val _configFlow: MutableStateFlow<List<ConfigurationParameters>> by lazy {
            MutableStateFlow(getPreferences() ?: listOf(ConfigurationParameters.default()))
        }

        val configFlow: StateFlow<List<ConfigurationParameters>>
            get() = _configFlow

        override fun getPreferences(): List<ConfigurationParameters>? {
            val rawPreferences = sharedPreferences
            return rawPreferences.getObject<List<ConfigurationParameters>>(OBJECT_KEY)
        }

        override fun saveIfChanged(preferences: List<ConfigurationParameters>) {
            val current = getPreferences()
            // List equality compares elements in order using ConfigurationParameters.equals, so
            // the same parameters in a different order count as a change and are saved.
            if (current != preferences) {
                savePreferences(preferences)
            }
        }

        override fun savePreferences(preferences: List<ConfigurationParameters>) {
            val encrypted = sharedPreferences
            encrypted.saveObject(OBJECT_KEY, preferences)
            Log.d(
                TAG,
                "Saved Configuration $preferences"
            )
            // Set after the write, so a collector reacting to the new value reads the same list
            // back from storage; StateFlow ignores a value equal to its current one.
            _configFlow.value = preferences
        }

        override fun clearPreferences() {
            val encrypted = sharedPreferences
            encrypted.clearAll()
        }

        override fun removePreferences() {
            val encrypted = sharedPreferences
            encrypted.remove(OBJECT_KEY)
        }
    }

    /**
     * Each getter reads storage again on every access rather than using configFlow. A null means
     * nothing is stored; with no stored list, bypassActivationDef is false and bypassPririTixDef
     * is true.
     */
    val brandType: BrandType? get() = getPreferences()?.getBrandType()

    val WSPOSApiUrl: String? get() = getPreferences()?.getWSPOSApiUrl()

    val WSRELApiUrl: String? get() = getPreferences()?.getWSRELApiUrl()

    val WSRELApiUser: String? get() = getPreferences()?.getWSRELApiUser()

    val WSRELApiPassword: String? get() = getPreferences()?.getWSRELApiPassword()

    /**
     * Goes through getPeriodicValueSync, so a stored value that is not a whole number throws
     * NumberFormatException here instead of giving null.
     */
    val periodicValueSync: Long? get() = getPreferences()?.getPeriodicValueSync()

    val bypassActivationDef: Boolean get() = getPreferences()?.getBypassActivationDef() ?: false

    val bypassPririTixDef: Boolean get() = getPreferences()?.getBypassPririTixDef() ?: true
}
