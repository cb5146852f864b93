package com.belrelia.paykit.ui

import com.belrelia.paykit.common.Callback
import com.belrelia.paykit.ui.data.PaykitUiManager

/**
 * Limpa o cabeçalho, fecha a UI e repassa o resultado ao callback.
 */
internal class WrapSimpleExecute(
    private val wrapper: PaykitUiWrapper<*>,
    private val callback: Callback<Any>,
    private val result: Any,
) {
    /**
     * The header is cleared and the UI closed before the caller sees the result, so the callback
     * never observes an open screen.
     */
    suspend operator fun invoke() {
        wrapper.setHeader(null)
        PaykitUiManager.close()
        callback.execute(result)
    }
}
