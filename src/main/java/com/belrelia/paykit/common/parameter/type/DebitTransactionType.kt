/*
 * Enumerates debit transaction kinds; both flags default to false.
 */
package com.belrelia.paykit.common.parameter.type

enum class DebitTransactionType(
    override val hasInterest: Boolean = false,
    override val hasInstalments: Boolean = false,
) : TransactionType {
    AT_SIGHT,
    ACQUIRER_AT_SIGHT,
    INVOICE_PAYMENT,
    POSTDATED,
    /**
     * Only WITH_INSTALMENTS sets a flag, and no debit kind carries interest.
     */
    WITH_INSTALMENTS(hasInstalments = true);
}
