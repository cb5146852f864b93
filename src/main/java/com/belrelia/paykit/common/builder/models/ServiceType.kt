package com.belrelia.paykit.common.builder.models

/**
 * Service categories, each serialized by its string code as "tipoServico".
 */
enum class ServiceType(val number: String) {
    REFUEL("001"),

    OIL_CHANGE("002"),

    OTHER("003")
}
