/*
 * Holds the inputs for a voucher payment: the shared amount, receipt and confirmation fields of
 * TransactionParameters, plus a deadline and voucher type.
 */
package com.belrelia.paykit.common.parameter

import com.belrelia.paykit.common.OrderItem
import com.belrelia.paykit.common.TransactionParameters
import com.belrelia.paykit.common.parameter.type.VoucherTransactionType
import java.math.BigDecimal
import java.util.Date

/**
 * autoConfirm takes the value of automaticConfirmation only at construction, so setting
 * automaticConfirmation afterwards leaves autoConfirm unchanged.
 */
data class VoucherParameters(
    override var amount: BigDecimal,
    override var installments: Int? = null,
    override var cpf: String? = null,
    override var billOfSale: String? = null,
    override var dateTimeOfSale: Date? = null,
    override var externalId: String? = null,
    override var items: List<OrderItem>? = null,
    override var autoPrintReceipt: Boolean = true,
    var deadline: Int? = null,
    var voucherType: VoucherTransactionType? = null,
    @Deprecated("Use 'autoConfirm' instead")
    override var automaticConfirmation: Boolean? = null,
    override var autoConfirm: Boolean? = automaticConfirmation,
    override var printMerchantReceipt: Boolean = true
) : TransactionParameters()
