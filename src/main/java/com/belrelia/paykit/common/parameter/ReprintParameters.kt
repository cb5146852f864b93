package com.belrelia.paykit.common.parameter

/**
 * Set of parameters that is used for reprinting receipts.
 *
 * @param receiptParameter determines whether to reprint client or merchant receipt
 * @param transactionId identifier of the transaction whose receipt is reprinted
 */
data class ReprintParameters(
  var receiptParameter: ReceiptType,
  var transactionId: String

)
