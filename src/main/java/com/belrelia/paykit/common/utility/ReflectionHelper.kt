/*
 * Reads a field declared on the receiver's own runtime class through reflection. An inherited or
 * missing field throws NoSuchFieldException, and a null value throws IllegalStateException.
 */
package com.belrelia.paykit.common.utility

object ReflectionHelper {
    fun <T> Any.getPrivateProperty(prop: String): T {
        val field = this.javaClass.getDeclaredField(prop)
        field.isAccessible = true
        return field.get(this) as? T
            ?: throw IllegalStateException("Property '$prop' not found or is not a valid type in class ${this::class.simpleName}")
    }

    fun Any.convertParametersToMap(prop: String = "parameters"): Map<String, String> {
        return getPrivateProperty(prop)
    }
}
