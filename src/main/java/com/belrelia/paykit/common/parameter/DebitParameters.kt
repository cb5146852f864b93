/*
 * Holds the inputs for one debit payment as a mutable data class extending TransactionParameters.
 * It fills the shared transaction fields with defaults: receipts print automatically and
 * confirmation is left unset. It adds debit-only fields for installment amounts, days until credit
 * and debit type.
 */
package com.belrelia.paykit.common.parameter

import com.belrelia.paykit.common.OrderItem
import com.belrelia.paykit.common.TransactionParameters
import com.belrelia.paykit.common.parameter.type.DebitTransactionType
import java.math.BigDecimal
import java.util.Date

/**
 * The autoConfirm default reads automaticConfirmation only once, at construction, so
 * DebitParameters(amount, automaticConfirmation = true) yields autoConfirm true. Later assigning
 * automaticConfirmation, or calling copy(automaticConfirmation = false), leaves autoConfirm
 * unchanged.
 */
data class DebitParameters(
    override var amount: BigDecimal,
    override var installments: Int? = null,
    override var cpf: String? = null,
    override var billOfSale: String? = null,
    override var dateTimeOfSale: Date? = null,
    override var externalId: String? = null,

    override var items: List<OrderItem>? = null,
    override var autoPrintReceipt: Boolean = true,
    var downPaymentInstallmentAmount: BigDecimal? = null,
    var firstPaymentInstallmentAmount: BigDecimal? = null,
    @Deprecated("Use `postCreditDays` instead")
    var deadline: Int? = null,
    var postCreditDays: Int? = null,
    var debitType: DebitTransactionType? = null,
    /**
     * [deprecated] Use [autoConfirm] instead
     */
    @Deprecated("Use 'autoConfirm' instead")
    override var automaticConfirmation: Boolean? = null,
    // Falls back to the deprecated automaticConfirmation when not given
    override var autoConfirm: Boolean? = automaticConfirmation,
    override var printMerchantReceipt: Boolean = true
) : TransactionParameters()
