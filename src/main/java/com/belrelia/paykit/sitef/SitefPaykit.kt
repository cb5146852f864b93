/*
 * Connects the common payment interface to an external payment activity reached through an
 * implicit Intent. activate stores fixed parameters in the repository, and createIntent later
 * reads them back. credit, debit, voucher and cancel each build an Intent from those parameters
 * plus their own extras, on an IO coroutine. processTransaction and processCancelTransaction
 * launch that Intent through ResultProxyActivity, parse the returned extras into a status, NSU and
 * card data, keep the receipts in the repository and report to the callback. Approved results then
 * go through showApprovedAndPrint, which uses the printer the constructor initializes in the
 * background; printLastReceipt and print use that same printer.
 */
package com.belrelia.paykit.sitef

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap

import com.belrelia.paykit.common.Callback
import com.belrelia.paykit.common.CancelResult
import com.belrelia.paykit.common.PaymentProcessor
import com.belrelia.paykit.common.PaymentResult
import com.belrelia.paykit.common.TransactionParameters
import com.belrelia.paykit.common.TransactionStatus
import com.belrelia.paykit.common.activation.ActivationParameters
import com.belrelia.paykit.common.activation.ActivationResult
import com.belrelia.paykit.common.builder.Parameters
import com.belrelia.paykit.common.parameter.CancelParameter
import com.belrelia.paykit.common.parameter.CreditParameters
import com.belrelia.paykit.common.parameter.DebitParameters
import com.belrelia.paykit.common.parameter.ReceiptType
import com.belrelia.paykit.common.parameter.StartPaymentParameters
import com.belrelia.paykit.common.parameter.VoucherParameters
import com.belrelia.paykit.common.parameter.type.BankAccountInfo
import com.belrelia.paykit.common.parameter.type.CreditTransactionType
import com.belrelia.paykit.common.parameter.type.DebitTransactionType
import com.belrelia.paykit.common.parameter.type.MethodType
import com.belrelia.paykit.common.parameter.type.NsuInfo
import com.belrelia.paykit.common.parameter.type.PaymentMethod
import com.belrelia.paykit.common.parameter.type.PaymentType
import com.belrelia.paykit.common.parameter.type.TransactionInfo
import com.belrelia.paykit.common.parameter.type.TransactionType
import com.belrelia.paykit.common.printer.BasePrinter
import com.belrelia.paykit.common.printer.PrintResult
import com.belrelia.paykit.common.printer.PrinterManager
import com.belrelia.paykit.common.printer.PrinterStatus
import com.belrelia.paykit.common.providers.SitefPaykitInterface
import com.belrelia.paykit.common.utility.AmountConverter
import com.belrelia.paykit.common.utility.ResultProxyActivity
import com.belrelia.paykit.common.utility.generateUniqueId
import com.belrelia.paykit.config.Log
import com.belrelia.paykit.ui.GenericPaymentFlow
import com.belrelia.paykit.ui.data.PaykitUiModel

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.coroutines.resume

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

import com.google.gson.Gson

/**
 * Public operations answer through the supplied Callback rather than a return value; credit,
 * debit, voucher and cancel return right after launching a coroutine and call back from it.
 */
class SitefPaykit(parameters: Parameters) : SitefPaykitInterface {

    /**
     * Menu of payment options keyed by PaymentType, with order values 1 to 3 ranking credit, debit
     * and voucher; voucher has no sub-types, while the credit and debit keys are the types that
     * credit() and debit() turn into TipoMeioPagamento restrictions.
     */
    override val paymentMethods = hashMapOf(
        PaymentType.CREDIT to PaymentMethod(
            label = "Crédito",
            true,
            PaymentType.CREDIT,
            order = 1,
            methodTypes = hashMapOf(
                CreditTransactionType.AT_SIGHT to MethodType("À vista", true, 1, CreditTransactionType.AT_SIGHT),
                CreditTransactionType.STORE_INSTALMENTS to MethodType("Parcelado Loja", true, 2, CreditTransactionType.STORE_INSTALMENTS),
                CreditTransactionType.ADMIN_INSTALMENTS to MethodType("Parcelado Administradora", true, 3, CreditTransactionType.ADMIN_INSTALMENTS)
            )
        ),
        PaymentType.DEBIT to PaymentMethod(
            label = "Débito",
            true,
            PaymentType.DEBIT,
            order = 2,
            methodTypes = hashMapOf(
                DebitTransactionType.AT_SIGHT to MethodType("À vista", true, 1, DebitTransactionType.AT_SIGHT),
                DebitTransactionType.POSTDATED to MethodType("Pré-datado", true, 2, DebitTransactionType.POSTDATED),
                DebitTransactionType.WITH_INSTALMENTS to MethodType("Parcelado", true, 3, DebitTransactionType.WITH_INSTALMENTS)
            )
        ),
        PaymentType.VOUCHER to PaymentMethod(
            label = "Voucher",
            true,
            PaymentType.VOUCHER,
            order = 3
        )
    )

