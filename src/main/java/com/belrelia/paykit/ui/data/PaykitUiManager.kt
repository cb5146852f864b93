/*
 * Keeps the single UI activity in step with the suspend calls that need it. open starts the
 * activity only when no reference is held, then waits on the created deferred, which
 * setActivityReference completes once the activity registers. close and resetState drop the
 * reference and install a fresh deferred, so the next open waits for a new activity. exit, cancel
 * and back push their answer into PaykitUiModel.uiResponse from a background scope.
 */
package com.belrelia.paykit.ui.data

import android.content.Context
import android.content.Intent
import com.belrelia.paykit.config.Log
import com.belrelia.paykit.ui.PaykitUiActivity
import com.belrelia.paykit.ui.UIResponse
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Opens, tracks and closes the one PaykitUiActivity. The activity is started from the application
 * context the model was built with, so it runs in a new task.
 */
object PaykitUiManager {
    private const val TAG = "PaykitUiManager"
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private var activity: PaykitUiActivity? = null
    private var created = CompletableDeferred<PaykitUiActivity>()

    internal fun setActivityReference(activity: PaykitUiActivity) {
        this.activity = activity
        created.complete(activity)
    }

    internal fun removeActivityReference(activity: PaykitUiActivity) {
        // The identity check stops a late removal of an activity that close already dropped from
        // clearing the reference to a newer one.
        if (this.activity === activity) {
            this.activity = null
            created = CompletableDeferred()
        }
    }

    /** Starts the activity unless one is open, and suspends until it is visible. */
    internal suspend fun open(context: Context) {
        val current = activity ?: run {
            Log.d(TAG, "Abrindo PaykitUiActivity")
            // Clearing the replayed navigation first keeps the new activity from replaying screens
            // from an earlier flow.
            PaykitUiModel.clearNavigation()
            context.startActivity(
                Intent(context, PaykitUiActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            created.await()
        }
        current.waitForVisibility()
    }

    /** Finishes the open activity, if any; the reference is dropped at once so a later screen opens a new one. */
    suspend fun close() {
        val current = activity ?: return
        activity = null
        created = CompletableDeferred()
        Log.d(TAG, "Fechando PaykitUiActivity")
        withContext(Dispatchers.Main) { current.finish() }
    }

    fun exit() = respond(UIResponse.Exit)

    fun cancel() = respond(UIResponse.Cancel)

    fun back() = respond(UIResponse.Back)

    private fun respond(response: UIResponse) {
        scope.launch { PaykitUiModel.uiResponse.emit(response) }
    }

    fun resetState() {
        activity = null
        created = CompletableDeferred()
    }
}
