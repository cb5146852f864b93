package com.belrelia.paykit.common.parameter

import com.belrelia.paykit.common.OrderItem

import java.math.BigDecimal

/**
 * Parameters to create a START payment
 *
 * @property amount the amount, in base currency, of the transaction
 * @property externalId the identifier this request to start a transaction is associated with
 * @property items a list of transaction items
 * @property autoConfirm `true` to have PayKit confirm the transaction for you automatically, `false` to confirm transactions manually
 * @property autoPrintReceipt `true` to have PayKit print a receipt of this transaction, `false` to handle receipt printing on your own
 * @property printMerchantReceipt `true` to print a merchant receipt
 */
data class StartPaymentParameters(
    var amount: BigDecimal = BigDecimal.ZERO,
    var externalId: String? = null,
    var items: List<OrderItem>? = null,
    var autoConfirm: Boolean? = null,
    var autoPrintReceipt: Boolean = true,
    var printMerchantReceipt: Boolean = true,
)
