/*
 * Holds optional bank account details; every field defaults to null when omitted.
 */
package com.belrelia.paykit.common.parameter.type

data class BankAccountInfo(
    val name: String? = null,
    val code: String? = null,
    val branch: String? = null,
    val account: String? = null
)
