package com.sytadex.utils.core.order

/**
 * Resultado do evento de criar pedido
 */
data class CreateOrderResponse(
  val status: Boolean,
  val orderId: String
)
