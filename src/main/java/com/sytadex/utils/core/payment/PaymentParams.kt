package com.sytadex.utils.core.payment

/**
 * Dados do pagamento
 */
data class PaymentParams(
  val info: Map<String, Any>
)
