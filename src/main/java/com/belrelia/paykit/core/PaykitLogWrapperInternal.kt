/*
 * Wraps a PaykitBase so that payment, cancel, print and query calls are first checked against
 * ActivationService.isActivated() and then forwarded to the wrapped object, cast to the feature
 * interface each call needs. Results of most payment and cancel calls are intercepted on the way
 * back. They are logged and turned into a TelemetryRequest handed to WSPOSPublisher, and payment
 * results get a default paymentType before reaching the caller's callback. Two pieces of shared
 * state feed the telemetry: sdkInfo, filled by the init callback, and activationInfo, read at
 * construction. Activation itself is delegated to ActivationService with an
 * ActivationStatusHandler that refers back to this wrapper.
 */
package com.belrelia.paykit.core

import android.graphics.Bitmap

import com.google.gson.Gson
import com.belrelia.paykit.common.ActivationStatus
import com.belrelia.paykit.common.Callback
import com.belrelia.paykit.common.CancelResult
import com.belrelia.paykit.common.ExtendedPaykit
import com.belrelia.paykit.common.PaymentResult
import com.belrelia.paykit.common.QueryReportResult
import com.belrelia.paykit.common.ResultBase
import com.belrelia.paykit.common.TransactionQueryResult
import com.belrelia.paykit.common.activation.ActivationParameters
import com.belrelia.paykit.common.activation.ActivationResult
import com.belrelia.paykit.common.activation.ActivationService
import com.belrelia.paykit.common.builder.Parameters
import com.belrelia.paykit.common.device.DeviceId
import com.belrelia.paykit.common.features.FleetPayment
import com.belrelia.paykit.common.features.InteractiveCancellation
import com.belrelia.paykit.common.features.PaykitAllFeatures
import com.belrelia.paykit.common.features.PaykitBase
import com.belrelia.paykit.common.features.PendingTransactionHandler
import com.belrelia.paykit.common.features.PixPayment
import com.belrelia.paykit.common.features.PrintBitmap
import com.belrelia.paykit.common.features.PrintLastReceipt
import com.belrelia.paykit.common.features.PrintReceipt
import com.belrelia.paykit.common.features.QrCodePayment
import com.belrelia.paykit.common.features.QueryReport
import com.belrelia.paykit.common.features.TransactionCancellation
import com.belrelia.paykit.common.features.TransactionQuery
import com.belrelia.paykit.common.features.VoucherPayment
import com.belrelia.paykit.common.features.WalletPayment
import com.belrelia.paykit.common.parameter.CancelParameter
import com.belrelia.paykit.common.parameter.CreditParameters
import com.belrelia.paykit.common.parameter.DebitParameters
import com.belrelia.paykit.common.parameter.FleetParameters
import com.belrelia.paykit.common.parameter.PaymentParameters
import com.belrelia.paykit.common.parameter.PendingTransactionParameters
import com.belrelia.paykit.common.parameter.QrCodeParameter
import com.belrelia.paykit.common.parameter.ReceiptType
import com.belrelia.paykit.common.parameter.StartPaymentParameters
import com.belrelia.paykit.common.parameter.TransactionQueryParameters
import com.belrelia.paykit.common.parameter.VoucherParameters
import com.belrelia.paykit.common.parameter.type.PaymentMethod
import com.belrelia.paykit.common.parameter.type.PaymentType
import com.belrelia.paykit.common.printer.PrintResult
import com.belrelia.paykit.config.Log
import com.belrelia.paykit.config.WSPOSPublisher
import com.belrelia.paykit.config.activation.ActivationData
import com.belrelia.paykit.config.telemetry.TelemetryRequest

import org.json.JSONObject

/**
 * A wrapper class that adds logging and telemetry functionality to the PaykitAllFeatures interface.
 * This class wraps a PaykitBase implementation and adds logging/telemetry capabilities
 * while maintaining all the original functionality.
 */
