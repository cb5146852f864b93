package com.belrelia.paykit.config.model

/**
 * Enum que representa os tipos de marca disponíveis.
 */
enum class BrandType(val value: String) {
    /**
     * BLANK carries an empty value, so it differs from every other entry by value as well as by
     * name.
     */
    BLANK(value = ""),
    EQUALS(value = "equals"),
    LINX(value = "linx"),
    PROPIG(value = "propig"),
    CACAUSHOW(value = "cacaushow")
}
