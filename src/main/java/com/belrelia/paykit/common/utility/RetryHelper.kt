/*
 * Runs a suspending operation again after any Exception, waiting between tries with a delay that
 * doubles up to a cap and is shifted by random jitter; the last failure is rethrown.
 */
package com.belrelia.paykit.common.utility

import kotlinx.coroutines.delay
import kotlin.random.Random

class RetryHelper(
    private val maxRetries: Int = 10,
    private val initialDelayMillis: Long = 1000, //1 sec
    private val maxDelayMillis: Long = 3000
) {

    suspend fun <T> retry(operation: suspend () -> T): T {
        var currentDelay = initialDelayMillis
        var attempt = 1

        while (true) {
            try {
                return operation()
            } catch (e: Exception) {
                if (attempt >= maxRetries) throw e

                // Jitter falls in [-d/2, d/2), so the first wait with defaults is 500 to 1499 ms;
                // later waits double to 2000, then stay at the 3000 cap.
                val jitter = Random.nextLong(-currentDelay / 2, currentDelay / 2)
                delay(currentDelay + jitter)

                attempt++
                currentDelay = minOf(currentDelay * 2, maxDelayMillis)
            }
        }
    }
}
