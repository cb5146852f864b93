/*
 * Holds a skin's colour palette as optional hex texts and turns it into a Compose Material 3 light
 * ColorScheme. toColorScheme parses each text through safeColor, so a null or unparseable entry
 * falls back to its own fixed default without touching the other roles. isBlank looks only at
 * primary.
 */
package com.belrelia.paykit.config.model

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color
import androidx.core.graphics.toColorInt

/**
 * Modelo das cores da skin, em texto hexadecimal, convertido em [ColorScheme] por [toColorScheme].
 */
data class SkinColorScheme(
    val primary: String? = null,
    val onPrimary: String? = null,
    val secondary: String? = null,
    val onSecondary: String? = null,
    val secondaryContainer: String? = null,
    val onSecondaryContainer: String? = null,
    val tertiary: String? = null,
    val onTertiary: String? = null,
    val background: String? = null,
    val onBackground: String? = null,
    val surface: String? = null,
    val onSurface: String? = null,
    val surfaceVariant: String? = null,
    val onSurfaceVariant: String? = null,
    val primaryContainer: String? = null,
    val onPrimaryContainer: String? = null,
    val outline: String? = null,
    val outlineVariant: String? = null,
    val surfaceContainer: String? = null,
    val surfaceContainerLow: String? = null,
    val surfaceContainerLowest: String? = null,
    val surfaceContainerHigh: String? = null,
    val surfaceContainerHighest: String? = null
) {
    companion object {
        const val BLANK = "{\"blank\":\"#FFFFFF\"}"
    }

    /**
     * Only primary is checked, so SkinColorScheme(surface = "#000000").isBlank is true even though
     * a colour was supplied.
     */
    val isBlank: Boolean
        get() = primary == null

    // Converte o texto em cor; usa o padrão se for nulo ou inválido
    private fun safeColor(hex: String?, default: Color): Color = hex?.let {
        // toColorInt accepts forms such as "#RRGGBB" or "#AARRGGBB"; a text like "#12" makes it
        // throw.
        try {
            Color(it.toColorInt())
        } catch (_: IllegalArgumentException) {
            default
        }
    } ?: default

    /**
     * Each role is resolved on its own, so one bad text replaces only that colour. For example,
     * primary = "xyz" with onPrimary = "#000000" gives the default primary but keeps the given
     * onPrimary. Secondary and tertiary share one default, as do outline and outlineVariant.
     */
    fun toColorScheme(): ColorScheme {
        val primaryColor = safeColor(primary, Color(0xFF59366D))
        val onPrimaryColor = safeColor(onPrimary, Color.White)

        val secondaryColor = safeColor(secondary, Color(0xFFB388CD))
        val onSecondaryColor = safeColor(onSecondary, Color.White)

        val secondaryContainerColor = safeColor(secondaryContainer, Color(0xFF9A6FB4))
        val onSecondaryContainerColor = safeColor(onSecondaryContainer, Color.White)

        val tertiaryColor = safeColor(tertiary, Color(0xFFB388CD))
        val onTertiaryColor = safeColor(onTertiary, Color.White)

        val backgroundColor = safeColor(background, Color.White)
        val onBackgroundColor = safeColor(onBackground, Color(0xFF474747))

        val surfaceColor = safeColor(surface, Color.White)
        val onSurfaceColor = safeColor(onSurface, Color(0xFF000E18))

        val surfaceVariantColor = safeColor(surfaceVariant, Color(0xFFEFE7F5))
        val onSurfaceVariantColor = safeColor(onSurfaceVariant, Color(0xFF59366D))

        val primaryContainerColor = safeColor(primaryContainer, Color(0xFFFFFFFF))
        val onPrimaryContainerColor = safeColor(onPrimaryContainer, Color(0xFF000E18))

        val outlineColor = safeColor(outline, Color(0xFFE4E8EB))
        val outlineVariantColor = safeColor(outlineVariant, Color(0xFFE4E8EB))

        val surfaceContainerColor = safeColor(surfaceContainer, Color.White)
        val surfaceContainerLowColor = safeColor(surfaceContainerLow, Color.White)
        // surfaceContainerLowest is the only surface container whose default is not Color.White.
        val surfaceContainerLowestColor = safeColor(surfaceContainerLowest, Color(0xFFF1F3F5))
        val surfaceContainerHighColor = safeColor(surfaceContainerHigh, Color.White)
        val surfaceContainerHighestColor = safeColor(surfaceContainerHighest, Color.White)

        // Roles not passed here, such as error, inverse and scrim, take lightColorScheme's own
        // defaults, so no skin text can change them.
        return lightColorScheme(
            primary = primaryColor,
            onPrimary = onPrimaryColor,
            primaryContainer = primaryContainerColor,
            onPrimaryContainer = onPrimaryContainerColor,
            secondary = secondaryColor,
            onSecondary = onSecondaryColor,
            secondaryContainer = secondaryContainerColor,
            onSecondaryContainer = onSecondaryContainerColor,
            tertiary = tertiaryColor,
            onTertiary = onTertiaryColor,
            background = backgroundColor,
            onBackground = onBackgroundColor,
            surface = surfaceColor,
            onSurface = onSurfaceColor,
            surfaceVariant = surfaceVariantColor,
            onSurfaceVariant = onSurfaceVariantColor,
            outline = outlineColor,
            outlineVariant = outlineVariantColor,
            surfaceContainer = surfaceContainerColor,
            surfaceContainerHigh = surfaceContainerHighColor,
            surfaceContainerHighest = surfaceContainerHighestColor,
            surfaceContainerLow = surfaceContainerLowColor,
            surfaceContainerLowest = surfaceContainerLowestColor
        )
    }
}
