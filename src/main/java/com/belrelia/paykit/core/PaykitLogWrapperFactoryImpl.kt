/*
 * Builds the wrapper around a SitefPaykit made from the same Parameters, initializing logging
 * first so it is ready before either object is constructed.
 */
package com.belrelia.paykit.core

import com.belrelia.paykit.common.builder.Parameters
import com.belrelia.paykit.config.Log
import com.belrelia.paykit.sitef.SitefPaykit

class PaykitLogWrapperFactoryImpl : PaykitLogWrapperFactory {

    override fun build(params: Parameters): PaykitLogWrapper {
        Log.initialize(params.applicationContext)
        return PaykitLogWrapper(SitefPaykit(params), params)
    }
}
