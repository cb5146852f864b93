package com.sytadex.utils.core.order

/**
 * Resultado da validação da conexão
 */
data class BindResponse(
  val status: Boolean
)
