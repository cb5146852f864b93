/*
 * Contract for an operation handler that receives a typed payload and a React Promise.
 */
package com.sytadex.libs.paykit.provider

import com.facebook.react.bridge.Promise

interface Module : ReactLifecycle {
    fun <T> run(payload: T, promise: Promise)
}
