/*
 * Persists one PasswordData as a JSON string under a single key in the encrypted shared
 * preferences, exposed through the companion object so callers use PasswordRepository directly.
 */
package com.belrelia.paykit.config.repositories

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belrelia.paykit.config.shared.SharedPreferencesRepository
import com.belrelia.paykit.config.shared.SharedPreferencesWrapper

class PasswordRepository private constructor() {
    companion object : SharedPreferencesRepository<PasswordData> {
        /**
         * Created on first use, so the encrypted instance is not requested until a method runs.
         */
        private val sharedPreferencesWrapper: SharedPreferencesWrapper by lazy { SharedPreferencesWrapper.getEncryptedInstance() }
        private const val OBJECT_KEY = "password_data"

        private fun getSharedPreferences() = sharedPreferencesWrapper

        override fun getPreferences(): PasswordData? {
            return getSharedPreferences().wrapped.getString(OBJECT_KEY, null)?.run {
                Gson().fromJson<PasswordData?>(this, object : TypeToken<PasswordData>() {}.type)
            }
        }

        override fun clearPreferences() {
            // Goes through clearAll on the whole wrapper, unlike removePreferences, which removes
            // only OBJECT_KEY.
            getSharedPreferences().clearAll()
        }

        override fun savePreferences(preferences: PasswordData) {
            getSharedPreferences().let {
                it.wrapped.edit().putString(OBJECT_KEY, Gson().toJson(preferences)).apply()
            }
        }

        override fun saveIfChanged(preferences: PasswordData) {
            val currentPreference = getPreferences()
            // Only the hash is compared: a new updatedAt with the same hash is not saved, and when
            // nothing is stored the null current value differs, so it saves.
            if (currentPreference?.passwordHash != preferences.passwordHash) {
                savePreferences(preferences)
            }
        }

        override fun removePreferences() {
            getSharedPreferences().remove(OBJECT_KEY)
        }
    }
}
