/*
 * Turns Base64 image text and barcode values into bitmaps, and writes bitmaps to files. Base64
 * input has known PNG/JPEG data-URI prefixes removed, is decoded, and is scaled only when both
 * sizes are positive. Barcodes are encoded by ZXing into a bit matrix, which is painted black and
 * white. Saving picks the encoder from the file extension and turns any write failure into
 * IOException. The shorter overloads only pass default arguments (zero sizes, or clean = true),
 * and the object keeps no state.
 */
package com.sytadex.utils.bitmap

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color.BLACK
import android.graphics.Color.WHITE
import android.util.Base64
import android.util.Log
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object BitmapUtils {

    @JvmStatic
    fun createBitmapFromBase64(value: String, width: Int, height: Int): Bitmap {
        // Only these three exact lowercase prefixes are removed, wherever they appear in the
        // string; any other data-URI header reaches the decoder unchanged.
        val image = Base64.decode(
            value
                .replace(oldValue = "data:image/png;base64,", newValue = "")
                .replace(oldValue = "data:image/jpeg;base64,", newValue = "")
                .replace(oldValue = "data:image/jpg;base64,", newValue = ""),
            Base64.DEFAULT
        )
        val bitmap = BitmapFactory.decodeByteArray(image, 0, image.size)
        // Scaling needs both sizes positive: width 200 with height 0 returns the bitmap at its
        // decoded size. The false filter flag means no bilinear smoothing.
        return if (width > 0 && height > 0) {
            Bitmap.createScaledBitmap(bitmap, width, height, false)
        } else {
            bitmap
        }
    }

    @JvmStatic
    fun createBitmapFromBase64(value: String, width: Int): Bitmap {
        // Because height is fixed at 0, the scaling branch is not taken, so the bitmap keeps its
        // decoded size whatever width is given.
        return createBitmapFromBase64(value, width, 0)
    }

    @JvmStatic
    fun createBitmapFromBase64(value: String): Bitmap {
        return createBitmapFromBase64(value, 0, 0)
    }

    @JvmStatic
    @Throws(IllegalArgumentException::class, WriterException::class)
    fun createBarcode(
        value: String,
        format: BarcodeFormat,
        width: Int,
        height: Int,
    ): Bitmap {
        // Non-positive sizes are rejected here, before they reach the encoder.
        if (width <= 0 || height <= 0) {
            throw IllegalArgumentException("GENERIC_WRONG_PARAMS")
        }

        val bitMatrix = MultiFormatWriter().encode(value, format, width, height, null)

        // The size comes from the matrix rather than the arguments, so the pixel array always
        // matches what the encoder produced.
        val bitMatrixWidth = bitMatrix.width
        val bitMatrixHeight = bitMatrix.height
        val pixels = IntArray(bitMatrixWidth * bitMatrixHeight)
        for (y in 0 until bitMatrixHeight) {
            // Pixels are stored row-major: with width 300, point (5, 2) lands at index 2 * 300 + 5
            // = 605.
            val offset = y * bitMatrixWidth
            for (x in 0 until bitMatrixWidth) {
                pixels[offset + x] = if (bitMatrix.get(x, y)) BLACK else WHITE
            }
        }
        // RGB_565 has no alpha channel, which is enough for a two-colour image.
        return Bitmap.createBitmap(pixels, bitMatrixWidth, bitMatrixHeight, Bitmap.Config.RGB_565)
    }

    @JvmStatic
    @Throws(IOException::class)
    fun saveBitmapToDisk(bitmap: Bitmap, file: File, clean: Boolean): String {
        // A failed delete stops the save before any directory is created or anything is written.
        // When clean is false, opening the stream still truncates an existing file.
        if (clean && file.exists()) {
            if (file.delete()) {
                Log.i("BitmapUtils", "Deleted existing file at ${file.absolutePath}")
            } else {
                throw IOException("Error deleting existing file at ${file.absolutePath}")
            }
        }

        // A bare relative name has no parent, so directory creation is skipped.
        val parent = file.parentFile
        if (parent != null) {
            if (!parent.exists()) {
                if (parent.mkdirs()) {
                    Log.i("BitmapUtils", "Created directory at ${parent.absolutePath}")
                } else {
                    throw IOException("Error creating directory at ${parent.absolutePath}")
                }
            }
        }

        var os: FileOutputStream? = null
        // The catch also covers the IllegalArgumentException that compressFormat throws for
        // unsupported extensions, rethrowing it as IOException.
        try {
            os = FileOutputStream(file)
            // Quality 90 affects JPEG only; PNG is lossless and ignores it.
            bitmap.compress(file.compressFormat(), 90, os)
        } catch (e: Throwable) {
            Log.e("BitmapUtils", "Error saving bitmap", e)
            throw IOException("Error saving bitmap", e)
        } finally {
            os?.close()
        }
        Log.i("BitmapUtils", "Saved bitmap at ${file.absolutePath}")
        return file.absolutePath
    }

    @JvmStatic
    @Throws(IOException::class)
    fun saveBitmapToDisk(bitmap: Bitmap, file: File): String {
        // Defaults to deleting any existing file first.
        return saveBitmapToDisk(bitmap, file, true)
    }
}
