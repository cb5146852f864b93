package com.belrelia.paykit.common.builder

import android.content.Context

/**
 * Parâmetros necessários para o Builder Geral
 */
data class Parameters(
    val applicationContext: Context,
    val appName: String,
    val paykitId: PaykitId
)
