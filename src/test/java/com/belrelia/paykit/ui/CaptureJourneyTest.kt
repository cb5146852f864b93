package com.belrelia.paykit.ui

import com.belrelia.paykit.common.Callback
import com.belrelia.paykit.common.PaymentProcessor
import com.belrelia.paykit.common.PaymentResult
import com.belrelia.paykit.common.TransactionStatus
import com.belrelia.paykit.common.activation.ActivationParameters
import com.belrelia.paykit.common.activation.ActivationResult
import com.belrelia.paykit.common.features.PaykitBase
import com.belrelia.paykit.common.parameter.CreditParameters
import com.belrelia.paykit.common.parameter.DebitParameters
import com.belrelia.paykit.common.parameter.StartPaymentParameters
import com.belrelia.paykit.common.parameter.type.CreditTransactionType
import com.belrelia.paykit.common.parameter.type.DebitTransactionType
import com.belrelia.paykit.common.parameter.type.MethodType
import com.belrelia.paykit.common.parameter.type.PaymentMethod
import com.belrelia.paykit.common.parameter.type.PaymentType
import java.math.BigDecimal
import kotlinx.coroutines.CompletableDeferred
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Job 1: the capture journey of GenericPaymentFlow (what SitefPaykit.startPayment runs): amount,
 * method, type, instalments, then the processor's payment with what was chosen; back on the first
 * screen cancels it. SitefPaykit is not in the build yet, so a processor of the test's own takes
 * the payment and approves it from its parameters.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CaptureJourneyTest {
    private val ui = PaykitUiDriver()

    @After
    fun tearDown() = ui.close()

    /** The payment processor's side: it records the parameters and approves with their amount. */
    private class Processor : PaykitBase {
        var credit: CreditParameters? = null
        override val paymentMethods = hashMapOf(
            PaymentType.CREDIT to PaymentMethod("Crédito", true, PaymentType.CREDIT, 1, hashMapOf(
                CreditTransactionType.AT_SIGHT to MethodType("À vista", true, 1, CreditTransactionType.AT_SIGHT),
                CreditTransactionType.STORE_INSTALMENTS to MethodType("Parcelado Loja", true, 2, CreditTransactionType.STORE_INSTALMENTS))),
            PaymentType.DEBIT to PaymentMethod("Débito", true, PaymentType.DEBIT, 2, hashMapOf(
                DebitTransactionType.AT_SIGHT to MethodType("À vista", true, 1, DebitTransactionType.AT_SIGHT))),
        )
        override fun credit(creditParameters: CreditParameters, callback: Callback<PaymentResult>) {
            credit = creditParameters
            callback.execute(PaymentResult("NSU-${creditParameters.amount.movePointRight(2)}", creditParameters.externalId, PaymentProcessor.TEF, TransactionStatus.APPROVED, creditParameters.amount, message = "APROVADA"))
        }
        override fun debit(debitParameters: DebitParameters, callback: Callback<PaymentResult>) = error("not chosen")
        override fun activate(activationParameters: ActivationParameters, callback: Callback<ActivationResult>) = error("not used")
        override fun startPayment(paymentParameters: StartPaymentParameters, callback: Callback<PaymentResult>) = error("not used")
        override fun retrieveSdkInfo(callback: Callback<Map<String, String>>) = error("not used")
    }

    private fun start(processor: Processor, amount: BigDecimal): CompletableDeferred<PaymentResult> {
        val result = CompletableDeferred<PaymentResult>()
        GenericPaymentFlow(ui.app, processor, amount, "pedido-42", null, true, false, false)
            .execute(object : Callback<PaymentResult> {
                override fun execute(result1: PaymentResult) { result.complete(result1) }
            })
        return result
    }

    @Test
    fun journeyCollectsAmountMethodTypeAndInstalmentsAndPaysWithThem() {
        val processor = Processor()
        val result = start(processor, BigDecimal.ZERO)
        ui.untilShown("Valor")
        ui.type("15000", ime = true)
        ui.untilShown("1 - Crédito")
        ui.screenshot("journey-1-methods")
        ui.click("1 - Crédito")
        ui.untilShown("2 - Parcelado Loja")
        ui.screenshot("journey-2-types")
        ui.click("2 - Parcelado Loja")
        ui.untilShown("Ok, confirmar")
        ui.click("50,00")
        ui.screenshot("journey-3-instalments")
        ui.click("Ok, confirmar")
        val paid = ui.await("payment", result)
        assertEquals(TransactionStatus.APPROVED, paid.status)
        assertEquals(BigDecimal("150.00"), paid.amount)
        assertEquals(PaymentType.CREDIT, paid.paymentType)
        assertEquals(CreditTransactionType.STORE_INSTALMENTS, paid.transactionType)
        assertEquals(3, processor.credit!!.installments)
        assertEquals(CreditTransactionType.STORE_INSTALMENTS, processor.credit!!.creditType)
        assertEquals("pedido-42", processor.credit!!.externalId)
        ui.until("the UI closes") { ui.activity == null }
    }

    @Test
    fun backOnTheFirstScreenCancelsTheJourney() {
        val processor = Processor()
        val result = start(processor, BigDecimal("25.00"))
        ui.untilShown("2 - Débito")
        ui.back()
        val cancelled = ui.await("cancel", result)
        assertEquals(TransactionStatus.CANCELLED, cancelled.status)
        assertEquals("Jornada de Captura Cancelada", cancelled.message)
        assertNull(processor.credit)
        ui.until("the UI closes") { ui.activity == null }
    }
}
