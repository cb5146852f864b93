package com.belrelia.paykit.ui.data

/** What the debug overlay shows: the last event sent to the screens, when the model is debuggable. */
data class PaykitUiState(val debugMessage: String? = null)