    /**
     * A classe `Modalidade` define constantes estáticas que representam as modalidades de pagamento suportadas pelo SiTef.
     * Cada constante deve ser utilizada para identificar a modalidade desejada ao iniciar uma transação.
     */
    object Modalidade {
        // createIntent writes the chosen value as a decimal string into the modalidade extra, so
        // PAGAMENTO_CREDITO is sent as "3".
        const val PAGAMENTO_GENERICO = 0
        const val PAGAMENTO_DEBITO = 2
        const val PAGAMENTO_CREDITO = 3
        const val FININVEST = 4
        const val CARTAO_BENEFICIO = 5
        const val CREDITO_CENTRALIZADO = 6
        const val CARTAO_COMBUSTIVEL = 7
        const val VOUCHER = 625
        // processTransaction compares the returned modality with this same number, 122, to decide
        // whether to read bank account fields.
        const val PAGAMENTO_CARTEIRAS_DIGITAIS = 122
        const val CANCELAMENTO_CARTEIRAS_DIGITAIS = 123

        // Constantes para cancelamento
        const val CANCELAMENTO_GENERICO = 200
        // cancel() picks among these by the original payment type and falls back to
        // CANCELAMENTO_GENERICO for any type it does not list.
        const val CANCELAMENTO_CREDITO = 210
        const val CANCELAMENTO_DEBITO = 211
    }

    /**
     * A classe `TipoMeioPagamento` contém constantes para diferentes tipos de meios de pagamento
     * que podem ser utilizados em transações do SiTef. Essas constantes são utilizadas para
     * especificar o tipo de meio de pagamento desejado durante o processamento de uma transação.
     */
    object TipoMeioPagamento {
        /**
         * credit() and debit() choose one of these from the transaction type, and
         * createPaymentIntent sends it in the restricoes extra, e.g. "TransacoesHabilitadas=27"
         * for store instalments.
         */
        const val DEBITO_VISTA = 16
        const val DEBITO_PREDATADO = 17
        const val DEBITO_PARCELADO = 18
        const val DEBITO_CDC = 19
        const val CARTAO_REFEICAO = 20
        const val VOUCHER_PAPEL = 21
        const val CARTAO_BENEFICIO = 22
        const val CARTAO_SMARTVR_SMARTNET = 23
        const val CREDITO_VISTA_COM_JUROS = 24
        const val CREDITO_VISTA = 26
        const val CREDITO_PARC_ESTAB = 27
        const val CREDITO_PARC_ADM = 28
        const val VOUCHER_CIELO = 3014
        const val CARTAO_COMBUSTIVEL = 3020
        const val VALE_REFEICAO = 3192
        const val VALE_ALIMENTACAO = 3193
    }

    /**
     * Assigned by the coroutine launched in init, so it may still be unset when a print request
     * arrives; verifyPrinter is checked before each use.
     */
    private lateinit var printer: BasePrinter

    private val parameters: Parameters
    private val context: Context
    /**
     * Holds the fixed activation parameters read by createIntent and the last store and customer
     * receipts read by printLastReceipt.
     */
    private val repository: SitefFileRespository

    init {
        this.parameters = parameters
        this.context = this.parameters.applicationContext
        this.repository = SitefFileRespository(parameters.applicationContext)
        // PrinterManager.init runs off the caller's thread and the constructor does not wait for
        // it; the cast requires applicationContext to be an Application instance.
        CoroutineScope(Dispatchers.IO).launch {
            printer = PrinterManager.init(context as Application)
            Log.d(TAG, "Print Manager Started")
        }
    }

    /**
     * Stores the settings and store CNPJ as fixed parameters and reports success; any exception
     * while building or storing them becomes an error ActivationResult instead of propagating.
     */
    override fun activate(activationParameters: ActivationParameters, callback: Callback<ActivationResult>) {
        try {
            repository.fixedParameters =
                SitefFixedParameters(
                    activationParameters.sitef,
                    activationParameters.storeCnpj
                )
            callback.execute(
                ActivationResult(
                    processor = PaymentProcessor.SITEF,
                    dateTime = Date(),
                    success = true,
                    message = "SiTef ativado com sucesso."
                )
            )
        } catch (e: Exception) {
            callback.execute(
                ActivationResult.error("Falha ao ativar SiTef.", PaymentProcessor.SITEF)
            )
        }
    }

