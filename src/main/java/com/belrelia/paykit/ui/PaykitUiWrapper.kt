/*
 * Decorates a payment SDK object: it implements the full feature set by passing each call to the
 * wrapped `inner` instance, and routes payment-style calls through a coroutine and the shared UI
 * model. Operations built with `wrap` return at once and launch a coroutine in `scope`, which
 * hands the parameters, callback and operation type to `wrapOperation`. Callback-only calls go
 * through `wrapSimple`, which clears the header and wraps the callback on the caller's thread.
 * Queries, printing and pending-transaction calls go straight to `inner`. `cleanup` cancels
 * `scope`, so any wrapped call made after it never reaches `inner`.
 */
package com.belrelia.paykit.ui

import android.app.Application
import android.graphics.Bitmap

import com.belrelia.paykit.common.Callback
import com.belrelia.paykit.common.CancelResult
import com.belrelia.paykit.common.PaymentResult
import com.belrelia.paykit.common.QueryReportResult
import com.belrelia.paykit.common.TransactionParameters
import com.belrelia.paykit.common.TransactionQueryResult
import com.belrelia.paykit.common.activation.ActivationParameters
import com.belrelia.paykit.common.activation.ActivationResult
import com.belrelia.paykit.common.features.FleetPayment
import com.belrelia.paykit.common.features.InteractiveCancellation
import com.belrelia.paykit.common.features.PaykitAllFeatures
import com.belrelia.paykit.common.features.PaykitBase
import com.belrelia.paykit.common.features.PaykitCleanup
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
import com.belrelia.paykit.ui.data.PaykitUiModel

import java.math.BigDecimal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * Feature calls cast `inner` to the matching interface, so `inner` must implement every feature
 * that is called, or a ClassCastException is thrown. The default scope uses a SupervisorJob, so
 * one failed operation does not cancel the others running in it.
 */
