/*
 * Bridges a JavaScript activation call to the payment adapter held by CorePaykit. run checks that
 * the payload is a map, builds ActivationParameters with getParams, and hands them to the adapter,
 * whose callback resolves the promise with the result converted to a ReadableMap. A wrong payload
 * type, a missing storeCnpj and a missing adapter each end as a rejected promise, with their own
 * codes.
 */
package com.sytadex.libs.paykit.core.modules

import android.util.Log
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableMap
import com.belrelia.paykit.common.activation.ActivationParameters
import com.sytadex.libs.paykit.core.CorePaykit
import com.sytadex.libs.paykit.core.utils.readableMap
import com.sytadex.libs.paykit.provider.Module
import com.sytadex.libs.paykit.utils.boolean
import com.sytadex.libs.paykit.utils.map
import com.sytadex.libs.paykit.utils.string

internal class Activate : Module {

    override fun <T> run(payload: T, promise: Promise) {
        Log.i("ReactPaykit", "[Activate] called with params: $payload")

        // Anything other than a map, such as a string or null, is rejected before any parsing, and
        // the return keeps the adapter from being reached.
        if (payload !is ReadableMap) {
            Log.e("ReactPaykit", "[Activate] Payload is not a ReadableMap")

            promise.reject("ACTIVATION_INVALID_PAYLOAD", "Activate parameter should be an object")
            return
        }

        try {
            // Unlike the other modules, getParams runs before the adapter check, so a missing
            // storeCnpj rejects with ACTIVATION_ERROR even when no adapter is set.
            val paramsObj = getParams(payload)
            Log.i("ReactPaykit", "[Activate] Calling CorePaykit.adapter?.activate()). Has adapter: ${CorePaykit.adapter != null}")

            // When CorePaykit.adapter is null the safe call skips activation and the promise is
            // rejected.
            CorePaykit.adapter?.activate(paramsObj) { result ->
                Log.d("ReactPaykit", "[Activate] Result: $result")

                promise.resolve(result.readableMap())
            } ?: promise.reject("ACTIVATION_ERROR", "[Activate] Payment adapter is not initialized")
        } catch (e: Exception) {
            Log.e("ReactPaykit", "[Activate] Error", e)

            promise.reject("ACTIVATION_ERROR", e)
        }
    }

    /**
     * Only storeCnpj is required; each of the tef, pagSeguro and sitef blocks is applied only when
     * its nested map is present, and otherwise that sub-object keeps what ActivationParameters
     * gives it.
     */
    private fun getParams(payload: ReadableMap): ActivationParameters {
        val storeCnpj = payload.string("storeCnpj") ?:
            throw IllegalArgumentException("storeCnpj is required")

        val parameters = ActivationParameters(storeCnpj)

        payload.map("tef")?.let { tefMap ->
            parameters.tef.host = tefMap.string("host")
            parameters.tef.token = tefMap.string("token")
            // An absent production flag becomes false rather than null, while host and token may
            // stay null.
            parameters.tef.production = tefMap.boolean("production") ?: false
        }

        payload.map("pagSeguro")?.let { pagSeguroMap ->
            parameters.pagSeguro.activationCode = pagSeguroMap.string("activationCode")
        }

        payload.map("sitef")?.let { sitef ->
            parameters.sitef.sitefCompanyCode = sitef.string("sitefCompanyCode")
            parameters.sitef.sitefHost = sitef.string("sitefHost")
            parameters.sitef.automationCnpj = sitef.string("automationCnpj")
            parameters.sitef.vanCnpj = sitef.string("vanCnpj")
            // externalCommunication falls back to the string "0" and isDoubleValidation to false
            // when absent; the other sitef strings may stay null.
            parameters.sitef.externalCommunication = sitef.string("externalCommunication") ?: "0"
            parameters.sitef.isDoubleValidation = sitef.boolean("isDoubleValidation") ?: false
        }

        return parameters
    }
}
