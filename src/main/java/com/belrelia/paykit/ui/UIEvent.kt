/*
 * Sealed set of events the UI reacts to: navigating to a Screen, dialogs, processing text, or
 * going back.
 */
package com.belrelia.paykit.ui

// UI Events
sealed class UIEvent {
    data class SetProcessingMessage(val message: String) : UIEvent()
    data class Navigation(val screen: Screen) : UIEvent()
    data class AlertDialog(val message: String) : UIEvent()
    /**
     * Unlike AlertDialog, the message here may be null.
     */
    data class ConfirmationDialog(val message: String?) : UIEvent()
    object Back : UIEvent()
}
