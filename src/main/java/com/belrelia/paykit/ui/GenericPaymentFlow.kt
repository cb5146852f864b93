/*
 * Runs a payment capture journey: it gathers amount, payment method, method type, installments and
 * post-credit days through the shared PaykitUiModel, then starts the matching paykit operation.
 * execute launches a coroutine on the IO dispatcher that first awaits collectParameters, which
 * reacts to one UI response per loop pass and keeps the choices in local variables until an event
 * ends the loop. executeTransaction then builds the parameter object for the chosen payment type
 * and hands the paykit a wrapped callback. When collection yields null (exit, back from the first
 * screen, or no payment method chosen), the caller receives a CANCELLED result instead.
 */
package com.belrelia.paykit.ui

import android.content.Context
import com.belrelia.paykit.common.Callback
import com.belrelia.paykit.common.OrderItem
import com.belrelia.paykit.common.PaymentResult
import com.belrelia.paykit.common.TransactionStatus
import com.belrelia.paykit.common.features.FleetPayment
import com.belrelia.paykit.common.features.PaykitBase
import com.belrelia.paykit.common.features.PixPayment
import com.belrelia.paykit.common.features.QrCodePayment
import com.belrelia.paykit.common.features.VoucherPayment
import com.belrelia.paykit.common.features.WalletPayment
import com.belrelia.paykit.common.parameter.CreditParameters
import com.belrelia.paykit.common.parameter.DebitParameters
import com.belrelia.paykit.common.parameter.PaymentParameters
import com.belrelia.paykit.common.parameter.QrCodeParameter
import com.belrelia.paykit.common.parameter.VoucherParameters
import com.belrelia.paykit.common.parameter.type.CreditTransactionType
import com.belrelia.paykit.common.parameter.type.DebitTransactionType
import com.belrelia.paykit.common.parameter.type.MethodType
import com.belrelia.paykit.common.parameter.type.PaymentMethod
import com.belrelia.paykit.common.parameter.type.PaymentType
import com.belrelia.paykit.common.parameter.type.PostCreditDaysRequest
import com.belrelia.paykit.common.parameter.type.VoucherTransactionType
import com.belrelia.paykit.config.Log
import com.belrelia.paykit.ui.data.PaykitUiManager
import com.belrelia.paykit.ui.data.PaykitUiModel
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * amount is a var because collectParameters overwrites it with the value typed on the amount
 * screen; processorUsesUiActivity decides whether the UI manager stays open while the transaction
 * runs.
 */
