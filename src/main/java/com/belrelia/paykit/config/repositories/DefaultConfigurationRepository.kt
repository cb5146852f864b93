/*
 * Loads a bundled JSON configuration, chosen by environment, into an in-memory parameter list and
 * serves API URLs and credentials from it. initialize must run first: it picks a raw resource,
 * decodes it with Gson into a SuccessConfigurationResult and keeps its parameters in
 * defaultConfig. Each getter goes through withConfiguration, which reads the list only when it is
 * non-empty and otherwise returns the object's toString().
 */
package com.belrelia.paykit.config.repositories

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belrelia.paykit.config.Log
import com.belrelia.paykit.config.R
import com.belrelia.paykit.config.configuration.ConfigurationParameters
import com.belrelia.paykit.config.configuration.ConfigurationResult
import com.belrelia.paykit.config.shared.SharedPreferencesWrapper
import java.nio.charset.Charset

object DefaultConfigurationRepository {
    private const val TAG = "DefaultConfigurationRepository"
    private lateinit var applicationContext: Context

    /**
     * Stays null until initialize runs, and is also null when the parsed result or its parameters
     * are null.
     */
    private var defaultConfig: List<ConfigurationParameters>? = null

    fun initialize(context: Context, env: String) {
        applicationContext = context.applicationContext
        // Only the exact strings PRD and HML select their own files; any other env, such as
        // lowercase prd, falls back to configuration.
        val configJSONResource =
            if (env == "PRD") R.raw.configuration_prd else if (env == "HML") {
                R.raw.configuration_hml
            } else R.raw.configuration
        val configStringRepresentation = SharedPreferencesWrapper.getEncryptedInstance().run {
            applicationContext.resources.openRawResource(
                configJSONResource,
            ).use {
                // Bytes are decoded with the platform default charset rather than an explicit
                // UTF-8.
                String(it.readBytes(), Charset.defaultCharset())
            }
        }
        var response = Gson().fromJson<ConfigurationResult.SuccessConfigurationResult?>(
            configStringRepresentation,
            object : TypeToken<ConfigurationResult.SuccessConfigurationResult>() {}.type,
        )
        defaultConfig = response?.parameters
        Log.w(TAG, "DefaultConfiguration is loaded ?: ${!defaultConfig.isNullOrEmpty()}")
    }

    fun getWSPOSApiUrl(): String {
        return withConfiguration(
            block = {
                defaultConfig?.let { it.getWSPOSApiUrl() }.toString().also {
                    Log.d(TAG, "WSPOS: $it")
                }
            },
        )
    }

    fun getWSRELApiUrl(): String {
        return withConfiguration(
            block = {
                defaultConfig?.let { it.getWSRELApiUrl() }.toString().also {
                    Log.d(TAG, "WSRELApiUrl: $it")
                }
            },
        )
    }

    fun getWSRELApiUser(): String {
        return withConfiguration(
            block = {
                defaultConfig?.let { it.getWSRELApiUser() }.toString().also {
                    Log.d(TAG, "WSRELApiUser: $it")
                }
            },
        )
    }

    fun getWSRELApiPassword(): String {
        return withConfiguration(
            block = {
                defaultConfig?.let { it.getWSRELApiPassword() }.toString()
            },
        )
    }

    /**
     * Returns the raw list, which may be null or empty, without the withConfiguration check.
     */
    fun getConfiguration(): List<ConfigurationParameters>? = defaultConfig

    // Runs the block only when a non-empty default configuration is loaded, otherwise falls back to toString()
    private inline fun withConfiguration(block: () -> String): String {
        // Null and empty lists both take the fallback, so a file with no parameters behaves like
        // an unloaded one.
        return if (!defaultConfig.isNullOrEmpty()) {
            block()
        } else {
            this.toString().also {
                Log.w(TAG, "Failed to use DefaultConfiguration Repository")
            }
        }
    }
}
