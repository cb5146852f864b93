package com.sytadex.utils.core.payment

/**
 * Resultado do pagamento
 */
data class PaymentResponse(
  val message: String,
  val status: Boolean,
  val data: Map<String, Any>
)
