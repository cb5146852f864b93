package com.sytadex.utils.core.order

/**
 * Parâmetros do evento definir informações do pedido
 */
data class SetSaleOrderParams(
  val quantity: Int,
  val page: Int,
  val orderId: String
)
