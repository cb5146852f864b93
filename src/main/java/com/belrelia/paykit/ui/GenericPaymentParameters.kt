/*
 * Carries the amount and types of a payment, with installments and postCreditDays mutable and
 * nullable.
 */
package com.belrelia.paykit.ui

import com.belrelia.paykit.common.parameter.type.PaymentType
import com.belrelia.paykit.common.parameter.type.TransactionType
import java.math.BigDecimal

data class GenericPaymentParameters(
  val amount: BigDecimal,
  val paymentType: PaymentType,
  val transactionType: TransactionType?,
  var installments: Int?,
  var postCreditDays: Int?,
)
