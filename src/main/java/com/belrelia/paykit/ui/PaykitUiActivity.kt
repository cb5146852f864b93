/*
 * Hosts the payment UI in a Compose activity that keeps the screen on and logs, through Log.w, the
 * lifecycle events of every activity in the application. While alive, it registers itself with
 * PaykitUiManager. A LiveData flag turns true on resume and false on pause, and waitForVisibility
 * suspends a caller until that flag is true or the activity is destroyed. onCreate registers the
 * callbacks and the manager reference before setting content, and onDestroy undoes them step by
 * step. Most steps sit in their own try, so one failure does not skip the later ones, and an outer
 * catch keeps any exception from escaping.
 */
package com.belrelia.paykit.ui

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavHostController
import com.belrelia.paykit.config.Log
import com.belrelia.paykit.ui.data.PaykitUiManager
import com.belrelia.paykit.ui.data.PaykitUiModel
import com.belrelia.paykit.ui.ui.theme.SDKPayServicesTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

private const val TAG = "PaykitUiActivity"

/**
 * Gives composables a nullable NavHostController; reading it without a provider yields null
 * instead of failing.
 */
internal val LocalNavController = staticCompositionLocalOf<NavHostController?> { null }

internal class PaykitUiActivity : ComponentActivity() {
    /**
     * Registered on the application in onCreate, so it reports events for every activity in the
     * process, not only this one, until onDestroy unregisters it.
     */
    private val lifecycleCallbacks =
        object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                Log.w("Lifecycle", "Created: ${activity.localClassName}")
            }

            override fun onActivityStarted(activity: Activity) {
                Log.w("Lifecycle", "Started: ${activity.localClassName}")
            }

            override fun onActivityResumed(activity: Activity) {
                Log.w("Lifecycle", "Resumed: ${activity.localClassName}")
            }

            override fun onActivityPaused(activity: Activity) {
                Log.w("Lifecycle", "Paused: ${activity.localClassName}")
            }

            override fun onActivityStopped(activity: Activity) {
                Log.w("Lifecycle", "Stopped: ${activity.localClassName}")
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                Log.w("Lifecycle", "SaveInstanceState: ${activity.localClassName} - $outState")
            }

            override fun onActivityDestroyed(activity: Activity) {
                Log.w("Lifecycle", "Destroyed: ${activity.localClassName}")
            }
        }

    /**
     * Backing flag for isVisible, set from onResume and onPause on the main thread, which
     * LiveData.setValue requires.
     */
    private val _isVisible = MutableLiveData(false)

    val isVisible: LiveData<Boolean>
        get() = _isVisible

    /**
     * Visibility follows resume and pause rather than start and stop, so a paused activity that is
     * still on screen counts as not visible.
     */
    override fun onResume() {
        super.onResume()
        _isVisible.value = true
    }

    override fun onPause() {
        super.onPause()
        _isVisible.value = false
    }

    /**
     * Suspends until the activity is resumed or destroyed. If it is already visible, the observer
     * fires at once on registration. Each call removes only its own observers once it sees true,
     * so resume runs only once per caller.
     */
    suspend fun waitForVisibility() {
        // The body launches on the main dispatcher because adding lifecycle observers and calling
        // LiveData.observe must happen on the main thread; the caller stays suspended until one of
        // the observers below resumes it.
        suspendCoroutine<Unit> { continuation ->
            CoroutineScope(Dispatchers.Main).launch {
                // An already destroyed activity will send no more events, so the caller resumes at
                // once instead of waiting forever.
                if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                    continuation.resume(Unit)
                    return@launch
                }
                // Shared guard so only the first observer to fire resumes the continuation;
                // resuming it a second time would throw IllegalStateException.
                var done = false
                // Declared lateinit because destroyObserver refers to it before it is assigned
                // below.
                lateinit var visibilityObserver: Observer<Boolean>
                val destroyObserver =
                    object : LifecycleEventObserver {
                        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                            if (event == Lifecycle.Event.ON_DESTROY && !done) {
                                done = true
                                source.lifecycle.removeObserver(this)
                                _isVisible.removeObserver(visibilityObserver)
                                continuation.resume(Unit)
                            }
                        }
                    }
                visibilityObserver = Observer { isVisible ->
                    if (isVisible && !done) {
                        done = true
                        _isVisible.removeObserver(visibilityObserver)
                        lifecycle.removeObserver(destroyObserver)
                        continuation.resume(Unit)
                    }
                }
                lifecycle.addObserver(destroyObserver)
                // Binding the observer to this activity as owner also lets LiveData drop it
                // automatically when the activity is destroyed.
                isVisible.observe(this@PaykitUiActivity, visibilityObserver)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister call in onDestroy; each activity instance registers its own
        // callback object.
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks)

        // Evita que a tela desligue enquanto a Activity está aberta
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Hands this instance to the manager before content is set; onDestroy removes the same
        // instance.
        PaykitUiManager.setActivityReference(this)

        // The skin's background fills the window behind the screens.
        setContent {
            SDKPayServicesTheme {
                Box(
                    modifier =
                        Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)
                ) { PaykitUiActivityNavContent() }
            }
        }
    }

    /** Lifecycle callback chamado antes da Activity ser destruída. Limpa todos os recursos. */
    override fun onDestroy() {
        try {
            Log.d(TAG, "PaykitUiActivity onDestroy() iniciado")

            // 1. Remove observers do LiveData
            _isVisible.removeObservers(this)

            // 2. Cancela operações do PaykitUiModel que podem estar em andamento
            try {
                PaykitUiModel.cancelAllOperations()
            } catch (e: Exception) {
                Log.w("PaykitUiActivity", "Erro ao cancelar operações do PaykitUiModel: ${e.message}")
            }

            // 3. Chama super.onDestroy() antes de limpar views
            super.onDestroy()

            // 4. Limpa views e animações após super.onDestroy()
            try {
                // Limpa o conteúdo da view root
                val rootView = findViewById<ViewGroup>(android.R.id.content)
                // The safe call covers findViewById returning null for the content root.
                rootView?.let {
                    it.removeAllViews()
                    // Limpa animações
                    it.clearAnimation()
                }
            } catch (e: Exception) {
                Log.w(TAG, "Erro ao limpar views: ${e.message}")
            }

            // 5. Limpa window properties
            try {
                window.decorView.clearAnimation()
                window.setBackgroundDrawable(null)
                // Undoes the keep-screen-on flag added in onCreate.
                window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            } catch (e: Exception) {
                Log.w(TAG, "Erro ao limpar window: ${e.message}")
            }

            // 6. Remove lifecycle callbacks
            try {
                application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
            } catch (e: Exception) {
                Log.w(TAG, "Erro ao remover lifecycle callbacks: ${e.message}")
            }

            // 7. Limpa referência no PaykitUiManager
            PaykitUiManager.removeActivityReference(this)

            Log.d(TAG, "PaykitUiActivity onDestroy() concluído")
        } catch (e: Exception) {
            // An exception from super.onDestroy() or from the manager call ends up here, which
            // skips every step after it.
            Log.e(TAG, "Erro crítico em onDestroy(): ${e.message}", e)
            // Não relança a exceção
        }
    }
}