class PaykitLogWrapperInternal(
    internal val inner: PaykitBase,
    private val params: Parameters
) : PaykitAllFeatures,
    Paykit {

    /**
     * Assigned only inside the retrieveSdkInfo callback started in init and read by
     * generateTelemetry for the sdk_version key. As a lateinit property, reading it before that
     * callback has run throws UninitializedPropertyAccessException.
     */
    private lateinit var sdkInfo: Map<String, String>
    /**
     * Taken once from ActivationService when the wrapper is built; being a var, whatever value it
     * holds when generateTelemetry runs supplies the CNPJ, activation id and paykitId.
     */
    internal var activationInfo: ActivationData = ActivationService.getActivationData()

    companion object {
        private const val TAG = "PaykitLogWrapper"
    }

    init {
        // Asks the wrapped implementation for its SDK info map and keeps it for later telemetry;
        // whether this completes before the first payment depends on when inner invokes the
        // callback.
        inner.retrieveSdkInfo {
            Log.d(TAG, "Retorno do retrieveSdkInfo $it")
            sdkInfo = it
        }
    }

    /**
     * Builds one telemetry record from whichever result is supplied, logs it as JSON and hands it
     * to WSPOSPublisher; callers in this class pass either a payment result or a cancel result,
     * with the others null.
     */
    internal fun generateTelemetry(
        operation: String,
        paymentResult: PaymentResult?,
        activationResult: ActivationResult?,
        cancelResult: CancelResult?,
        method: String
    ) {
        // Status precedence is payment status, then cancel status, then the activation outcome
        // mapped to SUCCESS or FAILED, else an empty string. For example, cancel passes only
        // cancelResult, so its status is used; a paymentResult whose status is null falls through
        // to the next source.
        val error = paymentResult?.status?.toString() ?: cancelResult?.status?.toString()
        ?: activationResult?.let { if(it.ok) ActivationStatus.SUCCESS.toString() else ActivationStatus.FAILED.toString() } ?: ""

        // The processor name is the runtime class name of inner, or an empty string when
        // simpleName is null. The stack trace is the current thread's, joined with the default ",
        // " separator, so it reflects the thread running the result callback.
        val telemetry = TelemetryRequest.Builder()
            .addDefaultInformation(
                appName = params.appName,
                cnpj = activationInfo.storeCnpj
            )
            .addRequestInformation(
                operacao = operation,
                processador = inner::class.simpleName ?: "",
                status = error,
                metodo = method,
                stacktrace = Thread.currentThread().stackTrace.joinToString(transform = { it.toString() })
            )
            .addSdkInfo(
                numeroSerie = DeviceId.getDeviceId(params.applicationContext),
                sdkVersion = sdkInfo["sdk_version"] ?: ""
            )
            .addActivationInfo(activationId = activationInfo.id, paykitId = activationInfo.paykitId)
            .let {
                // Payment data wins over cancel data when both are present; rawData is copied into
                // a new mutable map, and a call with neither result adds no transaction data.
                when {
                    paymentResult != null -> it.addTransactionData(
                        paymentResult.id,
                        paymentResult.rawData?.toMutableMap()
                    )
                    cancelResult != null -> it.addTransactionData(
                        cancelResult.id,
                        cancelResult.rawData?.toMutableMap()
                    )
                    else -> it
                }
            }.build()

        // Serialisation here only feeds the debug log; the object itself, not the JSON, is what
        // gets published.
        val json = Gson().toJson(telemetry)
        Log.d(TAG, json)
        WSPOSPublisher.addTelemetry(telemetry)
    }

    /**
     * Not wrapped in requireActivated, since this is the call that performs activation.
     */
    override fun activate(activationParameters: ActivationParameters, callback: Callback<ActivationResult>) {
        Log.d(TAG, "Chamada para activate $activationParameters")
        val activationService = ActivationService(params.applicationContext)
        // Activation goes through ActivationService with the paykitId from the builder parameters
        // and the CNPJ from the call; on success ActivationStatusHandler hands the parameters on to
        // the wrapped implementation.
        activationService.activateProduct(
            params.paykitId,
            activationParameters.storeCnpj,
            ActivationStatusHandler(activationService, this, callback, activationParameters)
        )
    }

    /**
     * Maps the reified result type to its error factory; any ResultBase subtype not listed,
     * ActivationResult included, receives ActivationResult.error before the cast to T.
     */
    private inline fun <reified T : ResultBase> createErrorResponse(message: String): T {
        return when(T::class) {
            PaymentResult::class -> PaymentResult.error(message) as T
            CancelResult::class -> CancelResult.error(message) as T
            TransactionQueryResult::class -> TransactionQueryResult.error(message) as T
            PrintResult::class -> PrintResult.error(message) as T
            QueryReportResult::class -> QueryReportResult.error(message) as T
            else -> ActivationResult.error(message) as T
        }
    }

    // Runs the block only when the SDK is activated; otherwise answers the callback with an error result.
    private inline fun <reified T : ResultBase> requireActivated(callback: Callback<T>? = null, block: () -> Unit) {
        // The check runs when the call is made, not when the result arrives. With a null callback
        // the failure is only logged, and in every failing case the block is skipped.
        if (ActivationService.isActivated().not()) {
            callback?.execute(createErrorResponse<T>("Falha ao verificar ativa\u00e7\u00e3o! Favor ativar o SDK ao chamar \"paykit.activate\"."))
            Log.d(TAG, "Falha ao verificar ativa\u00e7\u00e3o! Favor ativar o SDK ao chamar \"paykit.activate\".")
        } else {
            block()
        }
    }

    /**
     * The "Chamada" log after requireActivated runs whether or not the SDK is activated, and it
     * comes after inner.credit has been started; if inner answers synchronously, the "Retorno" log
     * appears first.
     */
    override fun credit(creditParameters: CreditParameters, callback: Callback<PaymentResult>) {
        requireActivated(callback) {
            inner.credit(creditParameters, object : Callback<PaymentResult> {
                override fun execute(result: PaymentResult) {
                    Log.d(TAG, "Retorno do credit $result")
                    // Telemetry is generated from the raw result, before the defaults below are
                    // filled in.
                    generateTelemetry("CREDITO", result, null,null, "credit")

                    // Only null fields are replaced: a result with paymentType null and
                    // transactionType null reaches the caller as CREDIT with
                    // creditParameters.creditType.
                    val finalResult = result.copy(
                        paymentType = result.paymentType ?: PaymentType.CREDIT,
                        transactionType = result.transactionType ?: creditParameters.creditType
                    )
                    callback.execute(finalResult)
                }
            })
        }
        Log.d(TAG, "Chamada para credit $creditParameters")
    }

    override fun debit(debitParameters: DebitParameters, callback: Callback<PaymentResult>) {
        requireActivated(callback) {
            inner.debit(debitParameters, object : Callback<PaymentResult> {
                override fun execute(result: PaymentResult) {
                    Log.d(TAG, "Retorno do debit $result")
                    generateTelemetry("DEBITO", result, null,null, "debit")

                    // Unlike credit, only paymentType is defaulted here; transactionType stays as
                    // inner returned it.
                    val finalResult = result.copy(
                        paymentType = result.paymentType ?: PaymentType.DEBIT
                    )
                    callback.execute(finalResult)
                }
            })
        }
        Log.d(TAG, "Chamada para debit $debitParameters")
    }

    override fun voucher(voucherParameters: VoucherParameters, callback: Callback<PaymentResult>) {
        // The cast to VoucherPayment happens only after the activation check passes; an inner
        // object that does not implement it throws ClassCastException at this point.
        requireActivated(callback) {
            (inner as VoucherPayment).voucher(voucherParameters, object : Callback<PaymentResult> {
                override fun execute(result: PaymentResult) {
                    Log.d(TAG, "Retorno do voucher $result")
                    generateTelemetry("VOUCHER", result, null,null, "voucher")

                    val finalResult = result.copy(
                        paymentType = result.paymentType ?: PaymentType.VOUCHER
                    )
                    callback.execute(finalResult)
                }
            })
        }
        Log.d(TAG, "Chamada para voucher $voucherParameters")
    }

    /**
     * Same pattern as voucher, with the PixPayment cast and PIX as the default payment type.
     */
    override fun pix(paymentParameters: PaymentParameters, callback: Callback<PaymentResult>) {
        requireActivated(callback) {
            (inner as PixPayment).pix(paymentParameters, object : Callback<PaymentResult> {
                override fun execute(result: PaymentResult) {
                    Log.d(TAG, "Retorno do pix $result")
                    generateTelemetry("PIX", result, null,null, "pix")

                    val finalResult = result.copy(
                        paymentType = result.paymentType ?: PaymentType.PIX
                    )
                    callback.execute(finalResult)
                }
            })
        }
        Log.d(TAG, "Chamada para pix $paymentParameters")
    }

    /**
     * Telemetry is labelled CARTEIRA_DIGITAL, while the default payment type is WALLET.
     */
    override fun wallet(paymentParameters: PaymentParameters, callback: Callback<PaymentResult>) {
        requireActivated(callback) {
            (inner as WalletPayment).wallet(paymentParameters, object : Callback<PaymentResult> {
                override fun execute(result: PaymentResult) {
                    Log.d(TAG, "Retorno do wallet $result")
                    generateTelemetry("CARTEIRA_DIGITAL", result, null,null, "wallet")

                    val finalResult = result.copy(
                        paymentType = result.paymentType ?: PaymentType.WALLET
                    )
                    callback.execute(finalResult)
                }
            })
        }
        Log.d(TAG, "Chamada para wallet $paymentParameters")
    }

    override fun qrCode(qrCodeParameter: QrCodeParameter, callback: Callback<PaymentResult>) {
        requireActivated(callback) {
            (inner as QrCodePayment).qrCode(qrCodeParameter, object : Callback<PaymentResult> {
                override fun execute(result: PaymentResult) {
                    Log.d(TAG, "Retorno do QR Code $result")
                    generateTelemetry("QR_CODE", result, null, null, "qrCode")

                    val finalResult = result.copy(
                        paymentType = result.paymentType ?: PaymentType.QR_CODE
                    )
                    callback.execute(finalResult)
                }
            })
        }
        Log.d(TAG, "Chamada para QR Code $qrCodeParameter")
    }

    /**
     * The cancel result goes into the cancelResult slot of generateTelemetry and is passed back
     * unchanged.
     */
    override fun cancel(cancelParameter: CancelParameter, callback: Callback<CancelResult>) {
        requireActivated(callback) {
            (inner as TransactionCancellation).cancel(cancelParameter, object : Callback<CancelResult> {
                override fun execute(result: CancelResult) {
                    Log.d(TAG, "Retorno do cancel $result")
                    generateTelemetry("CANCELAMENTO", null, null,result, "cancel")
                    callback.execute(result)
                }
            })
        }
        Log.d(TAG, "Chamada para cancel $cancelParameter")
    }

    /**
     * Gated like the payments, but the result is neither logged nor sent to telemetry.
     */
    override fun print(bitmap: Bitmap, callback: Callback<PrintResult>) {
        requireActivated(callback) {
            (inner as PrintBitmap).print(bitmap, object : Callback<PrintResult> {
                override fun execute(result: PrintResult) {
                    callback.execute(result)
                }
            })
        }
        Log.d(TAG, "Chamada para print Bitmap")
    }

    /**
     * Not gated by activation; the log line is written when the result arrives, not when the call
     * is made.
     */
    override fun retrieveSdkInfo(callback: Callback<Map<String, String>>) {
        inner.retrieveSdkInfo {
            Log.d(TAG, "Chamada para retrieveSdkInfo")
            callback.execute(it)
        }
    }

    /**
     * Not an interface override, so it is reachable only through this class; the result keeps
     * whatever paymentType inner set, with no default applied.
     */
    @Deprecated(message = "Use debit instead")
    fun banriDebit(paymentParameters: PaymentParameters, callback: Callback<PaymentResult>) {
        requireActivated(callback) {
            (inner as ExtendedPaykit).banriDebit(
                paymentParameters,
                object : Callback<PaymentResult> {
                    override fun execute(result: PaymentResult) {
                        Log.d(TAG, "Retorno do banriDebit $result")
                        generateTelemetry("DEBITO_BANRICARD", result, null,null, "banriDebit")
                        callback.execute(result)
                    }
                }
            )
        }
        Log.d(TAG, "Chamada para banriDebit $paymentParameters")
    }

    @Deprecated(message = "Use credit instead")
    fun banriCredit(paymentParameters: PaymentParameters, callback: Callback<PaymentResult>) {
        requireActivated(callback) {
            (inner as com.belrelia.paykit.common.ExtendedPaykit).banriCredit(paymentParameters, object : Callback<PaymentResult> {
                override fun execute(result: PaymentResult) {
                    Log.d(TAG, "Retorno do banriCredit $result")
                    generateTelemetry("CREDITO_BANRICARD", result, null,null, "banriCredit")
                    callback.execute(result)
                }
            })
        }
        Log.d(TAG, "Chamada para banriCredit $paymentParameters")
    }

    /**
     * Delegates on every read, so callers always see the wrapped object's current map.
     */
    override val paymentMethods: HashMap<PaymentType, PaymentMethod> get() = inner.paymentMethods

    /**
     * The telemetry operation label comes from the result, so a null paymentType yields the label
     * "null".
     */
    override fun startPayment(paymentParameters: StartPaymentParameters, callback: Callback<PaymentResult>) {
        requireActivated(callback) {
            inner.startPayment(paymentParameters, object : Callback<PaymentResult> {
                override fun execute(result: PaymentResult) {
                    Log.d(TAG, "Retorno do startPayment $result")
                    generateTelemetry(result.paymentType.toString() , result,null,null, "startPayment")
                    callback.execute(result)
                }
            })
        }
        // Only amount and items are logged, not the whole parameter object.
        Log.d(
            TAG,
            "Chamada para startPayment ${paymentParameters.amount} - ${paymentParameters.items}"
        )
    }

    /**
     * Not gated and not intercepted: the caller's callback goes straight to the inner
     * implementation, so no result log or telemetry is produced.
     */
    override fun printLastReceipt(receiptType: ReceiptType, callback: Callback<PrintResult>) {
        Log.d(TAG, "Chamada para printLastReceipt $receiptType")
        (inner as PrintLastReceipt).printLastReceipt(receiptType, callback)
    }

    /**
     * Same pass-through as printLastReceipt, keyed by the given transaction id.
     */
    override fun printReceipt(transactionId: String, receiptType: ReceiptType, callback: Callback<PrintResult>) {
        Log.d(TAG, "Chamada para printReceipt $transactionId - $receiptType")
        (inner as PrintReceipt).printReceipt(transactionId, receiptType, callback)
    }

    /**
     * Both fleet overloads produce the same FLEET telemetry label, so telemetry does not show
     * which overload was used.
     */
    @Deprecated("Use fleet(fleetPayment: FleetPayment, Callback<PaymentResult>) instead.")
    override fun fleet(
        paymentParameters: PaymentParameters,
        callback: Callback<PaymentResult>
    ) {
        requireActivated(callback) {
            (inner as FleetPayment).fleet(paymentParameters, object : Callback<PaymentResult> {
                override fun execute(result: PaymentResult) {
                    Log.d(TAG, "Retorno do fleet $result")
                    generateTelemetry("FLEET", result, null,null, "fleet")
                    callback.execute(result)
                }
            })
        }
        Log.d(TAG, "Chamada para fleet $paymentParameters")
    }

    override fun fleet(fleetPayment: FleetParameters, callback: Callback<PaymentResult>) {
        requireActivated(callback) {
            (inner as FleetPayment).fleet(fleetPayment, object : Callback<PaymentResult> {
                override fun execute(result: PaymentResult) {
                    Log.d(TAG, "Retorno do fleet $result")
                    generateTelemetry("FLEET", result, null,null, "fleet")
                    callback.execute(result)
                }
            })
        }
        Log.d(TAG, "Chamada para fleet $fleetPayment")
    }

    /**
     * Not gated by activation; the call is logged before forwarding, and the boolean outcome is
     * logged and passed through unchanged.
     */
    override fun confirmPendingTransaction(pendingTransactionParameters: PendingTransactionParameters, callback: Callback<Boolean>) {
        Log.d(
            TAG,
            "Chamada para confirmPendingTransaction ${pendingTransactionParameters.transactionId}"
        )
        (inner as PendingTransactionHandler).confirmPendingTransaction(pendingTransactionParameters) { isPendingTransactionConfirmed ->
            Log.d(TAG, "Retorno do confirmPendingTransaction $isPendingTransactionConfirmed")
            callback.execute(isPendingTransactionConfirmed)
        }
    }

    /**
     * Mirrors confirmPendingTransaction for undoing a pending transaction, with the same logging
     * and no activation check.
     */
    override fun undoPendingTransaction(pendingTransactionParameters: PendingTransactionParameters, callback: Callback<Boolean>) {
        Log.d(
            TAG,
            "Chamada para undoPendingTransaction ${pendingTransactionParameters.transactionId}"
        )
        (inner as PendingTransactionHandler).undoPendingTransaction(pendingTransactionParameters) { isPendingTransactionUndone ->
            Log.d(TAG, "Retorno do undoPendingTransaction $isPendingTransactionUndone")
            callback.execute(isPendingTransactionUndone)
        }
    }

    /**
     * The caller's callback is handed directly to inner, so query results are not logged or sent
     * to telemetry.
     */
    override fun getTransaction(transactionParameters: TransactionQueryParameters, callback: Callback<TransactionQueryResult>) {
        requireActivated(callback) {
            (inner as TransactionQuery).getTransaction(transactionParameters,callback)
        }
        Log.d(TAG, "Chamada para getTransaction $transactionParameters")
    }

    /**
     * Gated by activation and passed straight through; the log text names cancelGeneric rather
     * than this method's name.
     */
    override fun cancelInteractive(callback: Callback<CancelResult>) {
        requireActivated(callback) {
            (inner as InteractiveCancellation).cancelInteractive(callback)
        }
        Log.d(TAG, "Chamada para cancelGeneric")
    }

    /**
     * The JSONObject input is forwarded as is, and the result goes straight to the caller's
     * callback without logging or telemetry.
     */
    override fun queryReport(input: JSONObject, callback: Callback<QueryReportResult>) {
        requireActivated(callback) {
            (inner as QueryReport).queryReport(input, callback)
        }
        Log.d(TAG, "Chamada para queryReport")
    }
}
