/*
 * Buffers telemetry requests in an unlimited channel. After intialize, one IO coroutine drains the
 * channel, posting each request in turn and logging the status code or the failure. addTelemetry
 * never suspends, and requests added before intialize wait in the channel.
 */
package com.belrelia.paykit.config

import com.belrelia.paykit.config.telemetry.TelemetryRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * Sends telemetry to the WSPOS "telemetria" endpoint, one request after another, off the caller's thread.
 */
object WSPOSPublisher {
    private const val TAG = "WSPOSPublisher"
    private val queue = Channel<TelemetryRequest>(Channel.UNLIMITED)
    private var started = false

    @Synchronized
    fun intialize() {
        // This flag, checked under the lock, lets repeated calls start only one consumer.
        if (started) return
        started = true
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            for (request in queue) {
                try {
                    val response = HttpClient.getTelemetryInstance().sendTelemetry(request).execute()
                    Log.d(TAG, "Telemetria enviada: ${response.code()}")
                } catch (e: Exception) {
                    Log.e(TAG, "Erro ao enviar telemetria", e)
                }
            }
        }
    }

    fun addTelemetry(request: TelemetryRequest) {
        queue.trySend(request)
    }
}
