package com.belrelia.paykit.common.features

import com.belrelia.paykit.common.Callback
import com.belrelia.paykit.common.TransactionQueryResult
import com.belrelia.paykit.common.parameter.TransactionQueryParameters

/**
 * Defines the transaction query feature with which the device's SDK must comply.
 *
 * @see [TransactionQueryParameters]
 * @see [TransactionQueryResult]
 */
interface TransactionQuery {
    /**
     * Looks up one transaction by the given parameters and reports it through the callback.
     */
    fun getTransaction(transactionParameters: TransactionQueryParameters, callback: Callback<TransactionQueryResult>)
}
