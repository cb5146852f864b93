/*
 * Shows a QR code for a given payload with a countdown bar and a text timer, and optionally a
 * contactless image, above a message. The QR bitmap is built once per qrCode inside a
 * LaunchedEffect, which also runs a CountDownTimer. The timer writes progress and remaining time
 * into remembered state, and the layout reads that state on each recomposition. generateQRCode
 * does the encoding and returns null when encoding fails.
 */
package com.belrelia.paykit.ui.screens

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.os.CountDownTimer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.foundation.Image as ComposeImage
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.belrelia.paykit.ui.PaykitImage
import com.belrelia.paykit.ui.components.BrandText
import com.belrelia.paykit.ui.data.PaykitUiModel
import com.belrelia.paykit.ui.ui.theme.SDKPayServicesTheme
import kotlinx.coroutines.awaitCancellation

/**
 * String.format below is called without a Locale, and this suppresses the lint warning for it.
 */
@SuppressLint("DefaultLocale")
@Composable
fun QrCodeScreen(message: String, qrCode: String, contactless: Boolean, timeout: Int) {
    // Null until the effect has encoded the payload, or for good if encoding threw; while it is
    // null the image is simply left out.
    val qrCodeBitmap = remember { mutableStateOf<Bitmap?>(null) }
    val progress = remember { mutableFloatStateOf(0f) }
    val remainingTime = remember { mutableLongStateOf(0L) }

    // Keyed only on qrCode, so a new timeout value alone does not rebuild the bitmap or restart
    // the countdown.
    LaunchedEffect(qrCode) {
        // The color 0 has no RGB bits set, so dark modules come out black in the RGB_565 bitmap,
        // which keeps no alpha.
        qrCodeBitmap.value = generateQRCode(qrCode, 0)

        val totalMillis = timeout * 1000L
        remainingTime.longValue = totalMillis

        // Ticks every 1000 ms; the first tick arrives right after start, so progress begins near
        // 0. The timer is cancelled when the effect leaves or restarts for a new qrCode.
        val timer = object : CountDownTimer(totalMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Fraction of time already elapsed, from 0 to 1. For example, with timeout 90 and
                // 45000 ms left, (90000 - 45000) / 90000 = 0.5.
                progress.floatValue = (totalMillis - millisUntilFinished).toFloat() / totalMillis
                remainingTime.longValue = millisUntilFinished
            }

            // Sets the end state explicitly, because the last tick can arrive with some
            // milliseconds still left.
            override fun onFinish() {
                progress.floatValue = 1f
                remainingTime.longValue = 0L
            }
        }
        timer.start()
        try {
            // Suspends until the effect is cancelled, so the finally block runs exactly when the
            // screen leaves or qrCode changes; without it the timer would keep writing state after
            // the effect ended.
            awaitCancellation()
        } finally {
            timer.cancel()
        }
    }

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
    ) {
        val card = createRef()
        Column(
            modifier = Modifier
                .constrainAs(card) {
                    top.linkTo(parent.top, margin = 16.dp)
                }
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            qrCodeBitmap.value?.let {
                ComposeImage(
                    bitmap = it.asImageBitmap(),
                    contentDescription = "QR Code",
                    modifier = Modifier.size(205.dp)
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            LinearProgressIndicator(
                progress = { progress.floatValue },
                modifier = Modifier
                    .width(205.dp)
                    .height(6.dp),
                color = MaterialTheme.colorScheme.primary,
                trackColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.2f)
            )

            // Whole seconds are split into minutes and seconds. For example, 65400 ms becomes 65
            // s, which gives 1 and 5 and is shown as "1:05".
            val minutes = ((remainingTime.longValue / 1000) / 60).toInt()
            val seconds = ((remainingTime.longValue / 1000) % 60).toInt()
            val formattedTime = String.format("%d:%02d", minutes, seconds)

            Text(
                "O QR Code irá expirar em $formattedTime",
                modifier = Modifier
                    .width(205.dp)
                    .padding(top = 4.dp),
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall,
            )

            Spacer(modifier = Modifier.height(48.dp))

            // The image is composed only for contactless, but the spacers around it always keep
            // their height.
            if (contactless) {
                PaykitImage(
                    PaykitUiModel.imageTheme.celularPix, modifier = Modifier
                        .height(92.dp)
                        .fillMaxWidth()
                        .align(Alignment.CenterHorizontally)
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            BrandText(
                message,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge
            )
        }


    }
}

/**
 * Encodes the text into a 500x500 bit matrix and paints it pixel by pixel: set bits take the given
 * color and all others are white. It returns null after printing the stack trace if QRCodeWriter
 * throws a WriterException.
 */
fun generateQRCode(text: String, color: Int): Bitmap? {
    val writer = QRCodeWriter()
    return try {
        val bitMatrix = writer.encode(text, BarcodeFormat.QR_CODE, 500, 500)
        val bitmap = Bitmap.createBitmap(500, 500, Bitmap.Config.RGB_565)
        for (x in 0..499) {
            for (y in 0..499) {
                // bitMatrix[x, y] reads column x and row y, matching setPixel's x and y order, so
                // the image is not transposed.
                bitmap.setPixel(x, y, if (bitMatrix[x, y]) color else Color.WHITE)
            }
        }
        bitmap
    } catch (e: WriterException) {
        e.printStackTrace()
        null
    }
}

@Preview(showBackground = true)
@Composable
fun QrCodeScreenPreview() {
    // The sample passes a 90-second timeout, so the timer text starts at "1:30".
    SDKPayServicesTheme {
        QrCodeScreen(
            "Realize a leitura do QRCODE e aguarde",
            "00020101021226840014br.gov.bcb.pix2562pix-h.stone.com.br/pix/v2/49ad14bd-008a-406d-81cd-af90192189fc29650016COM.MERCADOLIBRE020130636c2fa5052-7dcb-40bc-aa4a-cfd899f5555b520400005303986540532.005802BR5917Empresa de testes6014RIO DE JANEIRO62290525a2f926e3d352a9adfc9e1361d63046CB5",
            true,
            90
        )
    }
}
