/*
 * Carries one scanned code's type and data to JavaScript as a React Native view event named
 * topCodeScanned, tied to a surface and a view. A null type or null data is passed through as a
 * null value.
 */
package com.sytadex.camera.core

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.Event

class CodeScannedEvent(
    viewId: Int,
    surfaceId: Int,
    private val type: String?,
    private val data: String?,
) : Event<CodeScannedEvent>(surfaceId, viewId) {
    override fun getEventName() = EVENT_NAME
    override fun getEventData(): WritableMap = Arguments.createMap().apply {
            putString("type", type)
            putString("data", data)
        }

    companion object {
        const val EVENT_NAME = "topCodeScanned"
    }
}
