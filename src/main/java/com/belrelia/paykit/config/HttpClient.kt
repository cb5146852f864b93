/*
 * Builds Retrofit service clients for two backends, the WSPOS API and the parameter manager API.
 * The WSPOS base URL comes from the configuration repository and falls back to the default
 * repository when null. The parameter manager URL is the override property if set, or is otherwise
 * chosen by environment code. Each getter builds a fresh Retrofit instance and Gson converter
 * instead of caching one.
 */
package com.belrelia.paykit.config

import com.google.gson.GsonBuilder
import com.belrelia.paykit.config.configuration.ConfigurationResultTypeAdapterFactory
import com.belrelia.paykit.config.repositories.ConfigurationRepository
import com.belrelia.paykit.config.repositories.DefaultConfigurationRepository
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object HttpClient {

    private const val TAG = "HttpClient"

    /**
     * This is read on every client build, so a changed configured URL applies to clients created
     * afterwards.
     */
    private fun getWSPOSApiUrl(): String {
        val baseUrl = ConfigurationRepository.getInstance().WSPOSApiUrl
        Log.d(TAG, "Url WSPOS: $baseUrl")
        return baseUrl ?: DefaultConfigurationRepository.getWSPOSApiUrl()
    }

    /**
     * The parameter manager's base URL when set (system property "paykit.parameter_manager_url");
     * null keeps the per-environment URLs below.
     */
    var parameterManagerUrl: String? = System.getProperty("paykit.parameter_manager_url")

    private fun getParameterManagerApiUrl(env: String?): String {
        // The override wins over the environment. Matching is case-insensitive, so "hml" picks the
        // HML host, and any other value, including null, gets the dev URL. Retrofit requires base
        // URLs to end in a slash, as all three do.
        val finalUrl = parameterManagerUrl ?: when (env?.uppercase()) {
            "PRD" -> {
                "https://api.example/params/"
            }

            "HML" -> {
                "https://api-hmg.example/params/"
            }

            else -> {
                "https://api-dev.example/params/"
            }
        }

        Log.d(TAG, "Url ParameterManager: $finalUrl")
        return finalUrl
    }

    /**
     * This has the same setup as getActivationInstance. serializeNulls makes null fields appear as
     * JSON nulls instead of being dropped.
     */
    fun getTelemetryInstance(): WSPOSApi {
        return Retrofit.Builder()
            .baseUrl(getWSPOSApiUrl())
            .addConverterFactory(
                GsonConverterFactory.create(GsonBuilder().serializeNulls().create())
            )
            .build()
            .create(WSPOSApi::class.java)
    }

    fun getActivationInstance(): WSPOSApi {
        return Retrofit.Builder()
            .baseUrl(getWSPOSApiUrl())
            .addConverterFactory(
                GsonConverterFactory.create(GsonBuilder().serializeNulls().create())
            )
            .build()
            .create(WSPOSApi::class.java)
    }

    /**
     * Unlike the WSPOS clients, this registers the ConfigurationResult adapter factory and lenient
     * parsing, so relaxed JSON syntax in responses is accepted.
     */
    fun getParameterManagerInstance(env: String): ParameterManagerApi {
        return Retrofit.Builder()
            .baseUrl(getParameterManagerApiUrl(env))
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder()
                        .serializeNulls()
                        .registerTypeAdapterFactory(ConfigurationResultTypeAdapterFactory())
                        .setLenient()
                        .create()
                )
            )
            .build()
            .create(ParameterManagerApi::class.java)
    }
}
