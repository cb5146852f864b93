/*
 * Drives one approved credit sale through the kit's module while the printer starts out of paper,
 * then walks the receipt screens. These are the customer-receipt prompt, the retry prompt after
 * the failed print, and the finished screen once paper is back. A screenshot is saved at each
 * stage.
 */
package com.belrelia.paykit.ui

import br.com.quaneren.posmp_api.printer.PrinterHost
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The screens SitefPaykit shows after an approved payment (showApprovedAndPrint): the
 * customer-receipt question, the printing message, the retry confirmation while the terminal's
 * printer is out of paper, and the approved screen once the receipt is printed.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ApprovedAndPrintTest {
    private val ui = PaykitUiDriver()

    @After
    fun tearDown() {
        // PrinterHost.SERVICE is static, so the paper state is put back here; otherwise the next
        // test would start without paper.
        PrinterHost.SERVICE.paper.outOfPaper = false
        ui.close()
    }

    @Test
    fun customerReceiptIsAskedPrintedRetriedAndApproved() {
        val module = ui.startKit()
        val paper = PrinterHost.SERVICE.paper
        paper.outOfPaper = true
        // printMerchantReceipt false leaves only the customer-receipt question, and because the
        // paper is already out, that first print fails.
        val paid = JSONObject(ui.call(module, "credit", """[{"amount":"12.34","printMerchantReceipt":false}]"""))
        assertEquals("APPROVED", paid.getString("status"))
        ui.untilShown("Pagamento aprovado!")
        ui.screenshot("approved-1-customer-receipt")
        ui.click("Imprimir via do cliente")
        val tryAgain = ui.app.getString(R.string.print_error_try_again)
        ui.untilShown(tryAgain)
        assertTrue(ui.texts().toString(), ui.texts().any { it.contains(ui.app.getString(R.string.imprimindo), ignoreCase = true) })
        ui.screenshot("approved-2-print-error-retry")
        // usedDots is read before the retry, so the final assertion proves that the retried print
        // used paper.
        val used = paper.usedDots
        paper.outOfPaper = false
        ui.click("Sim")
        ui.untilShown("Impressão finalizada!")
        ui.screenshot("approved-3-done")
        assertTrue(paper.usedDots > used)
        ui.click("FECHAR")
        // FECHAR finishes the activity; step() then destroys it and clears the controller, which
        // is what makes activity null.
        ui.until("the UI closes") { ui.activity == null }
    }
}
