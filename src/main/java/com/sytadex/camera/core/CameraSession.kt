/*
 * Runs a back-facing CameraX session that draws a preview into a PreviewView and sends frames to a
 * barcode analyzer. The class is its own LifecycleOwner, so callers drive the camera by moving its
 * lifecycle state. configure binds the use cases once the camera provider is ready. start and stop
 * then move the state between RESUMED and CREATED, and destroy ends it. withCamera runs an action
 * on the bound Camera, or holds it until onInitialized gets the camera after a successful bind.
 */
package com.sytadex.camera.core

import android.content.Context
import android.util.Log
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.resolutionselector.AspectRatioStrategy
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.facebook.react.bridge.UiThreadUtil
import com.google.mlkit.vision.barcode.common.Barcode
import com.sytadex.camera.utils.AspectRatioUtils
import java.util.concurrent.Executors

class CameraSession(context: Context) : LifecycleOwner {
    private val mainExecutor = ContextCompat.getMainExecutor(context)
    /**
     * Runs the analyzer off the main thread; it is shut down in destroy.
     */
    private val cameraExecutor = Executors.newCachedThreadPool()
    private val cameraProvider = ProcessCameraProvider.getInstance(context)
    /**
     * The bound use cases follow this registry's state, so the camera runs only while the state is
     * at least STARTED.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)

    /**
     * Stays null until bindToLifecycle succeeds; withCamera checks it to decide whether to queue.
     */
    var camera: Camera? = null
    var preview: Preview? = null
    var imageAnalysis: ImageAnalysis? = null

    override val lifecycle get() = lifecycleRegistry

    /**
     * Actions from withCamera that arrived before the camera was bound; they are cleared after
     * running, so each one runs once.
     */
    private val initializationCallbacks = mutableListOf<(Camera) -> Unit>()

    companion object {
        private const val TAG = "CameraSession"
    }

    /**
     * Leaves the state at CREATED, so configure can bind without the camera opening until start is
     * called.
     */
    init {
        lifecycleRegistry.currentState = Lifecycle.State.INITIALIZED
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    fun configure(previewView: PreviewView, onCodeScanned: (List<Barcode>) -> Unit) {
        // The listener runs on the main thread after the provider future completes, so the view's
        // width and height are read then, not when configure is called.
        cameraProvider.addListener(
            {
                // Preview
                val screenWidth = previewView.width
                val screenHeight = previewView.height
                val aspectRatio = AspectRatioUtils.aspectRatio(screenWidth, screenHeight)
                // With FALLBACK_RULE_AUTO, CameraX can choose the nearest supported ratio when the
                // requested one is not available.
                val aspectRationStrategy = AspectRatioStrategy(
                    aspectRatio,
                    AspectRatioStrategy.FALLBACK_RULE_AUTO,
                )
                // The same selector serves preview and analysis, so both streams share one aspect
                // ratio.
                val selector = ResolutionSelector.Builder()
                    .setAspectRatioStrategy(aspectRationStrategy)
                    .build()
                preview = Preview.Builder().setResolutionSelector(selector)
                    .build().apply {
                        setSurfaceProvider(previewView.surfaceProvider)
                    }

                // Image analysis
                imageAnalysis =
                    ImageAnalysis.Builder().setResolutionSelector(selector)
                        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                        .build().apply {
                            setAnalyzer(
                                cameraExecutor,
                                CodeScanner { codes ->
                                    if (codes.isEmpty()) return@CodeScanner
                                    onCodeScanned(codes)
                                },
                            )
                        }

                // Use case binding
                val cameraSelector =
                    CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK)
                        .build()
                cameraProvider.get().apply {
                    // Removes use cases from an earlier configure call, so calling it again
                    // replaces the bindings instead of adding to them.
                    unbindAll()
                    try {
                        // On success, any queued withCamera actions run at once with the new
                        // camera.
                        camera =
                            bindToLifecycle(this@CameraSession, cameraSelector, preview, imageAnalysis)
                                .also { onInitialized(it) }
                    } catch (exc: Exception) {
                        // On failure the camera stays null and queued actions stay queued.
                        Log.d(TAG, "Use case binding failed", exc)
                    }
                }
            },
            mainExecutor
        )
    }

    fun start() {
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
    }

    /**
     * Moving back to CREATED stops the camera but keeps the bindings, so start can resume without
     * calling configure again.
     */
    fun stop() {
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    fun destroy() {
        // LifecycleRegistry must be changed on the main thread. The executor shutdown below runs
        // right away on the calling thread and lets tasks already submitted finish.
        UiThreadUtil.runOnUiThread{
            camera?.cameraControl?.enableTorch(false)
            lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        }
        cameraExecutor.shutdown()
    }

    fun withCamera(callback: (Camera) -> Unit) {
        camera?.let {
            callback(it)
        } ?: run {
            initializationCallbacks.add(callback)
        }
    }

    private fun onInitialized(camera: Camera) {
        initializationCallbacks.forEach { it(camera) }
        initializationCallbacks.clear()
    }
}
