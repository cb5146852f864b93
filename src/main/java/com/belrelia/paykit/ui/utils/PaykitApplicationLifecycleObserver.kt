/*
 * Logs when the app goes to the background and comes back to the foreground, and resets
 * PaykitUiManager when the process lifecycle is created. The constructor is private, so instances
 * come only from init, which adds one to ProcessLifecycleOwner. A flag keeps repeated calls from
 * adding a second observer.
 */
package com.belrelia.paykit.ui.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.belrelia.paykit.config.Log
import com.belrelia.paykit.ui.data.PaykitUiManager

internal class PaykitApplicationLifecycleObserver private constructor() : DefaultLifecycleObserver {

    /**
     * The process lifecycle stops after the app's last visible Activity stops.
     */
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        Log.w(TAG, "Aplicação foi para segundo plano")
    }

    /**
     * An observer added after the process is already created still receives this catch-up event,
     * so the reset runs at registration.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        // Reseta o PaykitUiManager para garantir estado limpo na inicialização
        PaykitUiManager.resetState()
        Log.w(TAG, "Aplicação criada - PaykitUiManager resetado")
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        Log.w(TAG, "Aplicação retornou para primeiro plano")
    }

    companion object {
        private const val TAG = "PaykitLifecycleObserver"

        /**
         * Set only after addObserver returns, so a throw there leaves it false.
         */
        private var isInitialized = false

        /**
         * Inicializa o observer para o processo da aplicação
         */
        fun init() {
            if (!isInitialized) {
                ProcessLifecycleOwner.get().lifecycle.addObserver(PaykitApplicationLifecycleObserver())
                isInitialized = true
                Log.w(TAG, "PaykitApplicationLifecycleObserver initialized")
            }
        }
    }
}
