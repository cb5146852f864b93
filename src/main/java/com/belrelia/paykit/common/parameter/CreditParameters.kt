/*
 * Carries the inputs for a credit sale as a mutable data class over TransactionParameters, adding
 * the credit-only deadline, post-credit days and credit type.
 */
package com.belrelia.paykit.common.parameter

import com.belrelia.paykit.common.OrderItem
import com.belrelia.paykit.common.TransactionParameters
import com.belrelia.paykit.common.parameter.type.CreditTransactionType
import java.math.BigDecimal
import java.util.Date

/**
 * autoConfirm defaults to the value passed for automaticConfirmation, read once at construction,
 * so later changes to automaticConfirmation don't reach autoConfirm.
 */
data class CreditParameters(
    override var amount: BigDecimal,
    override var installments: Int? = null,
    override var cpf: String? = null,
    override var billOfSale: String? = null,
    override var dateTimeOfSale: Date? = null,
    override var externalId: String? = null,
    override var items: List<OrderItem>? = null,
    override var autoPrintReceipt: Boolean = true,
    var deadline: Int? = null,
    var postCreditDays: Int? = null,
    var creditType: CreditTransactionType? = null,
    @Deprecated("Use 'autoConfirm' instead")
    override var automaticConfirmation: Boolean? = null,
    override var autoConfirm: Boolean? = automaticConfirmation,
    override var printMerchantReceipt: Boolean = true,
) : TransactionParameters()
