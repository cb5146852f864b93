/*
 * A sealed module whose lifecycle hooks call the interface's empty defaults and whose run ignores
 * its payload and promise.
 */
package com.sytadex.libs.paykit.stub

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.sytadex.libs.paykit.provider.Module

/**
 * Fallback stub for unsupported operations
 */
internal sealed class StubModule : Module {
    override fun initialize(reactContext: ReactApplicationContext) = super.initialize(reactContext)
    override fun deinitialize() = super.deinitialize()
    override fun <T> run(payload: T, promise: Promise) {}
}
