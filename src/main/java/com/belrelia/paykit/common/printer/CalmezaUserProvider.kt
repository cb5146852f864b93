/*
 * Lazily resolves one CalmezaUser on first access by reading the library's private static
 * calmezaUser field through reflection. When that field is null, it creates an instance and stores
 * it back there, so the library and this provider hold the same object.
 */
package com.belrelia.paykit.common.printer

import br.com.priritix.tectoysallmodules.CalmezaUser
import com.belrelia.paykit.config.Log

/**
 * Holds a single CalmezaUser shared through the library's own static field.
 */
object CalmezaUserProvider {
    const val TAG = "CalmezaUserProvider"

    val instance: CalmezaUser by lazy {
        var calmezaUser: CalmezaUser? = null
        try {
            val clazz = CalmezaUser::class.java
            val field = clazz.getDeclaredField("calmezaUser")
            field.isAccessible = true

            calmezaUser = field.get(null) as? CalmezaUser

            if (calmezaUser == null) {
                calmezaUser = CalmezaUser.getInstance()

                field.set(null, calmezaUser)
            }
        } catch (e: Exception) {
            // Any reflection failure, such as a missing or renamed field, is logged, and the
            // getInstance() result is used without touching the field.
            Log.e(TAG, "Reflection failed: ${e.message}", e)

            calmezaUser = CalmezaUser.getInstance()
        }

        calmezaUser!!
    }
}
