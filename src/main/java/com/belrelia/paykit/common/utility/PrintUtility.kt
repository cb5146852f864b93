/*
 * Limits bitmap width to 384 pixels while keeping the aspect ratio, so 768x1000 becomes 384x500.
 * Narrower bitmaps are returned as they are.
 */
package com.belrelia.paykit.common.utility

import android.graphics.Bitmap

object PrintUtility {

    fun bitmapResize(bitmap: Bitmap): Bitmap {
        return if (bitmap.width > 384) {
            val newHeight = (384.0 * bitmap.height / bitmap.width).toInt()
            Bitmap.createScaledBitmap(bitmap, 384, newHeight, true)
        } else bitmap
    }
}
