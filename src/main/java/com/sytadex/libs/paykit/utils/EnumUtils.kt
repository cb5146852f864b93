/*
 * Builds name-keyed maps from enum constants, mapping each name to itself by default.
 */
package com.sytadex.libs.paykit.utils

object EnumUtils {
    inline fun <reified T : Enum<T>> map(
        transform: (T) -> Any = { value -> value.name }
    ): Map<String, Any> = enumValues<T>().associate { it.name to transform(it) }
}
