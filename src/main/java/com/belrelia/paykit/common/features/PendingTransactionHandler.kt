package com.belrelia.paykit.common.features

import com.belrelia.paykit.common.Callback
import com.belrelia.paykit.common.parameter.PendingTransactionParameters

/**
 * Defines the payment features with which the device's SDK must comply, related to handling pending transactions.
 *
 * @see [PendingTransactionParameters]
 */
interface PendingTransactionHandler {
    /**
     * Undo and confirm both report success as a Boolean through the callback.
     */
    fun undoPendingTransaction(pendingTransactionParameters: PendingTransactionParameters, callback: Callback<Boolean>)

    fun confirmPendingTransaction(pendingTransactionParameters: PendingTransactionParameters, callback: Callback<Boolean>)
}
