package com.belrelia.paykit.common.features

import com.belrelia.paykit.common.Callback
import com.belrelia.paykit.common.CancelResult
import com.belrelia.paykit.common.parameter.CancelParameter

/**
 * Defines the payment features with which the device's SDK must comply,
 * related to handling payment cancellation.
 *
 * @see [CancelParameter]
 * @see [CancelResult]
 */
interface TransactionCancellation {
    /**
     * Cancels the payment identified in the parameter; the outcome arrives as a CancelResult.
     */
    fun cancel(cancelParameter: CancelParameter, callback: Callback<CancelResult>)
}
