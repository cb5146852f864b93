/*
 * Holds a no-argument callback that ends the flow through PaykitUiManager.exit.
 */
package com.belrelia.paykit.ui

import com.belrelia.paykit.ui.data.PaykitUiManager

val exitLambda: () -> Unit = { PaykitUiManager.exit() }
