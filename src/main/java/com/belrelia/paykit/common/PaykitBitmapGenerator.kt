/*
 * Turns a list of print commands into one receipt bitmap. generateReceipt converts the given
 * PaykitReceiptBuilder into a drawing builder kept in the receipt field, then walks each item: its
 * value is flattened into one string, and its command string chooses whether that string is drawn
 * as text lines, a decoded base64 image, a QR code or a Code 128 barcode. Every image-producing
 * command passes through addImageToReceipt, which centres the image and adds space below it. The
 * receipt field is shared state, so the private helpers that draw work only after generateReceipt
 * has assigned it, and each call replaces it. The built bitmap is then optionally written as a PNG
 * under Downloads and returned.
 */
package com.belrelia.paykit.common

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Paint
import android.os.Environment
import android.util.Base64
import com.github.jaldemex.drawreceiptlib.ReceiptBuilder
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix
import com.belrelia.paykit.config.Log
import org.json.JSONException
import java.io.File
import java.io.FileOutputStream

/**
 * Classe responsável por gerar bitmaps a partir de dados de impressão
 */
class PaykitBitmapGenerator {

    companion object {
        private const val TAG = "PaykitBitmapBuilder"
    }

    /**
     * Assigned at the start of each generateReceipt call and read by addTextToReceipt and
     * addImageToReceipt; reading it before the first assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var receipt: com.github.jaldemex.drawreceiptlib.ReceiptBuilder

    /**
     * Quebra uma string em chunks de tamanho específico
     */
    private fun splitToNChar(text: String, size: Int): Array<String> {
        val length = text.length
        // Ceiling division gives the chunk count: a length of 10 with size 4 gives (10 + 3) / 4 =
        // 3 chunks, an empty string gives 0, and a size of 0 throws ArithmeticException.
        val arr = Array((length + size - 1) / size, { "" })

        for (i in 0 until arr.size) {
            val beginIndex = i * size
            // Clamps the last chunk, so in the 10/4 example the third chunk covers indices 8 to
            // 10.
            val endIndex = Math.min(beginIndex + size, length)
            arr[i] = text.substring(beginIndex, endIndex)
        }

        return arr
    }

