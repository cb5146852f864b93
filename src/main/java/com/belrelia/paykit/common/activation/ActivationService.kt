/*
 * Activates the product against a remote activation service and saves the outcome as
 * ActivationData in ActivationRepository, which isActivated later reads. A companion flag,
 * BYPASS_ACTIVATION, starts from the configuration repository's current value and then follows
 * ConfigurationRepository.configFlow. While the flag is set, isActivated answers true,
 * activateProduct skips the network and uninstallProduct keeps the stored data. Otherwise
 * activateProduct enqueues the request and reports the result through its callback, storing a
 * record through storeActivation on both successful and HTTP error responses.
 */
package com.belrelia.paykit.common.activation

import android.content.Context
import android.os.Build
import com.belrelia.paykit.common.builder.PaykitId
import com.belrelia.paykit.common.device.DeviceId
import com.belrelia.paykit.config.HttpClient
import com.belrelia.paykit.config.Log
import com.belrelia.paykit.config.activation.ActivationData
import com.belrelia.paykit.config.activation.ProductActivationRequest
import com.belrelia.paykit.config.activation.ProductActivationResult
import com.belrelia.paykit.config.repositories.ActivationRepository
import com.belrelia.paykit.config.repositories.ConfigurationRepository
import com.belrelia.paykit.config.repositories.getBypassActivationDef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale

/**
 * Classe responsável pela ativação e desinstalação do produto, armazenando os dados de ativação.
 */
