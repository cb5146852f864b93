package com.belrelia.paykit.ui

import com.belrelia.paykit.common.Callback
import kotlinx.coroutines.launch

/**
 * execute returns at once; the wrapped callback runs later in a coroutine on the wrapper's scope.
 */
class SimpleCallback internal constructor(private val wrapper: PaykitUiWrapper<*>, private val callback: Callback<Any?>) : Callback<Any?> {
    override fun execute(result: Any?) {
        // Hand the result over to the wrapped callback inside the wrapper's scope
        wrapper.scope.launch { callback.execute(result) }
    }
}