    // Função auxiliar para criar a intent padrão
    private fun createIntent(modalidade: Int): Intent {
        // Every operation starts from this base Intent, addressed by action name to the external
        // payment activity.
        val intent = Intent(SITEF_ACTIVITY)
        val fixedParameters = repository.fixedParameters
        // Optional activation values are added only when non-null, while comExterna and
        // isDoubleValidation are always sent, the latter as the string "1" or "0".
        fixedParameters.activationParameters.let { activationParams ->
            activationParams.sitefCompanyCode?.let { intent.putExtra("empresaSitef", it) }
            activationParams.sitefHost?.let { intent.putExtra("enderecoSitef", it) }
            activationParams.automationCnpj?.let { intent.putExtra("cnpj_automacao", it) }
            activationParams.vanCnpj?.let { intent.putExtra("cnpj_facilitador", it) }
            intent.putExtra("comExterna", activationParams.externalCommunication)
            intent.putExtra("isDoubleValidation", if (activationParams.isDoubleValidation) "1" else "0")
        }
        intent.putExtra("CNPJ_CPF", fixedParameters.cnpjCpf)
        // Sent as a string rather than an Int extra, so Modalidade.PAGAMENTO_DEBITO becomes "2".
        intent.putExtra("modalidade", modalidade.toString())
        return intent
    }

    // Função auxiliar para criar a intent de pagamento
    private fun createPaymentIntent(
        amount: BigDecimal,
        modalidade: Int,
        fiscalTime: Date,
        numeroCupom: String,
        installments: Int = 0,
        tipoMeio: Int? = null
    ): Intent {
        // The same fiscalTime and numeroCupom used here are passed on to processTransaction, so
        // the result's dateTime and payment id match what was sent.
        val intent = createIntent(modalidade)
        intent.putExtra("valor", AmountConverter.toCentsString(amount))
        // Locale.ROOT keeps the digits independent of the device locale; both fields come from one
        // fiscalTime, so a time of 14:05:09 yields hora "140509".
        val dateFormat = SimpleDateFormat("yyyyMMdd", Locale.ROOT)
        val timeFormat = SimpleDateFormat("HHmmss", Locale.ROOT)
        intent.putExtra("data", dateFormat.format(fiscalTime))
        intent.putExtra("hora", timeFormat.format(fiscalTime))
        intent.putExtra("numeroCupom", numeroCupom)
        Log.d(TAG, "Número do cupom: ${intent.getStringExtra("numeroCupom")}")
        // Zero means no instalment extra: debit and voucher default to 0 and omit it, while credit
        // defaults to 1 and so always sends numParcelas.
        if (installments > 0) {
            intent.putExtra("numParcelas", installments.toString())
        }
        // With a null tipoMeio no restricoes extra is added at all.
        tipoMeio?.let {
            intent.putExtra("restricoes", "TransacoesHabilitadas=$it")
        }
        return intent
    }

    /**
     * The type mapping runs on the caller's thread before the launch, so an unsupported creditType
     * throws UnsupportedOperationException to the caller instead of reaching the callback; a null
     * type sends no restriction.
     */
    override fun credit(
        creditParameters: CreditParameters,
        callback: Callback<PaymentResult>
    ) {
        // Definir o tipo de meio de pagamento conforme o crédito selecionado
        val tipoMeio = when (creditParameters.creditType) {
            CreditTransactionType.AT_SIGHT -> TipoMeioPagamento.CREDITO_VISTA
            CreditTransactionType.STORE_INSTALMENTS -> TipoMeioPagamento.CREDITO_PARC_ESTAB
            CreditTransactionType.ADMIN_INSTALMENTS,
            CreditTransactionType.ISSUER_INSTALMENTS,
                -> TipoMeioPagamento.CREDITO_PARC_ADM

            null -> null
            else -> throw UnsupportedOperationException()
        }
        CoroutineScope(Dispatchers.IO).launch {
            val installments = creditParameters.installments ?: 1
            val fiscalTime = Date()
            // billOfSale, when present, becomes the coupon number and therefore the first part of
            // the payment id; otherwise a generated id is used.
            val numeroCupom = creditParameters.billOfSale ?: generateUniqueId()
            // Criar a intent com ou sem parcelas conforme o tipo de crédito
            val intent = createPaymentIntent(
                creditParameters.amount,
                Modalidade.PAGAMENTO_CREDITO,
                fiscalTime,
                numeroCupom,
                installments,
                tipoMeio
            )
            // Processar a transação
            processTransaction(
                intent,
                creditParameters,
                fiscalTime,
                numeroCupom,
                PaymentType.CREDIT,
                creditParameters.creditType,
                callback
            )
        }
    }

