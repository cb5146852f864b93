/*
 * Immutable receipt layout settings (text size, 384 width, margins, colors, alignment, trailing
 * blank lines, font name); copy() changes single values while keeping the other defaults.
 */
package com.belrelia.paykit.common.printer

import android.graphics.Paint

data class ReceiptBuilderConfig(
    val textSize: Float = 16f,
    val width: Int = 384,
    val marginTop: Int = 4,
    val marginBottom: Int = 4,
    val marginLeft: Int = 0,
    val marginRight: Int = 0,

    val textColor: Int = android.graphics.Color.BLACK,
    val backgroundColor: Int = android.graphics.Color.WHITE,

    val align: Paint.Align = Paint.Align.LEFT,

    val extraLinesAtEnd: Int = 4,
    val font: String = "RobotoMono-SemiBold"
)
