/*
 * Holds receipt layout settings with defaults and turns them into a new drawing builder. convert
 * applies width, colours, text size, margins and alignment, then tries to apply the font path,
 * falling back to the builder without that font when applying it throws.
 */
package com.belrelia.paykit.common

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import com.github.jaldemex.drawreceiptlib.ReceiptBuilder
import com.belrelia.paykit.config.Log

/**
 * Every nullable setting except align must be non-null when convert runs, because convert applies
 * !! to each of them and throws NullPointerException on null.
 */
data class PaykitReceiptBuilder(
    val context: Context,
    val font: String = "fonts/RobotoMono-SemiBold.ttf",
    val backgroundColor: Int? = Color.WHITE,
    val textSize: Float? = 16F,
    val color: Int? = Color.BLACK,
    val width: Int? = 384,
    val marginTop: Int? = 4,
    val marginBottom: Int? = 4,
    val marginLeft: Int? = 0,
    val marginRight: Int? = 0,
    val align: Paint.Align? = Paint.Align.LEFT
) {
    fun convert(): com.github.jaldemex.drawreceiptlib.ReceiptBuilder {

        val baseBuilder = com.github.jaldemex.drawreceiptlib.ReceiptBuilder(width!!)
            .setBackgroudColor(backgroundColor!!)
            .setTextSize(textSize!!)
            .setColor(color!!)
            .setMarginTop(marginTop!!)
            .setMarginBottom(marginBottom!!)
            .setMarginLeft(marginLeft!!)
            .setMarginRight(marginRight!!)
            .setAlign(align)

        // An empty font path skips font loading entirely.
        return if (font.isNotEmpty() && font != "") {
            try {
                Log.d("PaykitReceiptBuilder","Tentando carregar fonte: $font")
                baseBuilder.setTypeface(context, font)
            } catch (e: RuntimeException) {
                Log.e("PaykitReceiptBuilder","Erro ao carregar fonte '$font': ${e.message}")
                Log.i("PaykitReceiptBuilder", "Usando fonte padrão do sistema")
                baseBuilder
            } catch (e: Exception) {
                Log.e("PaykitReceiptBuilder","Erro inesperado ao carregar fonte '$font': ${e.message}")
                baseBuilder
            }
        } else {
            Log.d("PaykitReceiptBuilder","Usando fonte padrão do sistema (font vazio)")
            baseBuilder
        }
    }
}
