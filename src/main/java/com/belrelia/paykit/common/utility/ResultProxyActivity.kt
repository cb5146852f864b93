/*
 * Lets suspending code get an activity result without owning an activity. getActivityResult stores
 * a CompletableDeferred in the companion, starts this activity with the target intent as an extra,
 * and awaits the deferred. onCreate launches the target through the registered launcher, whose
 * callback completes the deferred and finishes the activity. If the activity resumes after a pause
 * while the deferred is still pending, it completes it as RESULT_CANCELED. The deferred is cleared
 * when the awaiting call returns or throws.
 */
package com.belrelia.paykit.common.utility

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.belrelia.paykit.config.Log
import kotlinx.coroutines.CompletableDeferred

class ResultProxyActivity : ComponentActivity() {

    private var hasPaused = false

    companion object {
        private const val TAG = "ResultProxyActivity"
        private const val EXTRA_TARGET_INTENT = "extra_target_intent"
        private var result: CompletableDeferred<ActivityResult>? = null

        suspend fun getActivityResult(context: Context, targetIntent: Intent): ActivityResult {

            Log.d(TAG, "getActivityResult")

            // Passes when nothing is stored or the stored deferred has completed. A second call
            // made while one is still waiting throws IllegalStateException.
            check(result?.isCompleted != false) {
                "Uma chamada anterior a getActivityResult ainda está pendente."
            }

            val deferred = CompletableDeferred<ActivityResult>()
            result = deferred

            val intent = Intent(context, ResultProxyActivity::class.java).apply {
                putExtra(EXTRA_TARGET_INTENT, targetIntent)
                // Required because the context may be an Application rather than an Activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            context.startActivity(intent)

            return try {
                deferred.await()
            } finally {
                result = null
            }
        }
    }

    /**
     * Registered as a field initializer so that registration happens before the activity starts,
     * which the result API requires.
     */
    private val register: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            Log.d(TAG, "onActivityResult")
            try {
                result?.complete(it)
            } catch (e: Exception) {
                Log.e(TAG, "Erro ao entregar resultado", e)
                result?.completeExceptionally(e)
            } finally {
                finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Log.d(TAG, "onCreate")

        val targetIntent = intent.getParcelableExtra<Intent>(EXTRA_TARGET_INTENT)
            ?: throw IllegalStateException("Intent de destino não fornecido")

        // On recreation with saved state the target is not launched again, and the registry
        // delivers the pending result to this launcher.
        if (savedInstanceState == null) register.launch(targetIntent)
    }

    override fun onPause() {
        super.onPause()
        Log.d(TAG, "onPause")
        hasPaused = true
    }

    override fun onResume() {
        super.onResume()

        Log.d(TAG, "onResume")

        // hasPaused becomes true once the target covers this activity. When control returns with
        // no result delivered, the waiting caller gets a cancel instead of hanging.
        if (hasPaused) result?.let {
            if (!it.isCompleted) it.complete(ActivityResult(Activity.RESULT_CANCELED, null))
            finish()
        }
    }
}
