/*
 * Chooses the bitmap encoder from a file's extension, ignoring case: png gives PNG, jpg or jpeg
 * give JPEG, and anything else throws.
 */
package com.sytadex.utils.bitmap

import android.graphics.Bitmap
import java.io.File
import java.util.Locale

fun File.compressFormat(): Bitmap.CompressFormat {
    return when (extension.lowercase(Locale.ROOT)) {
        "png" -> Bitmap.CompressFormat.PNG
        "jpeg", "jpg" -> Bitmap.CompressFormat.JPEG
        else -> throw IllegalArgumentException("Unsupported file format: $extension")
    }
}
