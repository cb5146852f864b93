/*
 * Opens screens directly and checks the UIResponse each one sends back after the test answers it.
 * Screens are opened either through PaykitUiModel's show calls, run off the main thread with
 * ui.start, or through ui.navigate's navigation events. No kit is started, so these screens run
 * without activation or the payment app.
 */
package com.belrelia.paykit.ui

import com.belrelia.paykit.ui.data.PaykitUiModel
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The other screens PaykitUiModel can show, each with its data, and what they send back. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PaykitUiScreensTest {
    private val ui = PaykitUiDriver()

    @After
    fun tearDown() = ui.close()

    @Test
    fun inputScreenRefusesEmptyShortAndOutOfRangeEntriesAndSendsTheValue() {
        val date = ui.start {
            PaykitUiModel.showInput(InputParameters(label = "Validade do cartão", mask = "##/##", minLength = 4, maxLength = 4, dataType = InputDataType.CARD_DATE))
        }
        ui.untilShown("Validade do cartão")
        // OK on an empty field is refused with the minimum-length message, and the call stays
        // pending.
        ui.click("OK")
        ui.untilShown("Informe ao menos 4")
        ui.type("12")
        ui.click("OK")
        // Two digits are below minLength 4, so OK again leaves the call unanswered.
        assertFalse(date.isCompleted)
        // Six digits typed into a four-character field keep the first four. The screen shows them
        // through the ##/## mask as 12/28, and the response holds 1228 without the slash.
        ui.type("122899")
        ui.untilShown("12/28")
        ui.screenshot("input-card-date")
        ui.click("OK")
        assertEquals("1228", (ui.await("date", date) as UIResponse.Text).value)

        val days = ui.start {
            PaykitUiModel.showInput(InputParameters(label = "Dias para o crédito", defaultValue = "30", minLength = 1, maxLength = 2, minValue = BigDecimal(1), maxValue = BigDecimal(45), dataType = InputDataType.NUMBER))
        }
        ui.untilShown("Dias para o crédito")
        // 90 fits maxLength 2 but exceeds maxValue 45, so it is refused with the maximum-value
        // message.
        ui.type("90")
        ui.click("OK")
        ui.untilShown("Valor máximo: 45")
        ui.screenshot("input-number-refused")
        ui.type("15")
        ui.click("OK")
        assertEquals("15", (ui.await("days", days) as UIResponse.Text).value)

        val name = ui.start { PaykitUiModel.showInput(InputParameters(label = "Nome do cliente", minLength = null, maxLength = 20, dataType = InputDataType.TEXT)) }
        ui.untilShown("Nome do cliente")
        // CANCELAR answers with the Cancel object rather than a Text response.
        ui.click("CANCELAR")
        assertEquals(UIResponse.Cancel, ui.await("cancel", name))
    }

    @Test
    fun qrCodeProcessingErrorAndCardScreensShowTheirData() {
        // showProcessing's deferred is never awaited; the test only waits for its text.
        ui.start { PaykitUiModel.showProcessing("Conectando ao servidor") }
        ui.untilShown("Conectando ao servidor")
        ui.screenshot("processing")

        ui.start { PaykitUiModel.showProcessing("Aguardando pagamento") }
        ui.untilShown("Aguardando pagamento")
        ui.navigate(Screen.QrCode("00020101021226860014br.gov.bcb.pix2564qr.example/v2/cobv/1234", true, 90))
        ui.untilShown("irá expirar em")
        assertTrue(ui.texts().toString(), ui.texts().any { "AGUARDANDO PAGAMENTO" in it })
        ui.screenshot("qrcode")

        ui.navigate(Screen.InsertCard("Insira ou aproxime o cartão"))
        ui.untilShown("Insira ou aproxime o cartão")
        ui.screenshot("insert-card")
        // Collection starts before back, so the Exit that back sends is caught.
        val exit = ui.nextResponse()
        ui.back()
        assertEquals(UIResponse.Exit, ui.await("exit", exit))

        ui.navigate(Screen.RemoveCard("Retire o cartão"))
        ui.untilShown("Retire o cartão")
        ui.screenshot("remove-card")

        ui.navigate(Screen.Error("Transação negada"))
        ui.untilShown("Transação negada")
        ui.screenshot("error")
    }

    @Test
    fun menuSendsTheChosenLineAndPasswordIsMarkedOnLeaving() {
        // Set before the menu, so the password screen later has parameters to mark.
        PaykitUiModel.operationParameters.value = OperationParameters(OperationType.CREDIT, BigDecimal("80.00"), null, false)
        val choice = ui.nextResponse()
        ui.navigate(Screen.Menu("Selecione a bandeira", arrayOf("1-Visa", "2-Mastercard", "Cancelar")))
        // Menu entries are shown with spaces around the hyphen, "2-" becoming "2 - "; choosing the
        // second entry answers index 1, counting from zero.
        ui.untilShown("2 - Mastercard")
        ui.screenshot("menu")
        ui.click("2 - Mastercard")
        assertEquals(1, (ui.await("menu choice", choice) as UIResponse.SelectedOption).index)

        ui.navigate(Screen.Password)
        // Waits for the menu's second entry to disappear, showing that the password screen has
        // replaced it.
        ui.until("password") { ui.texts().none { "Mastercard" in it } }
        ui.screenshot("password")
        val cancel = ui.nextResponse()
        ui.back()
        assertEquals(UIResponse.Cancel, ui.await("cancel", cancel))
        ui.navigate(Screen.RemoveCard("Retire o cartão"))
        ui.untilShown("Retire o cartão")
        // Back on the password screen answered Cancel, and leaving that screen set
        // pastPasswordInput on the shared parameters.
        assertTrue(PaykitUiModel.operationParameters.value!!.pastPasswordInput)
    }
}
