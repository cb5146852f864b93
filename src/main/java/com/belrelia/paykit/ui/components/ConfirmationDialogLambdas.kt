/*
 * Stores ConfirmationScreenInner calls, with fixed messages and two empty lambdas, as composable
 * values.
 */
package com.belrelia.paykit.ui.components

import androidx.compose.runtime.Composable

internal val cancelTransactionPreview: @Composable () -> Unit = {
    ConfirmationScreenInner("Deseja cancelar a transação?", {}, {})
}

/**
 * Same call, with a long multi-field line as the message.
 */
internal val cancelReceiptPreview: @Composable () -> Unit = {
    ConfirmationScreenInner(
        "CARTAO 411111-1111 DATA 02/05/25 VALOR VENDA 15.00 VALOR A CANC. 15.00 DOC 013431",
        {},
        {}
    )
}
