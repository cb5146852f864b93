/*
 * Holds operation handlers keyed by Operation, plus exported constants, and passes each lifecycle
 * call to every module in the map's iteration order.
 */
package com.sytadex.libs.paykit.provider

import com.facebook.react.bridge.ReactApplicationContext
import com.sytadex.libs.paykit.Operation

abstract class Provider : ReactLifecycle {
    abstract val modules: Map<Operation, Module>
    abstract val constants: Map<String, Any>

    /**
     * Returns null when no module is registered for the operation; subclasses may override this.
     */
    open fun get(sdkModule: Operation): Module? = modules[sdkModule]

    override fun initialize(reactContext: ReactApplicationContext) {
        for ((_, module) in modules) {
            module.initialize(reactContext)
        }
    }

    override fun deinitialize() {
        for ((_, module) in modules) {
            module.deinitialize()
        }
    }
}
