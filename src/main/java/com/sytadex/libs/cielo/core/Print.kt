/*
 * Renders text into a receipt image, sends it for printing and handles the printing reply. execute
 * draws the data through ReceiptBuilder and FormatBitmap and saves the bitmap as receipt.png. It
 * then hands the base Executor a Base64 JSON payload that names that file. handleResponse accepts
 * only replies for the "print" host and decodes the "response" parameter into JSON. It then emits
 * ERROR, resetting RequestState, or emits PRINT.
 */
package com.sytadex.libs.cielo.core

import android.content.Intent
import android.graphics.Color
import android.os.Environment
import android.util.Base64
import com.sytadex.libs.cielo.asBase64
import com.sytadex.libs.cielo.asReadableMap
import com.sytadex.libs.cielo.event.EventEmitter
import com.sytadex.utils.FormatBitmap
import com.sytadex.utils.bitmap.BitmapUtils
import com.sytadex.utils.receipt.ReceiptBuilder
import java.io.File
import java.nio.charset.StandardCharsets
import org.json.JSONObject

internal class Print : Executor() {
  override val method = "print"
  private val formatBitmap = FormatBitmap()

  private fun receiptFile(): File {
    val downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
    downloadsDir.mkdirs()
    return File(downloadsDir, "receipt.png")
  }

  /**
   * Builds a single PRINT_IMAGE operation with one empty style entry and the saved image path as
   * its only value. It then Base64-encodes that payload with asBase64.
   */
  private fun buildIntentPayload(imagePath: String): String {
    val payload = JSONObject(
      """
        {
          "operation": "$PRINT_IMAGE",
          "styles": [{}],
          "value": ["$imagePath"]
        }
      """.trimIndent()
    )

    return payload.asBase64()
  }

  companion object {
    const val PRINT_IMAGE = "PRINT_IMAGE"
  }

  /**
   * Every step needs the context, so the method does nothing and returns null when reactContext is
   * absent.
   */
  override fun execute(data: String): Unit? = reactContext?.let {
    val receiptBuilder = ReceiptBuilder(376).apply {
      setMargin(4, 4)
      setTextSize(15F)
      setTypeface(it.applicationContext, "fonts/robotomono_bold.ttf")
      setColor(Color.BLACK)
    }

    val receiptBitmap = formatBitmap.generateReceipt(data, receiptBuilder)
    // If getExternalFilesDir returns null because the app-specific external directory is
    // unavailable, the file goes to the public Downloads directory.
    val file = File(
      it.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        ?: Environment.getExternalStoragePublicDirectory(
          Environment.DIRECTORY_DOWNLOADS
        ),
      "receipt.png"
    )
    val path = BitmapUtils.saveBitmapToDisk(receiptBitmap, file, true)

    // The payload carries the path returned by saveBitmapToDisk, not the raw data, so the image
    // must be on disk before delegating.
    super.execute(buildIntentPayload(path))
  }

  override fun handleResponse(intent: Intent?) {
    if (intent?.data?.host != method) {
      reactContext?.let {
        EventEmitter.sendLog(
          it,
          "[Print.handleResponse] Invalid host ${intent?.data?.host} for method ${method}"
        )
      }
      return
    }

    reactContext?.let {
      EventEmitter.sendLog(
        it,
        "[ActivityEventListener] onNewIntent ${method}",
        mapOf("intent" to intent?.dataString)
      )
    }

    val encodedData = intent?.data?.getQueryParameter("response")
    if (encodedData == null) {
      RequestState.reset()
      reactContext?.let { EventEmitter.sendEvent(it, "ERROR", Throwable("RESPONSE_PARAM_NOT_FOUND").asReadableMap()) }
      return
    }

    val decodedData = String(
      Base64.decode(encodedData, Base64.DEFAULT),
      StandardCharsets.UTF_8
    )

    val jsonObject = JSONObject(decodedData)
    if (jsonObject.has("code") && jsonObject.has("reason")) {
      RequestState.reset()
      reactContext?.let { EventEmitter.sendEvent(it, "ERROR", jsonObject.asReadableMap()) }
      return
    }

    // Unlike a payment reply, a successful print reply is emitted directly and RequestState is
    // left as it is.
    reactContext?.let { EventEmitter.sendEvent(it, "PRINT", jsonObject.asReadableMap()) }
  }
}