    /**
     * Gera bitmap a partir de dados em base64
     */
    private fun generateBitmapFromBytes(value: String, width: Int, height: Int): Bitmap? {
        // Scaling happens only when both sizes are positive; generateReceipt passes 0 and 0, so
        // images keep their decoded size.
        val isFixedSize = if (width > 0 && height > 0) true else false
        return try {

            // Only these two data-URI prefixes are removed; any other prefix stays in the string
            // passed to the decoder.
            val cleanedValue = value.replace("data:image/png;base64,", "")
                .replace("data:image/jpeg;base64,", "")

            val encodeByte = Base64.decode(cleanedValue, Base64.DEFAULT)
            // decodeByteArray returns null for bytes that are not a supported image, and this
            // turns that into an exception so the catch below returns null.
            var bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.size)
                ?: throw IllegalArgumentException("Failed to decode bitmap from bytes")

            if (isFixedSize) {
                // Stretches to exactly width by height without keeping the aspect ratio, and
                // filter=false uses unfiltered sampling.
                bitmap = Bitmap.createScaledBitmap(bitmap, width, height, false)
            }

            return bitmap
        } catch (e: Exception) {
            Log.e(TAG, "Erro ao gerar bitmap de bytes: ${e.message}")
            null
        }
    }

    /**
     * Codifica bitmap a partir de código (QR Code ou Barcode)
     */
    private fun encodeBitmap(
        content: String,
        width: Int,
        height: Int,
        format: BarcodeFormat
    ): Bitmap? {
        try {
            if (width <= 0 || height <= 0) {
                Log.e(TAG, "Parâmetros inválidos para bitmap: width=$width, height=$height")
                return null
            }

            val multiFormatWriter = MultiFormatWriter()
            // The pixel loop reads the size back from the matrix rather than reusing width and
            // height, because the writer may return a larger matrix when the content needs more
            // modules than fit.
            val bitMatrix: BitMatrix = multiFormatWriter.encode(
                content,
                format,
                width,
                height,
                null
            )

            val matrixWidth = bitMatrix.width
            val matrixHeight = bitMatrix.height
            // Row-major layout: pixel (x, y) sits at y * matrixWidth + x, so (5, 2) in a 360-wide
            // matrix is index 725.
            val pixels = IntArray(matrixWidth * matrixHeight)

            for (y in 0 until matrixHeight) {
                val offset = y * matrixWidth
                for (x in 0 until matrixWidth) {
                    pixels[offset + x] = if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE
                }
            }

            // RGB_565 has no alpha channel, which is enough for pure black and white pixels.
            return Bitmap.createBitmap(pixels, matrixWidth, matrixHeight, Bitmap.Config.RGB_565)
        } catch (e: Exception) {
            Log.e(TAG, "Erro ao gerar bitmap de código: ${e.message}")
            return null
        }
    }


    private fun addTextToReceipt(
        text: String,
    ) {

        // Each line becomes its own addText call, so "A\nB" draws two lines, and a trailing
        // newline adds a call with an empty string.
        val textLines = text.split("\n")
        textLines.forEach {
            receipt.addText(it)
        }
    }

    private fun addImageToReceipt(bitmap: Bitmap) {
        receipt
            .setAlign(Paint.Align.CENTER)
            .addImage(bitmap)
            .addBlankSpace(20)
    }

    /**
     * Every save uses the same file name, so each receipt overwrites the previous receipt.png.
     */
    private fun saveReceiptBitmap(bitmap: Bitmap) {
        val path = Environment.getExternalStorageDirectory().absolutePath
        val dir = File(path, Environment.DIRECTORY_DOWNLOADS)

        if (!dir.exists()) {
            dir.mkdirs()
        }

        val file = File(dir, "receipt.png")
        try {
            FileOutputStream(file).use { out ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, out)
            }
        } catch (e: Exception) {
            Log.e(TAG, "Erro ao salvar recibo: ${e.message}")
        }
    }

    /**
     * Método principal para gerar recibo a partir de dados de impressão
     * @param bitmapObjectInput dados para geração do bitmap
     * @param receipt builder para configuração do recibo
     * @return Bitmap gerado
     */
    fun generateReceipt(
        bitmapObjectInput: PaykitBitmapData,
        receipt: PaykitReceiptBuilder,
        disableSaveImageReceipt: Boolean = false
    ): Bitmap {


        // A new drawing builder is made on every call, so content from an earlier receipt is not
        // carried over.
        this.receipt = receipt.convert()
        val bitmaps = mutableListOf<Bitmap>()
        Log.d(TAG,"Print data: $bitmapObjectInput")

        try {
            bitmapObjectInput.data.forEach { item ->
                try {
                    // ListData items are joined with newlines, for example ["A", "B"] becomes
                    // "A\nB", which the text branch splits back into two lines.
                    val description = when (item.value) {
                        is BitmapData.SingleData -> item.value.data
                        is BitmapData.ListData -> item.value.data.joinToString("\n")
                    }

                    // Command strings are matched against the PaykitBitmapGeneratorType constants;
                    // an unmatched command draws nothing and raises no error.
                    when (item.command) {
                        PaykitBitmapGeneratorType.IMAGE_TYPE -> {
                            val bitmap =
                                generateBitmapFromBytes(description, 0,0)
                            if (bitmap != null) {
                                bitmaps.add(bitmap)
                                addImageToReceipt(bitmap)
                            }
                        }

                        PaykitBitmapGeneratorType.TEXT_TYPE -> {
                            addTextToReceipt(description)
                        }

                        // The QR code is requested at 360 by 220 pixels before addImageToReceipt
                        // centres it.
                        PaykitBitmapGeneratorType.QRCODE_TYPE -> {
                            val bitmap = encodeBitmap(
                                description,
                                360,
                                220,
                                BarcodeFormat.QR_CODE
                            )
                            if (bitmap != null) {
                                bitmaps.add(bitmap)
                                addImageToReceipt(bitmap)
                            }
                        }

                        PaykitBitmapGeneratorType.BARCODE_TYPE -> {
                            // For Code 128 the writer can return a matrix wider than 60 when the
                            // content needs more bars, and encodeBitmap uses the matrix's own
                            // width.
                            val bitmap = encodeBitmap(
                                description,
                                60,
                                60,
                                BarcodeFormat.CODE_128
                            )
                            if (bitmap != null) {
                                bitmaps.add(bitmap)
                                addImageToReceipt(bitmap)
                                // Together with the 20 added by addImageToReceipt, a barcode is
                                // followed by 40 units of blank space.
                                this.receipt.addBlankSpace(20)
                            }
                        }
                    }
                } catch (e: JSONException) {
                    // A JSONException ends the whole loop and leaves generateReceipt as a
                    // Throwable after the finally block runs; any other exception is logged and
                    // the next item is still processed.
                    throw Throwable("Error processing JSON command: ${e.message}")
                } catch (e: Exception) {
                    Log.e(TAG, "Erro ao processar comando bitmap: ${e.message}")
                }
            }
        } finally {
            // Limpa a lista de bitmaps para liberar memória
            bitmaps.clear()
        }


        val bitmap = this.receipt.build()

        // With the default of false, every generated receipt is saved.
        if (!disableSaveImageReceipt) {
            saveReceiptBitmap(bitmap)
        }

        return bitmap
    }


    fun cleanup() {
        try {
            Log.d(TAG, "PaykitBitmapGenerator cleanup executado")
        } catch (e: Exception) {
            Log.e(TAG, "Erro durante cleanup: ${e.message}")
        }
    }

}
