package com.belrelia.paykit.common.parameter

/**
 * Parameters to query for transaction(s)
 *
 * @property transactionId PayKit assigned transaction identifier to query for
 * @property externalId the external identifier that the transaction to be queried was associated with
 */
data class TransactionQueryParameters(
    var transactionId: String? = null,
    var externalId: String? = null
)