class GenericPaymentFlow(
    val context: Context,
    val paykit: PaykitBase,
    var amount: BigDecimal,
    val externalId: String? = null,
    val orderItems: List<OrderItem>?,
    val autoConfirm: Boolean?,
    val autoPrintReceipt: Boolean,
    val printMerchantReceipt: Boolean,
    private val processorUsesUiActivity: Boolean = false
) {

    companion object {
        private const val TAG = "GenericPaymentFlow"
    }

    /**
     * build runs only while the model is not yet initialized, but clearState runs on every call,
     * so a second journey does not start from the previous one's UI state.
     */
    private fun ensurePaykitUiModelInitialized() {
        if (!PaykitUiModel.isInitialized()) {
            PaykitUiModel.build(
                context,
                null,
                true,
                false
            )
        }
        PaykitUiModel.clearState()
    }

    /**
     * Returns null on Exit, on Back with no payment method chosen, or when the loop ends before
     * any payment method was selected; otherwise returns what the user picked.
     */
    private suspend fun collectParameters(): GenericPaymentParameters? {

        ensurePaykitUiModelInitialized()

        // A method is listed when it is enabled and either has no methodTypes map at all or has at
        // least one enabled type; an empty or all-disabled map hides it, because any returns
        // false.
        PaykitUiModel.paymentMethods.value = paykit.paymentMethods.values.filter {
            it.enabled && (it.methodTypes == null || it.methodTypes?.values?.any { type -> type.enabled } == true)
        }.toList()

        // These locals are written by the loop and by the nested methodTypeSelected, and they feed
        // both the operationParameters published each pass and the final result.
        var paymentMethod: PaymentMethod? = null
        var methodType: MethodType? = null
        var installments: Int? = null
        var postCreditDays: Int? = null

        // Registra o tipo escolhido; com parcelamento, abre a seleção de parcelas e retorna false
        suspend fun methodTypeSelected(selectedType: MethodType): Boolean {
            // methodType is stored before the installments check so that, while instalments are
            // being chosen, the next pass still sees its transactionType and hasInterest.
            methodType = selectedType
            // Returning false keeps the loop running until an InstallmentsSelected response
            // arrives; an inputRequest on such a type is never shown.
            if (selectedType.transactionType.hasInstalments) {
                PaykitUiModel.showInstalmentsSelection()
                return false
            }
            // --- LÓGICA DE LEITURA DO PEDIDO ---
            if (selectedType.inputRequest != null) {
                val request = selectedType.inputRequest

                // Only PostCreditDaysRequest is handled; any other request type is ignored and the
                // type is accepted as is.
                if (request is PostCreditDaysRequest) {
                    val userResponse = PaykitUiModel.showInput(
                        InputParameters(
                            label = request.label,
                            dataType = InputDataType.NUMBER,
                            defaultValue = "${request.defaultValue}",
                            minLength = 1,
                            maxLength = 2,
                            minValue = BigDecimal(request.minValue),
                            maxValue = BigDecimal(request.maxValue)
                        )
                    )
                    // Text "30" gives 30; an empty or non-numeric text, or a response other than
                    // Text, leaves postCreditDays null.
                    postCreditDays = (userResponse as? UIResponse.Text)?.value?.toIntOrNull()
                }
            }
            return true
        }

        // A preset amount of zero or less, e.g. 0, opens the amount screen first; a positive one
        // goes straight to method selection.
        if (amount <= BigDecimal.ZERO) {
            PaykitUiModel.showAmountDefinition()
        } else {
            PaykitUiModel.showPaymentMethodSelection()
        }

        while (true) {
            // Republished at the start of every pass, so the UI always sees the current operation
            // type, amount and interest flag; with no payment method yet the operation type is
            // null.
            PaykitUiModel.operationParameters.value = OperationParameters(
                when (paymentMethod?.paymentType) {
                    PaymentType.CREDIT -> OperationType.CREDIT
                    PaymentType.DEBIT -> OperationType.DEBIT
                    PaymentType.PIX -> OperationType.PIX
                    PaymentType.VOUCHER -> OperationType.VOUCHER
                    PaymentType.FLEET -> OperationType.FLEET
                    PaymentType.QR_CODE -> OperationType.QR_CODE
                    PaymentType.WALLET -> OperationType.WALLET
                    else -> null
                },
                amount,
                null,
                methodType?.transactionType?.hasInterest == true
            )
            Log.d(TAG, "Montagem de parâmetros -> ${PaykitUiModel.operationParameters.value}")

            // Each pass handles exactly one value taken from the uiResponse flow and then either
            // loops, breaks or returns.
            when (val response = PaykitUiModel.uiResponse.first()) {
                is UIResponse.AmountDefined -> {
                    Log.d(TAG, "Recebeu evento valor.")
                    // This also replaces the class property, which executeTransaction reads for
                    // PIX.
                    amount = response.amount
                    PaykitUiModel.showPaymentMethodSelection()
                }

                is UIResponse.PaymentMethodSelected -> {
                    Log.d(TAG, "Recebeu evento meio de pagamento.")
                    paymentMethod = response.paymentMethod
                    val methodTypes = paymentMethod.methodTypes?.values?.filter { it.enabled }?.toList()

                    // A method with no enabled types ends collection with methodType null, so the
                    // result carries a null transactionType.
                    if (methodTypes.isNullOrEmpty()) {
                        break // O fluxo vai encerrar ao sair do while
                    }

                    // With exactly one enabled type the type screen is skipped; if that type needs
                    // instalments, the loop continues and waits for InstallmentsSelected.
                    if (methodTypes.size == 1) {
                        val selectedType = methodTypes.first()
                        if (methodTypeSelected(selectedType)) {
                            break
                        }
                    } else {
                        PaykitUiModel.showMethodTypeSelection(methodTypes)
                    }
                }

                is UIResponse.MethodTypeSelected -> {
                    Log.d(TAG, "Recebeu evento tipo de pagamento.")
                    val selectedType = response.methodType

                    if (methodTypeSelected(selectedType)) {
                        break
                    }
                    // Com parcelamento, a escolha das parcelas chega no próximo ciclo do while(true).
                }

                is UIResponse.InstallmentsSelected -> {
                    Log.d(TAG, "Recebeu evento parcelamento.")
                    // Only reached after a type with hasInstalments opened the instalment screen;
                    // choosing instalments always ends the loop.
                    installments = response.installments
                    break
                }

                is UIResponse.Exit -> {
                    Log.d(TAG, "Recebeu evento sair.")
                    return null
                }

                is UIResponse.Back -> {
                    Log.d(TAG, "Recebeu evento voltar.")
                    // Back from a later screen returns to method selection and clears only
                    // paymentMethod; methodType, installments and postCreditDays keep their values
                    // until overwritten.
                    if (paymentMethod != null) {
                        Log.d(TAG, "Chamando seleção de meio de pagamento.")
                        PaykitUiModel.showPaymentMethodSelection()
                        paymentMethod = null
                    } else {
                        Log.d(TAG, "Encerrando UI Manager.")
                        // Back on the first screen closes the UI manager here and ends collection
                        // with null.
                        PaykitUiManager.close()
                        return null
                    }
                }

                else -> {
                    // Any other response ends collection with whatever has been chosen so far.
                    break
                }
            }
        }

        // The elvis return makes a missing payment method produce null instead of parameters, e.g.
        // when the loop breaks on an unhandled response before any method was chosen.
        return GenericPaymentParameters(
            amount = amount,
            paymentType = paymentMethod?.paymentType ?: return null,
            transactionType = methodType?.transactionType,
            installments = installments,
            postCreditDays = postCreditDays
        )
    }

    /**
     * Builds the request for the collected payment type and starts it on the paykit; the result
     * reaches the caller only through the wrapped callback.
     */
    private fun executeTransaction(
        parameters: GenericPaymentParameters,
        callback: Callback<PaymentResult>
    ) {

        // Wraps the caller's callback so the reported amount, paymentType and transactionType always
        // come from what was collected here, whatever the processor returns in those fields.
        val newCallback = object : Callback<PaymentResult> {
            override fun execute(paymentResult: PaymentResult) {
                // If the processor reports 9.90 for a collection of 10.00, the caller still
                // receives 10.00; the remaining fields come from the processor.
                val enrichedResult = PaymentResult(
                    id = paymentResult.id,
                    externalId = paymentResult.externalId,
                    processor = paymentResult.processor,
                    status = paymentResult.status,
                    amount = parameters.amount, // Garante o preço original
                    dateTime = paymentResult.dateTime,
                    message = paymentResult.message,
                    rawData = paymentResult.rawData,
                    paymentType = parameters.paymentType, // Força o paymentType de origem
                    transactionType = parameters.transactionType,
                    nsuInfo = paymentResult.nsuInfo,
                    transactionInfo = paymentResult.transactionInfo
                )
                callback.execute(enrichedResult)
            }
        }

        // Only CREDIT and DEBIT pass installments and postCreditDays; the as? casts give a null
        // type when the collected transactionType belongs to another family.
        when (parameters.paymentType) {
            PaymentType.CREDIT -> {
                val creditParameters = CreditParameters(
                    amount = parameters.amount,
                    installments = parameters.installments,
                    externalId = externalId,
                    items = orderItems,
                    creditType = parameters.transactionType as? CreditTransactionType,
                    postCreditDays = parameters.postCreditDays,
                    autoConfirm = autoConfirm,
                    autoPrintReceipt = autoPrintReceipt,
                    printMerchantReceipt = printMerchantReceipt
                )
                paykit.credit(creditParameters, newCallback)
            }
            PaymentType.DEBIT -> {
                val debitParameters = DebitParameters(
                    amount = parameters.amount,
                    installments = parameters.installments,
                    externalId = externalId,
                    items = orderItems,
                    debitType = parameters.transactionType as? DebitTransactionType,
                    postCreditDays = parameters.postCreditDays,
                    autoConfirm = autoConfirm,
                    autoPrintReceipt = autoPrintReceipt,
                    printMerchantReceipt = printMerchantReceipt
                )
                paykit.debit(debitParameters, newCallback)
            }
            PaymentType.PIX -> {
                // PIX reads the class property amount, which collectParameters set to the same
                // value as parameters.amount, and no call is made when the paykit does not
                // implement PixPayment.
                val pixParameters = PaymentParameters(
                    amount = amount,
                    externalId = externalId,
                    items = orderItems,
                    autoConfirm = autoConfirm,
                    autoPrintReceipt = autoPrintReceipt,
                    printMerchantReceipt = printMerchantReceipt
                )
                (paykit as? PixPayment)?.pix(pixParameters, newCallback)
            }
            PaymentType.VOUCHER -> {
                val voucherParameters = VoucherParameters(
                    amount = parameters.amount,
                    externalId = externalId,
                    items = orderItems,
                    voucherType = parameters.transactionType as? VoucherTransactionType,
                    autoConfirm = autoConfirm,
                    autoPrintReceipt = autoPrintReceipt,
                    printMerchantReceipt = printMerchantReceipt
                )
                (paykit as? VoucherPayment)?.voucher(voucherParameters, newCallback)
            }
            PaymentType.FLEET -> {
                // Fleet, QR code and wallet requests carry neither order items nor a transaction
                // type.
                val fleetParameter = PaymentParameters(
                    amount = parameters.amount,
                    externalId = externalId,
                    autoConfirm = autoConfirm,
                    autoPrintReceipt = autoPrintReceipt,
                    printMerchantReceipt = printMerchantReceipt
                )
                (paykit as FleetPayment).fleet(fleetParameter, newCallback)
            }
            PaymentType.QR_CODE -> {
                val qrCodeParameters = QrCodeParameter(
                    amount = parameters.amount,
                    externalId = externalId,
                    autoConfirm = autoConfirm,
                    autoPrintReceipt = autoPrintReceipt,
                    printMerchantReceipt = printMerchantReceipt
                )
                (paykit as QrCodePayment).qrCode(qrCodeParameters, newCallback)
            }
            PaymentType.WALLET -> {
                val walletParameters = PaymentParameters(
                    amount = parameters.amount,
                    externalId = externalId,
                    autoConfirm = autoConfirm,
                    autoPrintReceipt = autoPrintReceipt,
                    printMerchantReceipt = printMerchantReceipt
                )
                (paykit as WalletPayment).wallet(walletParameters, newCallback)
            }
            else -> {}
        }
    }

    /**
     * Returns at once; collection and dispatch run in a new coroutine on the IO dispatcher, so the
     * callback is not invoked on the calling thread by this method.
     */
    fun execute(callback: Callback<PaymentResult>) {
        CoroutineScope(Dispatchers.IO).launch {

            val parameters = collectParameters()

            // The processing screen is shown on both paths, before the manager is closed or the
            // transaction starts.
            PaykitUiModel.showProcessing("Aguarde...")

            if (parameters != null) {
                // When the processor uses the UI activity, the manager is left open for it;
                // otherwise it is closed before the transaction starts.
                if (!processorUsesUiActivity) {
                    PaykitUiManager.close()
                }
                executeTransaction(parameters, callback)
            } else {
                PaykitUiManager.close()
                // Cancellation reports a null id, processor and amount but keeps the caller's
                // externalId.
                callback.execute(
                    PaymentResult(
                        id = null,
                        externalId = externalId,
                        processor = null,
                        status = TransactionStatus.CANCELLED,
                        amount = null,
                        message = "Jornada de Captura Cancelada"
                    )
                )
            }
        }
    }
}
