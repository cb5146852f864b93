/*
 * Optional setup and teardown hooks, both doing nothing by default.
 */
package com.sytadex.libs.paykit.provider

import com.facebook.react.bridge.ReactApplicationContext

interface ReactLifecycle {
    fun initialize(reactContext: ReactApplicationContext) {}
    fun deinitialize() {}
}
