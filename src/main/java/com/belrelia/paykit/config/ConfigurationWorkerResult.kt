package com.belrelia.paykit.config

/**
 * Two-case result: the singleton Success, or an Error that carries a message.
 */
sealed class ConfigurationWorkerResult {
    object Success : ConfigurationWorkerResult()
    data class Error(val message: String) : ConfigurationWorkerResult()
}
