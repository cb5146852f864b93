/*
 * Loads a patch class by name from the patches package through reflection and runs it, logging
 * whether it was found.
 */
package com.sytadex.libs.paykit

import android.content.Context
import android.util.Log

object Patch {

  fun apply(patchName: String, context: Context) {
    val modName = "sitef".removeSuffix("-debug")
    try {
      val patchClass: Class<out Runnable>? = Class.forName("com.sytadex.libs.paykit.patches.$modName.$patchName")
        .asSubclass(Runnable::class.java)
      // The class must implement Runnable and have a constructor taking one Context; any
      // Throwable, including one thrown by run, ends in the not-found warning.
      val patch = patchClass!!.getDeclaredConstructor(Context::class.java).newInstance(context) as Runnable

      Log.i(Constants.LOG_TAG, "Found patch: $patchName")
      patch.run()
      Log.i(Constants.LOG_TAG, "Patch applied: $modName.$patchName")
    } catch (ignored: Throwable) {
      Log.w(Constants.LOG_TAG, "Patch not found: $modName.$patchName")
    }
  }
}
