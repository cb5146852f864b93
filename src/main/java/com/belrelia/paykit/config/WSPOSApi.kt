/*
 * Retrofit interface for two POST endpoints, product activation and telemetry, each returning a
 * Call that the caller must execute to obtain the typed result.
 */
package com.belrelia.paykit.config

import com.belrelia.paykit.config.activation.ProductActivationRequest
import com.belrelia.paykit.config.activation.ProductActivationResult
import com.belrelia.paykit.config.telemetry.TelemetryRequest
import com.belrelia.paykit.config.telemetry.TelemetryResult
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface WSPOSApi {
    @POST("paykit/activation")
    fun activate(@Body request: ProductActivationRequest): Call<ProductActivationResult>

    @POST("telemetria")
    fun sendTelemetry(@Body request: TelemetryRequest): Call<TelemetryResult>
}
