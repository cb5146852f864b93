package com.belrelia.paykit.common.utility

import android.app.Activity
import android.content.Context
import com.belrelia.paykit.config.Log

/**
 * Returns this context if it is an Activity, otherwise returns `applicationContext` with a warning log.
 */
fun Context.requireActivityOrWarn(TAG: String = "Paykit"): Context {
    // Falls back to the application context, which cannot start activities without extra flags.
    return this as? Activity ?: run {
        Log.w(TAG, "Context is not an Activity. Using application context. It can lead to issues.")
        applicationContext
    }
}
