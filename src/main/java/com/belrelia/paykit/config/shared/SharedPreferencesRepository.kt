/*
 * Declares the generic save, conditional save, read, clear and remove operations for a stored
 * preferences object of type T.
 */
package com.belrelia.paykit.config.shared

interface SharedPreferencesRepository<T> {
    fun savePreferences(preferences: T)
    fun saveIfChanged(preferences: T)
    fun getPreferences(): T?
    fun clearPreferences()
    fun removePreferences()
}
