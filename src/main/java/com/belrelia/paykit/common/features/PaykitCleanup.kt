package com.belrelia.paykit.common.features

/**
 * Defines the features for cleanup with which the device's SDK must comply.
 */
interface PaykitCleanup {
    /**
     * Releases device resources.
     */
    fun cleanup()
}
