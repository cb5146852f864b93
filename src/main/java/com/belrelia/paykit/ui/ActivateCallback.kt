package com.belrelia.paykit.ui

import com.belrelia.paykit.common.Callback
import com.belrelia.paykit.ui.data.PaykitUiManager
import kotlinx.coroutines.launch

/**
 * Callback para intercepção de resultados de ativação.
 *
 * Limpa o header e fecha o PaykitUiManager antes de entregar
 * o resultado ao callback original.
 *
 * @param wrapper Instância de [PaykitUiWrapper] para controle de estado do header.
 * @param callback Callback original do cliente a ser invocado após limpeza.
 */
internal class ActivateCallback(
  private val wrapper: PaykitUiWrapper<*>,
  private val callback: Callback<Any?>
) : Callback<Any?> {
  /**
   * Result delivery is moved onto the wrapper scope, so it never runs on the thread that invoked
   * execute.
   */
  override fun execute(result: Any?) {
    wrapper.scope.launch {
      // Header is cleared and the manager closed before the client sees the result, so the client
      // never observes stale UI.
      wrapper.setHeader(null)
      PaykitUiManager.close()
      callback.execute(result)
    }
  }
}
