/*
 * Keeps the device's configuration parameters in sync with a remote parameter service, once at
 * startup and then through a periodic WorkManager job. initialize must run first: it sets the API
 * client that loadConfiguration relies on, schedules the job and then loads synchronously.
 * loadConfiguration reads stored activation data and posts it to the service. It saves the
 * returned parameters, or falls back to default parameters, and re-enqueues the periodic job after
 * every load. doWork only maps that outcome to a WorkManager success or failure.
 */
package com.belrelia.paykit.config

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.belrelia.paykit.config.activation.ActivationData
import com.belrelia.paykit.config.configuration.ConfigurationRequest
import com.belrelia.paykit.config.configuration.ConfigurationResult
import com.belrelia.paykit.config.repositories.ActivationRepository
import com.belrelia.paykit.config.repositories.ConfigurationRepository
import com.belrelia.paykit.config.repositories.DefaultConfigurationRepository
import com.belrelia.paykit.config.shared.SharedPreferencesWrapper
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class ParameterManagerWorker(
    context: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(context, workerParameters) {

    /**
     * Errors map to failure rather than retry; by then loadConfiguration has already stored the
     * default parameters, where they exist.
     */
    override suspend fun doWork(): Result {
        val context = applicationContext
        return when (loadConfiguration(context)) {
            is ConfigurationWorkerResult.Success -> Result.success()
            is ConfigurationWorkerResult.Error -> Result.failure()
        }
    }

    companion object {
        private const val TAG = "ParameterManagerWorker"
        private const val WORKER_NAME = "ParameterManagerWorker"
        private const val PERIODIC_VALUE_SYNC : Long = 1 // Uma hora

        /**
         * If doWork runs before initialize has set this, reading it throws inside callApi's try,
         * and the catch turns that into the Internal Error path.
         */
        private lateinit var api: com.belrelia.paykit.config.ParameterManagerApi

        private var ENV: String? = null
        private var encryptedSharedPreferences: SharedPreferencesWrapper? = null

        fun initialize(context: Context, env: String) {
            val appContext = context.applicationContext

            // This comparison only logs a warning; the rest of the method uses appContext either
            // way.
            if (context != context.applicationContext) {
                Log.w(TAG, "Contexto passado é uma Activity. Use applicationContext para evitar problemas nem Thread IO")
            }

            api = HttpClient.getParameterManagerInstance(env)
            ENV = env
            encryptedSharedPreferences = SharedPreferencesWrapper.getEncryptedInstance()

            // Agenda o sync de parâmetros
            scheduleConfigurationSync(appContext)
            Log.i(TAG, "ParameterManager Sync Inicializado")

            // Faz a sincronização na inicialização
            runBlocking(Dispatchers.IO) {
                loadConfiguration(appContext)
            }
        }

        private fun scheduleConfigurationSync(context: Context) {
            // A stored period takes precedence; when it is null the one-hour constant is used.
            val periodicValueSync = ConfigurationRepository.getInstance().periodicValueSync

            val syncPeriod =  periodicValueSync ?: PERIODIC_VALUE_SYNC

            // For example, a stored value of 6 gives a 6-hour period, and each run also waits for
            // a network connection, charging and a battery that is not low.
            val workRequest = PeriodicWorkRequestBuilder<ParameterManagerWorker>(syncPeriod, TimeUnit.HOURS)
                .setConstraints(
                    Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .setRequiresCharging(true)
                    .setRequiresBatteryNotLow(true)
                    .build()
                ).build()

            // KEEP leaves an already enqueued job with this name untouched, so calling this after
            // every load does not reset its timer, and a changed period is not applied while the
            // old job stays enqueued.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                WORKER_NAME,
                ExistingPeriodicWorkPolicy.KEEP,
                workRequest
            )
            Log.i(TAG, "ParameterManager Sync Trigger de $syncPeriod hora(s)")
        }

        fun loadConfiguration(context: Context): ConfigurationWorkerResult {
            // With no stored activation data the response is null and falls to the else branch, as
            // an exception in callApi does.
            val response = ActivationRepository.getPreferences()?.let {
                callApi(it)
            }

            val result: ConfigurationWorkerResult = when (response) {
                is ConfigurationResult.SuccessConfigurationResult -> {
                    storeConfiguration(response)
                    ConfigurationWorkerResult.Success
                }
                is ConfigurationResult.ErrorConfigurationResult -> {
                    Log.e(TAG, "Erro ao carregar parâmetros: ${response.message}")
                    // Server-reported errors and internal errors both overwrite the saved
                    // parameters with the defaults.
                    storeDefaulConfiguration(context)
                    ConfigurationWorkerResult.Error(response.message)
                }
                else -> {
                    storeDefaulConfiguration(context)
                    ConfigurationWorkerResult.Error("Internal Error")
                }
            }

            // Agenda sync após o término do carregamento dos parâmetros
            scheduleConfigurationSync(context)
            Log.i(TAG, "Requeue ParameterManager Sync with New Configurations")


            return result
        }

        private fun storeConfiguration(configuration: ConfigurationResult.SuccessConfigurationResult) {
            ConfigurationRepository.savePreferences(configuration.parameters)
            Log.i(TAG, "Configuração Armazenada")
        }

        private fun storeDefaulConfiguration(context: Context){
            // When no default configuration is available, the previously saved parameters stay as
            // they are.
            val configuration = DefaultConfigurationRepository.getConfiguration()
            configuration?.let {
                ConfigurationRepository.savePreferences(it)
            }
        }

        /**
         * Returns the parsed body on HTTP success, the error body parsed as an error result on
         * HTTP failure, or null on an exception or an empty success body.
         */
        private fun callApi(activationData: ActivationData): ConfigurationResult<Any>? {
            return try {
                val request = ConfigurationRequest(
                    productCode = activationData.paykitId,
                    cnpj = activationData.storeCnpj,
                    identifier = activationData.deviceId,
                    model = activationData.model,
                    manufacturer = activationData.manufacturer
                )

                Log.d(TAG, "Parâmetros enviados para o servidor: $request")

                // execute() blocks the current thread; doWork and the IO dispatcher in initialize
                // both keep it off the main thread.
                val response = api.loadConfiguration(
                    request = request
                ).execute()

                if (response.isSuccessful) {
                    response.body()?.also {
                        Log.i(TAG, "Parâmetros carregados do servidor - $it")
                    }
                } else {
                    // The error body can only be read once
                    val errorBody = response.errorBody()?.string()
                    errorBody?.let {
                        Log.e(TAG, "Erro no servidor de parâmetros: ${response.code()} - $it")
                    }

                    // A null error body makes fromJson return null, and malformed JSON throws into
                    // the catch below; both end in the Internal Error path.
                    Gson().fromJson(
                        errorBody,
                        ConfigurationResult.ErrorConfigurationResult::class.java
                    )
                }
            } catch (e: Exception) {
                Log.e(TAG, "Erro ao carregar parâmetros do servidor", e)
                null
            }
        }
    }
}
