/*
 * Constant OPERACAO, TIPO and ORIGEM strings, visible only within this module.
 */
package com.belrelia.paykit.config.telemetry

internal object Tokens {
    const val OPERACAO = "telemetria"
    const val TIPO = "solicitacao"
    const val ORIGEM = "POS"
}