@Suppress("DEPRECATION")
class PaykitUiWrapper<T : PaykitBase>(
    private val application: Application,
    private val inner: T,
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO),
) : PaykitAllFeatures, PaykitBase,
    PaykitCleanup {

    /**
     * Read once from `inner` when the wrapper is built and exposed as the same reference.
     */
    override val paymentMethods: HashMap<PaymentType, PaymentMethod> = inner.paymentMethods

    /**
     * Returns false only when the amount is zero and the UI model supplies no value; any non-zero
     * amount, including a negative one, passes untouched. `compareTo` is used instead of `equals`
     * so that a zero of any scale counts: with amount 0.00, `equals(ZERO)` is false but
     * `compareTo` gives 0, so the user is prompted.
     */
    suspend fun ensureAmount(params: TransactionParameters): Boolean {
        // A zero amount still has to be asked for through the UI model
        if (params.amount.compareTo(BigDecimal.ZERO) == 0) {
            val inputAmount = PaykitUiModel.getAmount()
            // A null input leaves `params.amount` at zero, so the caller sees false and the
            // unchanged parameters.
            if (inputAmount != null) {
                params.amount = inputAmount

                return true
            }

            return false
        } else {
            return true
        }
    }

    /**
     * `opType` is used only for transaction parameters; a null or unrecognised `params` clears the
     * header.
     */
    fun setHeader(
        params: Any?,
        opType: OperationType? = null,
    ) {
        // Branches are tried in order, so a cancel parameter is matched before the generic
        // transaction branch.
        when (params) {
            is CancelParameter -> PaykitUiModel.setHeaderFromParameters(params)
            is TransactionParameters -> PaykitUiModel.setHeaderFromParameters(opType, params)
            else -> PaykitUiModel.setHeaderNullOrEmpty()
        }


    }


    /**
     * Cancels the scope before cleaning up `inner`. Any Exception from either step is logged and
     * swallowed, so callers never see cleanup fail.
     */
    override fun cleanup(){
        try {
            Log.i(TAG, "Fazendo cleanup do PaykitUiWrapper")
            // Cancela todas as coroutines
            scope.cancel()
            // Se o inner implementa PaykitCleanup, chama cleanup no inner
            if (inner is PaykitCleanup) {
                inner.cleanup()
            }
            Log.i(TAG, "Cleanup do PaykitUiWrapper concluído")
        } catch (e: Exception) {
            Log.e(TAG, "Erro durante cleanup do PaykitUiWrapper: ${e.message}", e)
        }
    }

    /**
     * Wraps a callback-based function so that it runs inside [scope].
     *
     * @param opType Operation type, or null
     * @param call   Original function to invoke
     */
    inline fun <reified P, reified C> wrap(
        opType: OperationType?,
        noinline call: (P, Callback<C>) -> Unit,
    ): (P, Callback<C>) -> Unit =
        { params, callback ->
            scope.launch {
                wrapOperation(
                    params = params,
                    paykitUiWrapper = this@PaykitUiWrapper,
                    callback = callback,
                    opType = opType,
                    call = call,
                )
            }
        }

    /**
     * Runs synchronously on the caller's thread with no coroutine. It resets the header to empty
     * before calling through with the wrapped callback.
     */
    fun <C> wrapSimple(call: (Callback<C>) -> Unit): (Callback<C>) -> Unit = { callback ->
        setHeader(null)
        call(wrappedCallback(paykitUiWrapper = this@PaykitUiWrapper, originalCallback = callback))
    }

    /**
     * Activation passes a null operation type, unlike the payment calls below.
     */
    override fun activate(
        activationParameters: ActivationParameters,
        callback: Callback<ActivationResult>,
    ) = wrap<ActivationParameters, ActivationResult>(null, inner::activate)(activationParameters, callback)

    override fun credit(
        creditParameters: CreditParameters,
        callback: Callback<PaymentResult>,
    ) = wrap<CreditParameters, PaymentResult>(OperationType.CREDIT, inner::credit)(creditParameters, callback)

    override fun debit(
        debitParameters: DebitParameters,
        callback: Callback<PaymentResult>,
    ) = wrap<DebitParameters, PaymentResult>(OperationType.DEBIT, inner::debit)(debitParameters, callback)

    /**
     * Passed straight through: no coroutine, no header, no callback wrapping.
     */
    override fun retrieveSdkInfo(callback: Callback<Map<String, String>>) {
        inner.retrieveSdkInfo(callback)
    }

    override fun startPayment(
        paymentParameters: StartPaymentParameters,
        callback: Callback<PaymentResult>,
    ) {
        wrap<StartPaymentParameters, PaymentResult>(null, inner::startPayment)(paymentParameters, callback)
    }

    /**
     * Kept to satisfy the older overload; it takes the same route as the newer one.
     */
    @Deprecated(
        "Use fleet(fleetPayment: FleetPayment, Callback<PaymentResult>) instead.",
    )
    override fun fleet(
        paymentParameters: PaymentParameters,
        callback: Callback<PaymentResult>,
    ) {
        val opType = OperationType.FLEET
        // A lambda with explicit types selects between the overloaded `fleet` methods. Here the
        // cast to `FleetPayment` runs only when the lambda is called inside the launched
        // coroutine. The method references further down cast at once on the caller's thread.
        val call: (PaymentParameters, Callback<PaymentResult>) -> Unit =
            { params: PaymentParameters, cb: Callback<PaymentResult> ->
                (inner as FleetPayment).fleet(params, cb)
            }

        wrap(opType, call)(paymentParameters, callback)
    }

    override fun fleet(
        fleetPayment: FleetParameters,
        callback: Callback<PaymentResult>,
    ) {

        val opType = OperationType.FLEET
        val call: (FleetParameters, Callback<PaymentResult>) -> Unit = { params, cb ->
            (inner as FleetPayment).fleet(params, cb)
        }

        wrap(opType, call)(fleetPayment, callback)
    }

    /**
     * Pending-transaction confirm and undo skip the wrapper's coroutine and UI handling entirely.
     */
    override fun confirmPendingTransaction(
        pendingTransactionParameters: PendingTransactionParameters,
        callback: Callback<Boolean>,
    ) {
        (inner as PendingTransactionHandler).confirmPendingTransaction(
            pendingTransactionParameters,
            callback,
        )
    }

    override fun undoPendingTransaction(
        pendingTransactionParameters: PendingTransactionParameters,
        callback: Callback<Boolean>,
    ) {
        (inner as PendingTransactionHandler).undoPendingTransaction(
            pendingTransactionParameters,
            callback,
        )
    }

    /**
     * Only receipt reprinting goes through `wrap`; `printReceipt` and `print` below call `inner`
     * directly.
     */
    override fun printLastReceipt(
        receiptType: ReceiptType,
        callback: Callback<PrintResult>,
    ) {
        // The cast happens when this reference is built, so a missing feature throws here before
        // anything is launched.
        val call: (ReceiptType, Callback<PrintResult>) -> Unit =
            (inner as PrintLastReceipt)::printLastReceipt

        wrap(null, call)(receiptType, callback)
    }

    override fun printReceipt(
        transactionId: String,
        receiptType: ReceiptType,
        callback: Callback<PrintResult>,
    ) {
        (inner as PrintReceipt).printReceipt(transactionId, receiptType, callback)
    }

    override fun getTransaction(
        transactionParameters: TransactionQueryParameters,
        callback: Callback<TransactionQueryResult>,
    ) {
        (inner as TransactionQuery).getTransaction(transactionParameters, callback)
    }

    override fun wallet(
        paymentParameters: PaymentParameters,
        callback: Callback<PaymentResult>,
    ) {
        val opType = OperationType.WALLET
        val call: (PaymentParameters, Callback<PaymentResult>) -> Unit =
            (inner as WalletPayment)::wallet

        wrap(opType, call)(paymentParameters, callback)
    }

    /**
     * Uses `wrapSimple`, so interactive cancellation runs on the caller's thread with an empty
     * header, unlike `cancel`, which is launched with the CANCEL operation type.
     */
    override fun cancelInteractive(callback: Callback<CancelResult>) {
        wrapSimple((inner as InteractiveCancellation)::cancelInteractive).invoke(callback)
    }

    override fun cancel(
        cancelParameter: CancelParameter,
        callback: Callback<CancelResult>,
    ) {
        val opType = OperationType.CANCEL
        val call: (CancelParameter, Callback<CancelResult>) -> Unit =
            (inner as TransactionCancellation)::cancel
        wrap(opType, call)(cancelParameter, callback)
    }

    override fun pix(
        paymentParameters: PaymentParameters,
        callback: Callback<PaymentResult>,
    ) {
        val opType = OperationType.PIX
        val call: (PaymentParameters, Callback<PaymentResult>) -> Unit =
            (inner as PixPayment)::pix

        wrap(opType, call)(paymentParameters, callback)
    }

    override fun print(
        bitmap: Bitmap,
        callback: Callback<PrintResult>,
    ) {
        (inner as PrintBitmap).print(bitmap, callback)
    }

    override fun voucher(
        voucherParameters: VoucherParameters,
        callback: Callback<PaymentResult>,
    ) {
        val opType = OperationType.VOUCHER
        val call: (VoucherParameters, Callback<PaymentResult>) -> Unit =
            (inner as VoucherPayment)::voucher

        wrap(opType, call)(voucherParameters, callback)
    }

    override fun qrCode(
        qrCodeParameter: QrCodeParameter,
        callback: Callback<PaymentResult>,
    ) {
        val opType = OperationType.QR_CODE
        val call: (QrCodeParameter, Callback<PaymentResult>) -> Unit =
            (inner as QrCodePayment)::qrCode

        wrap(opType, call)(qrCodeParameter, callback)
    }

    /**
     * The JSON input is forwarded as given; named arguments only map it onto the inner call.
     */
    override fun queryReport(
        input: JSONObject,
        callback: Callback<QueryReportResult>
    ) {
        (inner as QueryReport).queryReport(
            input = input,
            callback = callback
        )
    }

    companion object {
        /**
         * Log tag for the cleanup messages.
         */
        private const val TAG = "PaykitUiWrapper"
    }

}
