package com.sytadex.utils.core.order

/**
 * Resultado do evento de definir informações do pedido
 */
data class SetSaleOrderResponse(
  val status: Boolean,
  val message: String
)