    /**
     * Same shape as credit(): an unsupported debitType throws synchronously, and instalments
     * default to 0, so numParcelas is sent only for a positive count.
     */
    override fun debit(
        debitParameters: DebitParameters,
        callback: Callback<PaymentResult>
    ) {
        val tipoMeio = when (debitParameters.debitType) {
            DebitTransactionType.AT_SIGHT -> TipoMeioPagamento.DEBITO_VISTA
            DebitTransactionType.POSTDATED -> TipoMeioPagamento.DEBITO_PREDATADO
            DebitTransactionType.WITH_INSTALMENTS -> TipoMeioPagamento.DEBITO_PARCELADO
            null -> null
            else -> throw UnsupportedOperationException()
        }
        CoroutineScope(Dispatchers.IO).launch {
            val fiscalTime = Date()
            val numeroCupom = debitParameters.billOfSale ?: generateUniqueId()
            val intent = createPaymentIntent(
                debitParameters.amount,
                Modalidade.PAGAMENTO_DEBITO,
                fiscalTime,
                numeroCupom,
                debitParameters.installments ?: 0,
                tipoMeio
            )
            processTransaction(
                intent,
                debitParameters,
                fiscalTime,
                numeroCupom,
                PaymentType.DEBIT,
                debitParameters.debitType,
                callback
            )
        }
    }

