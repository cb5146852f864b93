/*
 * Builds a PaykitLogWrapper from Parameters; each implementation picks the wrapped payment
 * backend.
 */
package com.belrelia.paykit.core

import com.belrelia.paykit.common.builder.Parameters

interface PaykitLogWrapperFactory {
    fun build(params: Parameters): PaykitLogWrapper
}
