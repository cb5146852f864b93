/*
 * Acts as the completion handler for an earlier step that reports only success or failure. On
 * failure it uninstalls the product, records activation telemetry with an error result and hands
 * that result to the callback without trying to activate. On success it runs the inner activate,
 * stores fresh activation data on the wrapper, records telemetry and forwards the inner result.
 */
package com.belrelia.paykit.core

import com.belrelia.paykit.common.Callback
import com.belrelia.paykit.common.activation.ActivationParameters
import com.belrelia.paykit.common.activation.ActivationResult
import com.belrelia.paykit.common.activation.ActivationService
import com.belrelia.paykit.config.Log

internal class ActivationStatusHandler(
    private val activationService: ActivationService,
    private val wrapperInternal: PaykitLogWrapperInternal,
    private val callback: Callback<ActivationResult>,
    private val activationParameters: ActivationParameters,
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (!success) {
            Log.e("PaykitLogWrapper", "Erro ao ativar o SDK")
            val activationResult = ActivationResult.error("Erro ao ativar o SDK")
            activationService.uninstallProduct()
            wrapperInternal.generateTelemetry(
                "ATIVACAO",
                null,
                activationResult,
                null,
                "activate"
            )
            callback.execute(activationResult)
            // Returning here keeps the callback to a single call on the failure path.
            return
        }

        wrapperInternal.inner.activate(activationParameters) {
            Log.d("PaykitLogWrapper", "Retorno do activate $it")
            // Stored before the callback runs, so code reacting to the result already sees this
            // activation's data on the wrapper.
            wrapperInternal.activationInfo = ActivationService.getActivationData()
            wrapperInternal.generateTelemetry("ATIVACAO", null, it, null, "activate")
            callback.execute(it)
        }
    }
}
