/*
 * Single entry point, callable from Java as a static method, that hands off to
 * PaykitApplicationLifecycleObserver.init behind its own once-only flag. The context argument is
 * not read.
 */
package com.belrelia.paykit.ui.utils

import android.content.Context
import com.belrelia.paykit.config.Log

@Suppress("unused")
object PaykitLifecycleInitializer {

    private const val TAG = "PaykitLifecycleInit"
    private var isInitialized = false

    /**
     * Inicializa o gerenciador de ciclo de vida da aplicação
     * 
     * @param context Contexto da aplicação (não utilizado)
     */
    @JvmStatic
    fun initialize(@Suppress("UNUSED_PARAMETER") context: Context) {
        // The flag is set only after init succeeds. A caught exception leaves it false, so a later
        // call tries again.
        if (!isInitialized) {
            try {
                PaykitApplicationLifecycleObserver.init()
                
                Log.i(TAG, "PaykitLifecycleInitializer inicializado com sucesso")
                isInitialized = true
                
            } catch (e: Exception) {
                Log.e(TAG, "Erro ao inicializar PaykitLifecycleInitializer: ${e.message}")
            }
        }
    }

}
