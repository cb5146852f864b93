package com.belrelia.paykit.ui

import com.belrelia.paykit.ui.data.PaykitUiModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Job 2: the screens after an approval, in the order SitefPaykit.showApprovedAndPrint shows them
 * (SitefPaykit is not in the build yet, so the test makes its PaykitUiModel calls, with a printer
 * that fails once): the customer-receipt question, the printing message, the retry confirmation
 * on a printer error, and the approved screen at the end.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ApprovedAndPrintTest {
    private val ui = PaykitUiDriver()

    @After
    fun tearDown() = ui.close()

    @Test
    fun customerReceiptIsAskedPrintedRetriedAndApproved() {
        val imprimindo = ui.app.getString(R.string.imprimindo)
        val tryAgain = ui.app.getString(R.string.print_error_try_again)
        val steps = mutableListOf<String>()
        PaykitUiModel.execAsyncWithUiActivity {
            if (PaykitUiModel.askForCustomerReceipt("Transação aprovada")) {
                var printed = false
                PaykitUiModel.showMessage(imprimindo)
                steps += "impressão falhou"
                while (!printed && PaykitUiModel.showConfirmation(tryAgain)) {
                    PaykitUiModel.showMessage(imprimindo)
                    printed = true
                    steps += "impresso"
                }
                PaykitUiModel.showApproved("Impressão finalizada!", true)
            }
        }
        ui.untilShown("Transação aprovada")
        ui.screenshot("approved-1-customer-receipt")
        ui.click("Imprimir via do cliente")
        ui.untilShown(tryAgain)
        ui.screenshot("approved-2-print-error-retry")
        ui.click("Sim")
        ui.untilShown("Impressão finalizada!")
        ui.screenshot("approved-3-done")
        assertEquals(listOf("impressão falhou", "impresso"), steps)
        ui.click("FECHAR")
        ui.until("the UI closes") { ui.activity == null }
    }
}
