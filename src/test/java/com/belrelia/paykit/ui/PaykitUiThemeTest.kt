/*
 * Saves a brand and a JSON skin through ConfigurationRepository before any screen opens. It then
 * opens the insert-card screen and checks its text and two areas of a screenshot.
 */
package com.belrelia.paykit.ui

import com.belrelia.paykit.config.configuration.ConfigurationParameters
import com.belrelia.paykit.config.repositories.ConfigurationRepository
import com.belrelia.paykit.ui.data.PaykitUiModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The skin and brand of the configuration colour the screens and pick the logo. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PaykitUiThemeTest {
    private val ui = PaykitUiDriver()

    @After
    fun tearDown() = ui.close()

    @Test
    fun configuredSkinAndBrandChangeColoursLogoAndTexts() {
        // Saved before navigate, so the screen reads this configuration when it is built.
        ConfigurationRepository.savePreferences(listOf(
            ConfigurationParameters(ConfigurationRepository.BRAND_KEY, "linx", "string"),
            ConfigurationParameters(ConfigurationRepository.SKIN_KEY, """{"primary":"#E30613","onPrimary":"#FFFFFF","background":"#FFF4E5","onBackground":"#202020"}""", "json"),
        ))
        ui.navigate(Screen.InsertCard("Insira o cartão no D-TEF"))
        // BrandText puts the brand's name in place of the TEF names.
        ui.untilShown("INSIRA O CARTÃO NO LINX TEF")
        val shot = ui.screenshot("theme-linx")
        // The skin's background fills the screen, and the brand's logo (red placeholder) tops it.
        assertEquals(0xFFFFF4E5.toInt(), shot.getPixel(5, shot.height - 5))
        // Row 60 is scanned across the whole width, and a single pixel in the skin's primary
        // E30613 is enough to pass.
        val logoRow = (0 until shot.width).map { shot.getPixel(it, 60) }
        assertEquals(true, logoRow.contains(0xFFE30613.toInt()))
    }
}
