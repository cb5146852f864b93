package com.belrelia.paykit.ui.components

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import com.belrelia.paykit.ui.OperationParameters

/** The operation the screens are collecting for (type, amount, instalments); null when none. */
val LocalOperationParameters: ProvidableCompositionLocal<OperationParameters?> = compositionLocalOf { null }
