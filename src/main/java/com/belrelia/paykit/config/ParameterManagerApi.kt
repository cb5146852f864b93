/*
 * Retrofit interface that POSTs a ConfigurationRequest as the JSON body to loader/configuration,
 * relative to the base URL, and returns a Call yielding a ConfigurationResult.
 */
package com.belrelia.paykit.config

import com.belrelia.paykit.config.configuration.ConfigurationRequest
import com.belrelia.paykit.config.configuration.ConfigurationResult
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface ParameterManagerApi {
    @POST("loader/configuration")
    fun loadConfiguration(@Body request: ConfigurationRequest): Call<ConfigurationResult<Any>>
}
