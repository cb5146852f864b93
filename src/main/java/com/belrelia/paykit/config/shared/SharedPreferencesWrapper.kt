/*
 * Gives process-wide access to one encrypted and one plain SharedPreferences store, each built
 * once by create() and then reachable through the internal getters. Values are stored either as
 * primitives through saveData/getData or as Gson JSON strings through saveObject/getObject. Every
 * write uses apply(), so it is visible in memory at once and written to disk in the background.
 * wrapped is public because the public inline functions read it directly.
 */
package com.belrelia.paykit.config.shared

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belrelia.paykit.config.Log
import java.nio.charset.Charset

/**
 * Wrapper around SharedPreferences that supports both encrypted and non-encrypted storage.
 */
class SharedPreferencesWrapper private constructor(val wrapped: SharedPreferences) {

    /**
     * Holds at most one cached wrapper for each encryption mode.
     */
    companion object {
        const val TAG = "SharedPreferencesWrapper"
        @Volatile
        private var instanceEncrypted: SharedPreferencesWrapper? = null

        @Volatile
        private var instanceNonEncrypted: SharedPreferencesWrapper? = null

        /**
         * The first call for a mode builds the store and caches it. Later calls for that mode
         * return the cached wrapper and ignore the context and dataContainerName they pass. The
         * encrypted store uses an AES256_GCM master key, with AES256_SIV for keys and AES256_GCM
         * for values.
         */
        fun create(
            context: Context,
            dataContainerName: String,
            isEncrypted: Boolean
        ): SharedPreferencesWrapper {
            return if (isEncrypted) {
                instanceEncrypted ?: synchronized(this) {
                    SharedPreferencesWrapper(
                        EncryptedSharedPreferences.create(
                            context,
                            dataContainerName,
                            MasterKey.Builder(context)
                                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                                .build(),
                            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                        )
                    ).also { instanceEncrypted = it }
                }
            } else {
                instanceNonEncrypted ?: synchronized(this) {
                    SharedPreferencesWrapper(
                        context.getSharedPreferences(dataContainerName, Context.MODE_PRIVATE)
                    ).also { instanceNonEncrypted = it }
                }
            }
        }

        /**
         * Throws IllegalStateException until create() has run with isEncrypted = true.
         */
        internal fun getEncryptedInstance(): SharedPreferencesWrapper {
            return instanceEncrypted ?: throw IllegalStateException(
                "Encrypted SharedPreferencesWrapper not initialized. Call create() first with encrypted = true."
            )
        }

        /**
         * Likewise needs an earlier create() call with isEncrypted = false.
         */
        internal fun getNonEncryptedInstance(): SharedPreferencesWrapper {
            return instanceNonEncrypted ?: throw IllegalStateException(
                "Non-encrypted SharedPreferencesWrapper not initialized. Call create() first with encrypted = false."
            )
        }
    }

    /**
     * Stores value as a Gson JSON string under key; only the key is written to the log.
     */
    inline fun <reified T> saveObject(key: String, value: T) {
        val gson = Gson()
        val jsonString = gson.toJson(value)
        Log.i(TAG, "Saved Object: $key")
        wrapped.edit().putString(key, jsonString).apply()
    }

    /**
     * Returns null when the key is absent. The TypeToken keeps T's generic arguments, so a
     * List<Foo> is rebuilt with Foo elements.
     */
    inline fun <reified T> getObject(key: String): T? {
        val jsonString = wrapped.getString(key, null)
        return jsonString?.let {
            val gson = Gson()
            val type = object : TypeToken<T>() {}.type
            gson.fromJson(it, type)
        }
    }

    /**
     * Parses a raw resource read with the platform default charset and does not touch the stored
     * preferences.
     */
    inline fun <reified T> getObject(context: Context, resourceId: Int): T {
        val jsonString = context.resources.openRawResource(resourceId).use { inputStream ->
            inputStream.readBytes().toString(Charset.defaultCharset())
        }
        val gson = Gson()
        val type = object : TypeToken<T>() {}.type
        return gson.fromJson(jsonString, type)
    }

    // Generic getter
    inline fun <reified T : Any> getData(key: String): T? {
        // A missing key yields 0, false, 0f or 0L for the numeric and Boolean types, not null;
        // only String gives null. Any other T throws IllegalArgumentException.
        return when (T::class) {
            String::class -> wrapped.getString(key, null) as T?
            Int::class -> wrapped.getInt(key, 0) as T?
            Boolean::class -> wrapped.getBoolean(key, false) as T?
            Float::class -> wrapped.getFloat(key, 0f) as T?
            Long::class -> wrapped.getLong(key, 0) as T?
            else -> throw IllegalArgumentException("Unsupported type")
        }
    }

    // Generic setter
    fun <T: Any> saveData(key: String, value: T) {
        // Each call opens its own editor. Types other than the five listed throw
        // IllegalArgumentException.
        when (value) {
            is String -> wrapped.edit().putString(key, value).apply()
            is Int -> wrapped.edit().putInt(key, value).apply()
            is Boolean -> wrapped.edit().putBoolean(key, value).apply()
            is Float -> wrapped.edit().putFloat(key, value).apply()
            is Long -> wrapped.edit().putLong(key, value).apply()
            else -> throw IllegalArgumentException("Unsupported type")
        }
    }

    fun remove(key: String) {
        wrapped.edit().remove(key).apply()
    }

    /**
     * Empties every key in this wrapper's store, including keys this class did not write.
     */
    fun clearAll() {
        wrapped.edit().clear().apply()
    }
}
