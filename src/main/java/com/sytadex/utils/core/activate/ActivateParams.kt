package com.sytadex.utils.core.activate

/**
 * Input for IActivate.execute; extra data travels untyped in otherInfo.
 */
data class ActivateParams(
    val activationCode: String, // Código de ativação
    val otherInfo: Map<String, Any>? = null // Informações adicionais (opcional)
)
