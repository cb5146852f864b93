/*
 * Stores one ActivationData object under a single key through the wrapper from
 * SharedPreferencesWrapper.getEncryptedInstance(), fetching that wrapper again on every call
 * instead of caching it. The private constructor leaves the companion object as the way to reach
 * these members. saveIfChanged reads the stored object before deciding whether savePreferences
 * should write.
 */
package com.belrelia.paykit.config.repositories

import com.belrelia.paykit.config.Log
import com.belrelia.paykit.config.activation.ActivationData
import com.belrelia.paykit.config.shared.SharedPreferencesRepository
import com.belrelia.paykit.config.shared.SharedPreferencesWrapper

internal class ActivationRepository private constructor() {
    companion object : SharedPreferencesRepository<ActivationData> {
        private const val OBJECT_KEY = "activation_data"
        private const val TAG = "ActivationRepository"

        override fun getPreferences(): ActivationData? {
            val rawPreferences = SharedPreferencesWrapper.getEncryptedInstance()
            return rawPreferences.getObject<ActivationData>(OBJECT_KEY)
        }

        override fun saveIfChanged(preferences: ActivationData) {
            val current = getPreferences()
            // Only paykitId is compared. With nothing stored, current?.paykitId is null, so any
            // non-null id gets saved. If the ids match but other fields differ, nothing is
            // written.
            if (current?.paykitId != preferences.paykitId) {
                savePreferences(preferences)
            }
        }

        override fun removePreferences() {
            val encrypted = SharedPreferencesWrapper.getEncryptedInstance()
            encrypted.remove(OBJECT_KEY)
        }

        /**
         * Calls clearAll on the wrapper rather than removing OBJECT_KEY, so what it clears is
         * whatever clearAll covers, not just this object.
         */
        override fun clearPreferences() {
            val encrypted = SharedPreferencesWrapper.getEncryptedInstance()
            encrypted.clearAll()
        }

        override fun savePreferences(preferences: ActivationData) {
            val encrypted = SharedPreferencesWrapper.getEncryptedInstance()
            encrypted.saveObject(OBJECT_KEY, preferences)
            Log.d(TAG, "Saved ActivationData $preferences")
        }
    }
}
