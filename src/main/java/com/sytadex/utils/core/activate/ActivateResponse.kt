package com.sytadex.utils.core.activate

/**
 * A status of false reports failure through a successful Result.
 */
data class ActivateResponse(
    val status: Boolean, // Status da operação (sucesso ou falha)
    val message: String, // Mensagem de retorno
    val otherInfo: Map<String, Any>? = null // Informações adicionais opcionais
)
