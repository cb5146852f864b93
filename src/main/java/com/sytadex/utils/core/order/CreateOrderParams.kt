package com.sytadex.utils.core.order

/**
 * Parâmetros do evento de criar pedido
 */
data class CreateOrderParams(
  val saleUid: String,
  val products: List<Map<String, Any>>
)
