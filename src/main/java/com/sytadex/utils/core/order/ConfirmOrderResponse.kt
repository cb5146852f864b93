package com.sytadex.utils.core.order

/**
 * Resultado do evento de convirmar pedido
 */
data class ConfirmOrderResponse(
  val status: Boolean,
  val message: String
)
