/*
 * Each test starts the kit afresh, calls startPayment on CorePaykit's adapter and answers the
 * journey's screens through PaykitUiDriver until the callback's PaymentResult arrives. The
 * driver's starter records the Intents sent to the payment app. The tests therefore check both the
 * result and the extras the journey put into that Intent.
 */
package com.belrelia.paykit.ui

import com.belrelia.paykit.common.Callback
import com.belrelia.paykit.common.PaymentResult
import com.belrelia.paykit.common.TransactionStatus
import com.belrelia.paykit.common.parameter.StartPaymentParameters
import com.belrelia.paykit.common.parameter.type.CreditTransactionType
import com.belrelia.paykit.common.parameter.type.DebitTransactionType
import com.belrelia.paykit.common.parameter.type.MethodType
import com.belrelia.paykit.common.parameter.type.PaymentType
import com.belrelia.paykit.common.parameter.type.PostCreditDaysRequest
import com.sytadex.libs.paykit.core.CorePaykit
import java.math.BigDecimal
import kotlinx.coroutines.CompletableDeferred
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The capture journey that startPayment runs (GenericPaymentFlow): amount, method, type,
 * instalments, then the payment through the payment app with what was chosen; back on the first
 * screen cancels it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CaptureJourneyTest {
    private val ui = PaykitUiDriver()

    @Before
    fun setUp() {
        ui.startKit()
    }

    @After
    fun tearDown() = ui.close()

    /**
     * Turns the callback into a CompletableDeferred, so ui.await can keep stepping the main looper
     * until the callback fires.
     */
    private fun startPayment(amount: BigDecimal): CompletableDeferred<PaymentResult> {
        val result = CompletableDeferred<PaymentResult>()
        CorePaykit.adapter!!.startPayment(StartPaymentParameters(amount, "pedido-42", autoPrintReceipt = false),
            object : Callback<PaymentResult> {
                override fun execute(result1: PaymentResult) { result.complete(result1) }
            })
        return result
    }

    @Test
    fun journeyCollectsAmountMethodTypeAndInstalmentsAndPaysWithThem() {
        // A zero amount makes the journey ask for it first; with 25.00, the other tests open
        // straight on the methods screen.
        val result = startPayment(BigDecimal.ZERO)
        ui.untilShown("Valor")
        // The digits are read as cents: 15000 becomes 150.00 in the result and is sent unchanged
        // as the valor extra.
        ui.type("15000", ime = true)
        ui.untilShown("1 - Crédito")
        ui.screenshot("journey-1-methods")
        ui.click("1 - Crédito")
        ui.untilShown("2 - Parcelado Loja")
        ui.screenshot("journey-2-types")
        ui.click("2 - Parcelado Loja")
        ui.untilShown("Ok, confirmar")
        // 150.00 split in 3 gives 50,00, so clicking that option chooses three instalments, which
        // is checked below as numParcelas.
        ui.click("50,00")
        ui.screenshot("journey-3-instalments")
        ui.click("Ok, confirmar")
        val paid = ui.await("payment", result)
        assertEquals(TransactionStatus.APPROVED, paid.status)
        assertEquals(BigDecimal("150.00"), paid.amount)
        assertEquals(PaymentType.CREDIT, paid.paymentType)
        assertEquals(CreditTransactionType.STORE_INSTALMENTS, paid.transactionType)
        assertEquals("pedido-42", paid.externalId)
        // single() also asserts that exactly one Intent reached the payment app.
        val sent = ui.starter.targets.single()
        assertEquals("15000", sent.getStringExtra("valor"))
        assertEquals("3", sent.getStringExtra("numParcelas"))
        assertEquals("TransacoesHabilitadas=27", sent.getStringExtra("restricoes"))
        ui.until("the UI closes") { ui.activity == null }
    }

    @Test
    fun backOnTheFirstScreenCancelsTheJourney() {
        val result = startPayment(BigDecimal("25.00"))
        ui.untilShown("2 - Débito")
        ui.back()
        val cancelled = ui.await("cancel", result)
        assertEquals(TransactionStatus.CANCELLED, cancelled.status)
        assertEquals("Jornada de Captura Cancelada", cancelled.message)
        // Cancelling before any choice sends nothing to the payment app.
        assertTrue(ui.starter.targets.isEmpty())
        ui.until("the UI closes") { ui.activity == null }
    }

    @Test
    fun aSingleTypeIsTakenWithoutItsScreenButItsInputIsAsked() {
        val debit = CorePaykit.adapter!!.paymentMethods.getValue(PaymentType.DEBIT).methodTypes!!
        // Every debit type is disabled and one enabled POSTDATED type is put in, so the journey
        // has a single choice; it skips the type screen yet still asks the PostCreditDaysRequest's
        // question.
        debit.values.forEach { it.enabled = false }
        debit[DebitTransactionType.POSTDATED] =
            MethodType("Pré-datado", true, 2, DebitTransactionType.POSTDATED, PostCreditDaysRequest(1, 90, 30, "Dias para o débito"))
        val result = startPayment(BigDecimal("25.00"))
        ui.untilShown("2 - Débito")
        ui.click("2 - Débito")
        ui.untilShown("Dias para o débito")
        ui.type("15")
        ui.click("OK")
        val paid = ui.await("payment", result)
        assertEquals(DebitTransactionType.POSTDATED, paid.transactionType)
        assertEquals("TransacoesHabilitadas=17", ui.starter.targets.single().getStringExtra("restricoes"))
    }
}
