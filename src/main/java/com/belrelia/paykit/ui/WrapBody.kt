/*
 * Runs an operation with no amount check: it sets the header from params and opType, then, once
 * the operation reports back, clears the header and closes the UI on the wrapper's scope before
 * forwarding the result.
 */
package com.belrelia.paykit.ui

import com.belrelia.paykit.common.Callback
import com.belrelia.paykit.ui.data.PaykitUiManager
import kotlinx.coroutines.launch

internal class WrapBody (
    private val params : Any,
    private val wrapper : PaykitUiWrapper<*>,
    private val callback: Callback<Any>,
    private val opType: OperationType,
    private val call: (Any, Callback<Any>) -> Unit,
){
    suspend operator fun invoke() {
        wrapper.setHeader(params, opType)
        call(params, object : Callback<Any> {
            override fun execute(result: Any) {
                wrapper.scope.launch {
                    wrapper.setHeader(null)
                    PaykitUiManager.close()
                    callback.execute(result)
                }
            }
        }
        )
    }
}
