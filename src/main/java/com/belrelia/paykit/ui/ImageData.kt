/*
 * Pairs a drawable resource with a display size; blank() gives a zero-size image.
 */
package com.belrelia.paykit.ui

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class ImageData(
  val resource: Int,
  val width: Dp,
  val height: Dp,
) {
  companion object {
    fun blank() = ImageData(R.drawable.sdk_unico, 0.dp, 0.dp)
  }
}
