/*
 * Sets up the SDK's shared services and returns a ready Paykit. build starts logging, then creates
 * the encrypted and plain preference stores, then the repositories, then the publisher and the
 * parameter worker, and finally builds the logging wrapper. close clears the activation and
 * configuration repositories' preferences, but only once some build has finished; otherwise it
 * just logs a warning.
 */
package com.belrelia.paykit.core

import com.belrelia.paykit.common.builder.Parameters
import com.belrelia.paykit.config.Log
import com.belrelia.paykit.config.ParameterManagerWorker
import com.belrelia.paykit.config.WSPOSPublisher
import com.belrelia.paykit.config.activation.ActivationData
import com.belrelia.paykit.config.repositories.ActivationRepository
import com.belrelia.paykit.config.repositories.ConfigurationRepository
import com.belrelia.paykit.config.repositories.DefaultConfigurationRepository
import com.belrelia.paykit.config.shared.SharedPreferencesWrapper

class PaykitFactory : AutoCloseable {

    companion object {
        private const val TAG = "PayKitFactory"
        private const val PRIVATE_SHARED = "private_encrypted"
        private const val NON_PRIVATE_SHARED = "non_private"
        /**
         * Lives in the companion object, so it is shared by every factory instance: after any
         * instance builds, close on any instance clears the repositories. Nothing ever sets it
         * back to false.
         */
        private var atOnce = false

        private fun startRepositories(params: Parameters) {
            val activationData = ActivationData(
                paykitId = params.paykitId.value
            )
            ActivationRepository.saveIfChanged(activationData)
            DefaultConfigurationRepository.initialize(params.applicationContext, params.paykitId.env())
        }

        private fun shutdownRepositories() {
            ActivationRepository.clearPreferences()
            ConfigurationRepository.clearPreferences()
        }
    }

    fun build(params: Parameters): Paykit {
        val e  = params.paykitId.env()

        Log.initialize(params.applicationContext)

        startSharedPreferences(params)
        Log.i(TAG, "SharedPreferences Started")

        PaykitFactory.startRepositories(params)
        Log.i(TAG, "Repositories Started")

        WSPOSPublisher.intialize()
        ParameterManagerWorker.initialize(params.applicationContext, e)
        val paykit = PaykitLogWrapperFactoryImpl().build(params)
        // Reached only if every earlier step returned normally; if one throws, a later close will
        // not clear the repositories.
        atOnce = true
        return paykit
    }

    private fun startSharedPreferences(params: Parameters) {
        SharedPreferencesWrapper.create(params.applicationContext, PRIVATE_SHARED, true)
        SharedPreferencesWrapper.create(params.applicationContext, NON_PRIVATE_SHARED, false)
    }

    override fun close() {
        if (atOnce) {
            shutdownRepositories()
        } else {
            Log.w(TAG, "PaykitFactory.close() called without build() being invoked. Ignored.")
        }
    }
}
