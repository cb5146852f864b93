/*
 * Picks whichever CameraX ratio constant, 4:3 or 16:9, lies closest to a width and height, in
 * either orientation.
 */
package com.sytadex.camera.utils

import androidx.camera.core.AspectRatio
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

object AspectRatioUtils {
  const val RATIO_4_3_VALUE = 4.0 / 3.0
  const val RATIO_16_9_VALUE = 16.0 / 9.0

  fun aspectRatio(width: Int, height: Int): Int {
    val previewRatio = max(width, height).toDouble() / min(width, height)
    // Ties go to 4:3. For example, 1920x1080 gives 1.778, which is 0.444 from 4:3 and 0 from 16:9,
    // so the result is 16:9.
    if (abs(previewRatio - RATIO_4_3_VALUE) <= abs(previewRatio - RATIO_16_9_VALUE)) {
      return AspectRatio.RATIO_4_3
    }
    return AspectRatio.RATIO_16_9
  }
}
