/*
 * Sends each camera frame to an ML Kit barcode client and passes the non-null results to the
 * callback. The list may be empty.
 */
package com.sytadex.camera.core

import android.annotation.SuppressLint
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

class CodeScanner(
        private val onCodeScanned: (List<Barcode>) -> Unit,
) : ImageAnalysis.Analyzer {
    /**
     * The client is created the first time a frame is analyzed.
     */
    private val client by lazy { BarcodeScanning.getClient() }

    @SuppressLint("UnsafeOptInUsageError")
    override fun analyze(image: ImageProxy) {
        image.image?.let {
            val inputImage = InputImage.fromMediaImage(it, image.imageInfo.rotationDegrees)
            client.process(inputImage)
                .addOnSuccessListener {
                    onCodeScanned(it.filterNotNull())
                }
                .addOnCompleteListener {
                    // This runs on success or failure. Closing the image here lets CameraX deliver
                    // the next frame, so analysis proceeds at ML Kit's pace.
                    image.close()
                }
        }
    }
}
