/*
 * Voucher transaction kinds; every entry keeps the default false for both the interest and
 * instalment flags.
 */
package com.belrelia.paykit.common.parameter.type

enum class VoucherTransactionType(
    override val hasInterest: Boolean = false,
    override val hasInstalments: Boolean = false,
 ): TransactionType {
    FOOD,
    MEAL,
    AUTOMOTIVE,
    CULTURE,
    TOLL,
    BENEFITS,
    AUTOMOBILE,
    BALANCE_INQUIRY,
    TOLL_VALE, ;
}
