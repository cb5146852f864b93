/*
 * Cancellation contract with no parameters; its CancelResult arrives through the callback.
 */
package com.belrelia.paykit.common.features

import com.belrelia.paykit.common.Callback
import com.belrelia.paykit.common.CancelResult

interface InteractiveCancellation {
    fun cancelInteractive(callback: Callback<CancelResult>)
}
