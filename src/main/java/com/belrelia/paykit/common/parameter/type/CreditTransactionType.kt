/*
 * Enumerates credit transaction kinds, each fixing whether it carries interest and whether it is
 * split into instalments.
 */
package com.belrelia.paykit.common.parameter.type

enum class CreditTransactionType(override val hasInterest: Boolean, override val hasInstalments : Boolean) : TransactionType {
    AT_SIGHT(false, false),
    STORE_INSTALMENTS(false, true),
    ADMIN_INSTALMENTS(true, true),
    BANK_INSTALMENTS(true, true),
    PRE_AUTHORIZATION(false, false),
    /**
     * FINANCING is the only credit kind with interest but no instalments.
     */
    FINANCING(true, false),
    ISSUER_INSTALMENTS(true, true),
    CREDIT_1_MINUTE(false, false);
}
