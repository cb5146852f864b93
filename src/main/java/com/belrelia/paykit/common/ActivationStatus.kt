package com.belrelia.paykit.common

/**
 * Resultado de uma ativação.
 */
enum class ActivationStatus {
    /** Ativação concluída com sucesso. */
    SUCCESS,
    /** Ativação falhou. */
    FAILED
}
