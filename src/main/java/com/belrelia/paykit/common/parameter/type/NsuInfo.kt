/*
 * Groups NSU identifiers; only nsu must be given, the rest default to null.
 */
package com.belrelia.paykit.common.parameter.type

data class NsuInfo(
    val nsu: String?,
    val e2eId: String? = null,
    val nsuAcquirer:String? = null,
    val nsuLocal: String? = null
)
