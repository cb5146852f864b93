/*
 * Declares nine payment processor identifiers as enum constants.
 */
package com.belrelia.paykit.common

enum class PaymentProcessor {
    STONE,
    TEF,
    REDE,
    GETNET,
    PAGSEGURO,
    VERO,
    CIELO,
    SICOOB,
    SITEF
}