class ActivationService(
    private val context: Context
) {

    /**
     * Companion state is shared by every instance, so the bypass flag read by the static checks is
     * the same one read by activateProduct and uninstallProduct.
     */
    companion object {
        val TAG: String = ActivationService::class.java.simpleName

        /**
         * Takes the configuration repository's value when the companion is first loaded, so calls
         * made before the first flow emission use this value.
         */
        var BYPASS_ACTIVATION: Boolean =
            ConfigurationRepository.getInstance().bypassActivationDef

        /**
         * Launches a collector on the IO dispatcher that rewrites the flag each time configFlow
         * emits a configuration.
         */
        init {
            CoroutineScope(Dispatchers.IO).launch {
                ConfigurationRepository.configFlow.collect { config ->
                    val bypass = config.getBypassActivationDef()
                    Log.d(TAG, "Setting BYPASS_ACTIVATION: $bypass")
                    BYPASS_ACTIVATION = bypass
                }
            }
        }

        /**
         * With bypass on, this returns true without reading storage. Otherwise the stored record's
         * success field decides, and a missing or unreadable record yields whatever success a
         * default ActivationData holds.
         */
        fun isActivated(): Boolean {
            return if (BYPASS_ACTIVATION) {
                true
            } else {
                getActivationData().success
            }
        }

        /**
         * Never throws. A null from getPreferences is turned into an exception so it shares the
         * catch path, which logs the error and returns a newly constructed ActivationData.
         */
        fun getActivationData(): ActivationData {
            return try {
                ActivationRepository.getPreferences()
                    ?: throw Exception("Dados de ativação não encontrados.")

            } catch (ex: Exception) {
                Log.e(TAG, "Erro ao ler dados de ativação. Criando ativação com parâmetros padrão.", ex)
                ActivationData()
            }
        }
    }

    /**
     * The callback gets true on a successful HTTP response or when bypass is on, and false on an
     * HTTP error or transport failure. In the network case it runs asynchronously, after enqueue
     * has returned.
     */
    fun activateProduct(
        paykitId: PaykitId,
        storeCnpj: String,
        callback: (Boolean) -> Unit,
    ) {

        // The environment is derived once from the id and written into every record this method
        // stores.
        val env = paykitId.env()

        // Bypass still stores a record, with success false, and reports true; isActivated then
        // relies on the flag rather than on this record.
        if (BYPASS_ACTIVATION) {
            val sdkCheckData =
                ActivationData(
                    success = false,
                    paykitId = paykitId.value,
                    storeCnpj = storeCnpj,
                    env = env,
                    deviceId = DeviceId.getDeviceId(context),
                    manufacturer = Build.MANUFACTURER.uppercase(Locale.ROOT),
                    model = Build.MODEL.uppercase(Locale.ROOT),
                )
            storeActivation(sdkCheckData)
            Log.i(TAG, "Ignorando ativação SDK ÚNICO")
            callback(true)
            return
        }

        // The device id is read once so the same value is sent in the request and saved in either
        // stored record.
        val androidId = DeviceId.getDeviceId(context)
        val activationService = HttpClient.getActivationInstance()
        activationService.activate(
            ProductActivationRequest(
                storeCnpj = storeCnpj,
                deviceId = androidId,
                paykitId = paykitId.value
            )
        )
            .enqueue(
                object : Callback<ProductActivationResult?> {
                    override fun onResponse(
                        call: Call<ProductActivationResult?>,
                        response: Response<ProductActivationResult?>,
                    ) {
                        // In Retrofit, body is normally present only for successful responses and
                        // errorBody only for unsuccessful ones, so each is meaningful only in its
                        // own branch.
                        val responseCode = response.code()
                        val result: ProductActivationResult? = response.body()
                        val errorBody = response.errorBody()

                        val deviceBrand = Build.MANUFACTURER.uppercase(Locale.ROOT)
                        val deviceModel = Build.MODEL.uppercase(Locale.ROOT)

                        // isSuccessful covers 2xx codes. Only this branch saves the
                        // server-assigned id, falling back to an empty string when the body is
                        // null.
                        if (response.isSuccessful) {

                            storeActivation(
                                ActivationData(
                                    success = true,
                                    paykitId = paykitId.value,
                                    storeCnpj = storeCnpj,
                                    env = env,
                                    deviceId = androidId,
                                    manufacturer = deviceBrand,
                                    model = deviceModel,
                                    id = result?.id ?: ""
                                )
                            )

                            callback(true)
                        } else {
                            // An error response overwrites any earlier successful record with
                            // success false, so isActivated turns false afterwards unless bypass
                            // is on.
                            storeActivation(
                                ActivationData(
                                    success = false,
                                    paykitId = paykitId.value,
                                    storeCnpj = storeCnpj,
                                    env = env,
                                    deviceId = androidId,
                                    manufacturer = deviceBrand,
                                    model = deviceModel,
                                )
                            )
                            Log.e(TAG, "Failed $errorBody, $result")
                            // Routes HTTP errors through onFailure, so both kinds of failure end
                            // in a single callback(false).
                            onFailure(call, Exception("Erro no servidor: $responseCode - $errorBody"))
                        }
                    }

                    override fun onFailure(
                        call: Call<ProductActivationResult?>,
                        t: Throwable,
                    ) {
                        Log.e(TAG, "Erro ao ativar o produto", t)
                        callback(false)
                    }
                }
            )
    }

    /**
     * With bypass on, the stored activation data is left in place.
     */
    fun uninstallProduct() {
        if (BYPASS_ACTIVATION) {
            Log.i(TAG, "Ignorando ativação")
            return
        }
        removeActivation()
    }

    /**
     * A null or blank paykitId or storeCnpj throws to the caller before anything is saved. A
     * storage error is only logged, so the caller cannot tell a failed save from a successful one.
     */
    fun storeActivation(params: ActivationData) {

        if (params.paykitId.isNullOrBlank()) {
            throw Exception("Paykitid inválido")
        }
        if (params.storeCnpj.isNullOrBlank()) {
            throw Exception("CNPJ inválido")
        }
        try {
            ActivationRepository.savePreferences(params)

        } catch (e: Exception) {
            Log.e(TAG, "Erro ao armazenar dados de ativação", e)
        }
    }

    /**
     * Storage errors are logged and swallowed, so uninstallProduct returns normally either way.
     */
    private fun removeActivation() {
        try {
            ActivationRepository.removePreferences()
        } catch (ex: Exception) {
            Log.e(TAG, "Erro ao apagar dados de ativação", ex)
        }
    }
}
