package com.belrelia.paykit.common.features.parameters

import com.belrelia.paykit.common.TransactionStatus
import com.belrelia.paykit.common.parameter.type.NsuInfo
import com.belrelia.paykit.common.parameter.type.TransactionInfo

import java.math.BigDecimal

/**
 * Defines the transaction features.
 * @property id The transaction Id.
 * @property externalId The external Id.
 * @property status The transaction status.
 * @property amount The transaction amount.
 * @property transactionInfo The information about the transaction.
 * @property nsuInfo The transaction NSU information.
 * @see [TransactionStatus]
 */
interface TransactionFeature {
    /**
     * id, externalId, amount, transactionInfo and nsuInfo may be null; status must always hold a value.
     */
    var id: String?
    var externalId: String?
    var status: TransactionStatus
    /**
     * BigDecimal keeps the amount exact, avoiding floating point rounding.
     */
    var amount: BigDecimal?
    var transactionInfo: TransactionInfo?
    var nsuInfo: NsuInfo?
}