    /**
     * Sends no instalments and no restriction, under Modalidade.PAGAMENTO_DEBITO, and records
     * voucherType as the result's transaction type.
     */
    override fun voucher(
        voucherParameters: VoucherParameters,
        callback: Callback<PaymentResult>
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val fiscalTime = Date()
            val numeroCupom = voucherParameters.billOfSale ?: generateUniqueId()
            val intent = createPaymentIntent(
                voucherParameters.amount,
                Modalidade.PAGAMENTO_DEBITO,
                fiscalTime,
                numeroCupom
            )
            processTransaction(
                intent,
                voucherParameters,
                fiscalTime,
                numeroCupom,
                PaymentType.VOUCHER,
                voucherParameters.voucherType,
                callback
            )
        }
    }

    /**
     * Hands the whole flow to GenericPaymentFlow, passing this object together with the payment
     * settings; that flow's execute receives the callback.
     */
    override fun startPayment(
        paymentParameters: StartPaymentParameters,
        callback: Callback<PaymentResult>
    ) {
        GenericPaymentFlow(
            parameters.applicationContext,
            this,
            paymentParameters.amount,
            paymentParameters.externalId,
            paymentParameters.items,
            paymentParameters.autoConfirm,
            paymentParameters.autoPrintReceipt,
            paymentParameters.printMerchantReceipt
        ).execute(callback)
    }

    /**
     * Rebuilds the request from paymentId, which is read in the coupon_NSU form that
     * processTransaction and processCancelTransaction build for approved results.
     */
    override fun cancel(
        cancelParameter: CancelParameter,
        callback: Callback<CancelResult>
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            Log.d(TAG, "Iniciando cancelamento")
            try {
                // Voucher payments use the debit cancellation modality, PIX uses the digital
                // wallet one, and any other type uses the generic one.
                val intent = when (cancelParameter.originalPaymentType) {
                    PaymentType.DEBIT -> createIntent(Modalidade.CANCELAMENTO_DEBITO)
                    PaymentType.VOUCHER -> createIntent(Modalidade.CANCELAMENTO_DEBITO)
                    PaymentType.CREDIT -> createIntent(Modalidade.CANCELAMENTO_CREDITO)
                    PaymentType.PIX -> createIntent(Modalidade.CANCELAMENTO_CARTEIRAS_DIGITAIS)
                    else -> createIntent(Modalidade.CANCELAMENTO_GENERICO)
                }
                // Example: paymentId "A1_000123" gives numeroCupom "A1" and NSU "000123"; an id
                // without '_' yields the whole id for both parts.
                val numeroCupom = cancelParameter.paymentId.split("_").firstOrNull() ?: generateUniqueId()
                intent.putExtra("numeroCupom", numeroCupom)
                val nsuHostTefView = cancelParameter.paymentId.split("_").lastOrNull()
                // An empty paymentId splits into a single blank piece, so the operation stops here
                // with an error result and no Intent is launched.
                if (nsuHostTefView.isNullOrBlank()) {
                    callback.execute(CancelResult.error("Formato inválido do ID de pagamento.", PaymentProcessor.SITEF))
                    return@launch
                }
                val formattedAmount = AmountConverter.toCentsString(cancelParameter.amount)
                // Uses day-month-year order, unlike the year-month-day data extra of payments;
                // when the original date is null, Gson's default of skipping null values leaves
                // that key out of the JSON.
                val formattedDate = cancelParameter.originalTransactionDate?.let {
                    SimpleDateFormat("ddMMyyyy", Locale.ROOT).format(it)
                }
                // The amount, the original date and the NSU travel under these numeric keys inside
                // one JSON string in the tipoCampos extra.
                val extrasMap = mapOf(
                    "147" to formattedAmount,
                    "515" to formattedDate,
                    "516" to nsuHostTefView
                )
                val jsonString = Gson().toJson(extrasMap)
                Log.d(TAG, "Parâmmetros do cancelamento: $jsonString")
                intent.putExtra("tipoCampos", jsonString)
                processCancelTransaction(intent, numeroCupom, cancelParameter, callback)
            } catch (e: Exception) {
                Log.e(TAG, "Erro desconhecido ao cancelar a transação", e)
                callback.execute(CancelResult.error("Erro desconhecido ao cancelar a transação", PaymentProcessor.SITEF))
            }
        }

    }

    /**
     * Launches the prepared Intent and stays suspended until the activity result arrives; each
     * path ends with a callback, either a parsed result or a generic error when no data returns or
     * anything throws.
     */
    private suspend fun processTransaction(
        intent: Intent,
        transactionParameters: TransactionParameters,
        fiscalTime: Date,
        numeroCupom: String,
        paymentType: PaymentType,
        transactionType: TransactionType?,
        callback: Callback<PaymentResult>
    ) {
        try {
            val activityResult = ResultProxyActivity.getActivityResult(context, intent)
            if (activityResult.data != null) {
                val intentData = activityResult.data!!
                val parser = IntentParser(intentData)
                // A missing response code becomes -1; a non-numeric one makes toInt throw, which
                // the outer catch turns into the generic error.
                val responseCode = parser.get(CampoIntentSitef.CODRESP)?.toInt() ?: -1
                // Worked cases: 0 is approved; -1, 5 or 13 is an error; 14 or -40 is declined,
                // because -40 is excluded from the <= 13 range.
                val status = when {
                    responseCode == 0 -> TransactionStatus.APPROVED
                    responseCode <= 13 && responseCode != -40 -> TransactionStatus.ERROR
                    else -> TransactionStatus.DECLINED
                }
                // Bank fields are read only when the returned modality is 122; any other or a
                // missing modality leaves bankAccount null, and a non-numeric one throws into the
                // outer catch.
                val bankAccountInfo = parser.get(TipoCampo.MODALIDADE_PAGAMENTO)?.let { modalidade ->
                    if (modalidade.toInt() == 122) {
                        BankAccountInfo(
                            null,
                            parser.get(TipoCampo.NUMERO_BANCO),
                            parser.get(TipoCampo.AGENCIA),
                            parser.get(TipoCampo.CONTA)
                        )
                    } else null
                }
                // toIntOrNull turns a non-numeric or absent index into a null network instead of
                // an exception.
                val acquirerCode = parser.get(TipoCampo.INDICE_INSTITUICAO)?.toIntOrNull()
                    ?.let { SitefAcquirerNetworkCode.fromCode(it) }
                    ?.let { AcquirerCodeMapper.map(it) }
                // cardBrand prefers the institution name and falls back to the brand field only
                // when that name is absent.
                val transactionInfo = TransactionInfo(
                    authorizationCode = parser.get(CampoIntentSitef.COD_AUTORIZACAO),
                    cardBrand = parser.get(TipoCampo.NOME_INSTITUICAO) ?: parser.get(CampoIntentSitef.BANDEIRA),
                    cardHolder = parser.get(TipoCampo.NOME_DO_PORTADOR_DO_CARTAO),
                    cardLastDigits = parser.get(TipoCampo.EMBOSSO_4_ULTIMOS_DIGITOS_DO_CARTAO),
                    principalAccountNumber = parser.get(TipoCampo.PAN_MASCARADO_CARTAO),
                    bankAccount = bankAccountInfo,
                    installments = parser.get(CampoIntentSitef.NUM_PARC),
                    storeReceipt = parser.get(CampoIntentSitef.VIA_ESTABELECIMENTO),
                    customerReceipt = parser.get(CampoIntentSitef.VIA_CLIENTE),
                    acquirerNetwork = acquirerCode
                )
                // nsuAcquirer and nsuLocal both read NSU_SITEF. The paymentId built below
                // depends on nsuAcquirer.
                val nsuInfo = NsuInfo(
                    nsuAcquirer = parser.get(CampoIntentSitef.NSU_SITEF),
                    nsu = parser.get(CampoIntentSitef.NSU_HOST),
                    nsuLocal = parser.get(CampoIntentSitef.NSU_SITEF)
                )
                // Receipts are overwritten on every returned result, approved or not, so
                // printLastReceipt reprints whatever the latest response carried, possibly
                // nothing.
                repository.lastReceiptStore = transactionInfo.storeReceipt
                repository.lastReceiptCustomer = transactionInfo.customerReceipt
                // Only approvals get an id; coupon "A1" with NSU_SITEF "000123" gives "A1_000123",
                // the form cancel() splits on '_'.
                val idPayment = if (status == TransactionStatus.APPROVED) "${numeroCupom}_${nsuInfo.nsuAcquirer}" else null
                // message comes from the error code lookup and may be null; rawData keeps every
                // returned extra as text.
                val result = PaymentResult(
                    id = idPayment,
                    externalId = transactionParameters.externalId,
                    processor = PaymentProcessor.SITEF,
                    status = status,
                    amount = transactionParameters.amount,
                    dateTime = fiscalTime,
                    message = SitefErrorCode.fromCode(responseCode)?.message,
                    rawData = intentData.dataToMap(),
                    paymentType = paymentType,
                    transactionType = transactionType,
                    nsuInfo = nsuInfo,
                    transactionInfo = transactionInfo
                )
                // Receipt prompts and printing are started only for approvals, and before the
                // callback is invoked.
                if (status == TransactionStatus.APPROVED) {
                    showApprovedAndPrint(
                        approvedMessage = "Pagamento aprovado!",
                        autoPrintReceipt = transactionParameters.autoPrintReceipt,
                        printMerchantReceipt = transactionParameters.printMerchantReceipt,
                        storeReceipt = transactionInfo.storeReceipt,
                        customerReceipt = transactionInfo.customerReceipt
                    )
                }
                callback.execute(result)
            } else {
                // Reached when the activity returns no data Intent; resultCode is not inspected in
                // this branch.
                callback.execute(
                    PaymentResult.error("Erro desconhecido no pagamento", PaymentProcessor.SITEF)
                )
            }
        } catch (e: Exception) {
            Log.e(TAG, "Erro no pagamento", e)
            callback.execute(
                PaymentResult.error("Erro desconhecido no pagamento", PaymentProcessor.SITEF)
            )
        }
    }

    /**
     * Mirrors processTransaction for cancellations, with the same status mapping and receipt
     * storage; bankAccount is never read, sourceId keeps the original paymentId and dateTime is
     * the moment the response is handled.
     */
    private suspend fun processCancelTransaction(
        intent: Intent,
        numeroCupom: String,
        cancelParameter: CancelParameter,
        callback: Callback<CancelResult>
    ) {
        try {
            // Usar ResultProxyActivity para cancelamento também
            val activityResult = ResultProxyActivity.getActivityResult(context, intent)
            Log.d(TAG, "ResultProxyActivity retornou - resultCode: ${activityResult.resultCode}, data presente: ${activityResult.data != null}")

            if (activityResult.data != null) {
                val intentData = activityResult.data!!
                Log.d(TAG, "Dados retornados do cancelamento: ${intentData.dataToMap()}")
                val parser = IntentParser(intentData)
                val responseCode = parser.get(CampoIntentSitef.CODRESP)?.toInt() ?: -1
                Log.d(TAG, "Código de resposta do cancelamento: $responseCode")

                val status = when {
                    responseCode == 0 -> TransactionStatus.APPROVED
                    responseCode <= 13 && responseCode != -40 -> TransactionStatus.ERROR
                    else -> TransactionStatus.DECLINED
                }
                Log.d(TAG, "Status da transação de cancelamento: $status")

                val acquirerCode = parser.get(TipoCampo.INDICE_INSTITUICAO)?.toIntOrNull()
                    ?.let { SitefAcquirerNetworkCode.fromCode(it) }
                    ?.let { AcquirerCodeMapper.map(it) }
                val transactionInfo = TransactionInfo(
                    authorizationCode = parser.get(CampoIntentSitef.COD_AUTORIZACAO),
                    cardBrand = parser.get(TipoCampo.NOME_INSTITUICAO) ?: parser.get(CampoIntentSitef.BANDEIRA),
                    cardHolder = parser.get(TipoCampo.NOME_DO_PORTADOR_DO_CARTAO),
                    cardLastDigits = parser.get(TipoCampo.EMBOSSO_4_ULTIMOS_DIGITOS_DO_CARTAO),
                    principalAccountNumber = parser.get(TipoCampo.PAN_MASCARADO_CARTAO),
                    bankAccount = null,
                    installments = parser.get(CampoIntentSitef.NUM_PARC),
                    storeReceipt = parser.get(CampoIntentSitef.VIA_ESTABELECIMENTO),
                    customerReceipt = parser.get(CampoIntentSitef.VIA_CLIENTE),
                    acquirerNetwork = acquirerCode
                )
                val nsuInfo = NsuInfo(
                    nsuAcquirer = parser.get(CampoIntentSitef.NSU_SITEF),
                    nsu = parser.get(CampoIntentSitef.NSU_HOST),
                    nsuLocal = parser.get(CampoIntentSitef.NSU_SITEF)
                )
                repository.lastReceiptStore = transactionInfo.storeReceipt
                repository.lastReceiptCustomer = transactionInfo.customerReceipt
                // An approved cancellation gets its own id in the same coupon_NSU form, joining
                // the original coupon with the NSU returned by the cancellation.
                val paymentId = if (status == TransactionStatus.APPROVED) "${numeroCupom}_${nsuInfo.nsuAcquirer}" else null
                val cancelResult = CancelResult(
                    id = paymentId,
                    externalId = cancelParameter.externalId,
                    processor = PaymentProcessor.SITEF,
                    status = status,
                    amount = cancelParameter.amount,
                    sourceId = cancelParameter.paymentId,
                    dateTime = Date(),
                    message = SitefErrorCode.fromCode(responseCode)?.message,
                    nsuInfo = nsuInfo,
                    transactionInfo = transactionInfo,
                    rawData = intentData.dataToMap()
                )
                // Printing uses the cancellation's own message but the autoPrintReceipt and
                // printMerchantReceipt flags passed with the cancel request.
                if (status == TransactionStatus.APPROVED) {
                    showApprovedAndPrint(
                        approvedMessage = "Cancelamento aprovado!",
                        autoPrintReceipt = cancelParameter.autoPrintReceipt,
                        printMerchantReceipt = cancelParameter.printMerchantReceipt,
                        storeReceipt = transactionInfo.storeReceipt,
                        customerReceipt = transactionInfo.customerReceipt
                    )
                }
                Log.d(TAG, "CancelResult criado: $cancelResult")
                callback.execute(cancelResult)
            } else {
                Log.w(TAG, "Cancelamento não realizado - resultCode: ${activityResult.resultCode}, data presente: ${activityResult.data != null}")
                callback.execute(
                    CancelResult.error("Cancelamento não realizado", PaymentProcessor.SITEF)
                )
            }

        } catch (e: Exception) {
            Log.e(TAG, "Erro ao cancelar a transação", e)
            Log.e(TAG, "Stack trace completo:", e)
            callback.execute(
                CancelResult.error("Erro ao cancelar a transação", PaymentProcessor.SITEF)
            )
        }
    }

    /**
     * Reports no SDK details: the callback always receives an empty map.
     */
    override fun retrieveSdkInfo(callback: Callback<Map<String, String>>) {
        val sdkInfo = emptyMap<String, String>()
        callback.execute(sdkInfo)
    }

    /**
     * Forwards the printer's own result to the callback; an exception thrown while starting the
     * print becomes a GENERIC_ERROR result instead.
     */
    override fun print(bitmap: Bitmap, callback: Callback<PrintResult>) {
        try {
            if (verifyPrinter()) {
                printer.printBitmap(bitmap) {
                    callback.execute(it)
                }
            }
        } catch (e: Exception) {
            val printerStatus = PrinterStatus.GENERIC_ERROR
            callback.execute(
                PrintResult.error(
                    "Status: ${printerStatus.code} - ${printerStatus.message}",
                    printerStatus,
                    PaymentProcessor.SITEF
                )
            )
        }
    }

    /**
     * The when covers both ReceiptType values; a null receipt is reported as not found without
     * touching the printer.
     */
    override fun printLastReceipt(receiptType: ReceiptType, callback: Callback<PrintResult>) {
        try {
            val receipt = when (receiptType) {
                ReceiptType.MERCHANT -> repository.lastReceiptStore
                ReceiptType.CLIENT -> repository.lastReceiptCustomer
            }
            if (receipt == null) {
                callback.execute(
                    PrintResult.error("Comprovante não encontrado!", processor = PaymentProcessor.SITEF)
                )
                return
            }
            if (verifyPrinter()) {
                printer.printText(receipt) {
                    Log.d(TAG, it.toString())
                    callback.execute(it)
                }
            }
        } catch (e: Exception) {
            // success is derived as the negation of GENERIC_ERROR.isError rather than set as a
            // literal.
            callback.execute(
                PrintResult(
                    PaymentProcessor.SITEF,
                    Date(),
                    !PrinterStatus.GENERIC_ERROR.isError,
                    PrinterStatus.GENERIC_ERROR,
                    "Status: ${PrinterStatus.GENERIC_ERROR.code} - ${PrinterStatus.GENERIC_ERROR.message}"
                )
            )
        }
    }

    /**
     * Logs and returns false instead of letting the lateinit access throw
     * UninitializedPropertyAccessException when the init coroutine has not assigned the printer
     * yet.
     */
    private fun verifyPrinter(): Boolean {
        if (!::printer.isInitialized) {
            Log.e(TAG, "Printer was not initialized")
            return false
        }
        return true
    }

    /**
     * Suspends until the user answers the retry prompt; true means try printing again.
     */
    private suspend fun askPrintAgain(): Boolean {
        return PaykitUiModel.showConfirmation(context.getString(com.belrelia.paykit.ui.R.string.print_error_try_again))
    }

    /**
     * Prints once, then keeps asking and retrying until a print succeeds or the user declines;
     * keepPreviousScreen skips the printing message only on the first attempt, and retries always
     * show it.
     */
    private suspend fun printText(text: String, keepPreviousScreen: Boolean = false) {
        if (!keepPreviousScreen) {
            PaykitUiModel.showMessage(context.getString(com.belrelia.paykit.ui.R.string.imprimindo))
        }
        val printed = printTextInternal(text)
        if (printed) {
            return
        }
        while (askPrintAgain()) {
            PaykitUiModel.showMessage(context.getString(com.belrelia.paykit.ui.R.string.imprimindo))
            val printed = printTextInternal(text)
            if (printed) {
                break
            }
        }
    }

    /**
     * Turns the callback-based printer into a suspending Boolean; withTimeout caps the wait at
     * 15000 ms and throws TimeoutCancellationException when it expires.
     */
    private suspend fun printTextInternal(text: String): Boolean {
        return withTimeout(15000L) {
            suspendCancellableCoroutine<Boolean> { cont ->
                if (verifyPrinter()) {
                    printer.printText(text) { printResult ->
                        if (!printResult.success && printResult.status == PrinterStatus.NO_PRINTER_DETECTED) {
                            Log.e(TAG, "Nenhuma impressora detectada")
                            // A missing printer counts as printed, so printText offers no retries
                            // when there is nothing to print on.
                            cont.resume(true)
                        } else {
                            Log.d(TAG, printResult.toString())
                            cont.resume(printResult.success)
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs inside a UI activity through PaykitUiModel; with autoPrintReceipt false nothing prints
     * and the customer is not asked. The merchant copy, when requested and present, prints first
     * while the current screen stays; the customer copy prints only after the customer accepts and
     * only if it exists.
     */
    private fun showApprovedAndPrint(
        approvedMessage: String,
        autoPrintReceipt: Boolean,
        printMerchantReceipt: Boolean,
        storeReceipt: String?,
        customerReceipt: String?
    ) {
        PaykitUiModel.execAsyncWithUiActivity {
            if (!autoPrintReceipt) {
                return@execAsyncWithUiActivity
            }
            if (printMerchantReceipt) {
                storeReceipt?.let { text ->
                    printText(text, true)
                }
            }
            if (PaykitUiModel.askForCustomerReceipt(approvedMessage)) {
                customerReceipt?.let { text ->
                    printText(text)
                    // Shown only after the customer copy printed or its retries were declined;
                    // declining the prompt or a null customer receipt skips it.
                    PaykitUiModel.showApproved("Impressão finalizada!", true)
                }
            }
        }
    }


    /**
     * Converte o conteúdo de um Intent para um mapa de pares chave-valor.
     *
     * Este método extrai todos os extras presentes no Intent e os armazena em um mapa,
     * onde as chaves são os identificadores dos extras e os valores são os dados correspondentes.
     *
     * @receiver Intent Intent do qual os extras serão extraídos.
     * @return Mapa contendo todos os pares chave-valor encontrados no Intent.
     */
    private fun Intent.dataToMap(): Map<String, String> {
        val map = mutableMapOf<String, String>()
        // getStringExtra returns null for extras that are not strings, so those keys map to an
        // empty string; an Intent without extras yields an empty map.
        this.extras?.keySet()?.forEach { key ->
            map[key] = this.getStringExtra(key) ?: ""
        }
        return map
    }

    companion object {
        const val TAG = "SitefPaykit"
        /**
         * Action name createIntent uses to reach the external payment activity.
         */
        private const val SITEF_ACTIVITY = "br.com.softwareexpress.sitef.msitef.ACTIVITY_CLISITEF"
    }
}
