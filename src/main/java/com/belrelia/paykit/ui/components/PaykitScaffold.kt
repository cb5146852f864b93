/*
 * Frames each screen in one column: the logo bar with an optional back arrow, an optional title,
 * an operation header read from LocalOperationParameters, a loading bar, and then the content,
 * which takes all remaining height. The system back key and the arrow both go to onBack, and the
 * key falls back to onClose. The two extension functions give each OperationType the icon and
 * label the header shows.
 */
package com.belrelia.paykit.ui.components

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belrelia.paykit.ui.LogoBar
import com.belrelia.paykit.ui.OperationType
import com.belrelia.paykit.ui.R
import com.belrelia.paykit.ui.ui.theme.BackIcon
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale

/**
 * The frame of every screen: the brand logo (with the back arrow when showBackIcon is set), the
 * operation header from LocalOperationParameters, a progress bar while loading, then the content.
 * The system back key runs onBack, or onClose when there is no onBack.
 */
@Composable
fun PaykitScaffold(
    title: String? = null,
    showBackIcon: Boolean = false,
    onBack: (() -> Unit)? = null,
    onClose: (() -> Unit)? = null,
    isError: Boolean = false,
    isLoading: Boolean = false,
    content: @Composable () -> Unit,
) {
    val back = onBack ?: onClose
    // With neither onBack nor onClose the handler is disabled, so the back key is not taken here
    // and passes to whatever handles it next.
    BackHandler(enabled = back != null) { back?.invoke() }
    val background = if (isError) MaterialTheme.colorScheme.errorContainer else MaterialTheme.colorScheme.background
    Column(modifier = Modifier.fillMaxSize().background(background)) {
        Box(modifier = Modifier.fillMaxWidth()) {
            LogoBar()
            // The arrow needs both the flag and an onBack; an onClose alone never shows it.
            if (showBackIcon && onBack != null) {
                IconButton(onClick = onBack, modifier = Modifier.align(Alignment.TopStart).padding(top = 6.dp)) { BackIcon() }
            }
        }
        title?.let {
            Text(text = it, fontSize = 20.sp, modifier = Modifier.align(Alignment.CenterHorizontally).padding(8.dp))
        }
        LocalOperationParameters.current?.let { parameters ->
            parameters.operationType?.let { type ->
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    HeaderPaymentTypeBullet(text = type.label(), iconResId = type.icon())
                    // The amount shows only when it is above zero, prefixed with the instalment
                    // count when that is over one. For example, 3 instalments of 150 give "3x R$
                    // 150,00" in Brazilian currency format.
                    parameters.amount?.takeIf { it > BigDecimal.ZERO }?.let { amount ->
                        val instalments = parameters.installments?.takeIf { it > 1 }?.let { "${it}x " } ?: ""
                        Text(text = instalments + NumberFormat.getCurrencyInstance(Locale("pt", "BR")).format(amount), fontSize = 16.sp)
                    }
                }
            }
        }
        if (isLoading) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        }
        // weight(1f) gives the content whatever height the rows above leave.
        Box(modifier = Modifier.fillMaxWidth().weight(1f)) { content() }
    }
}

/**
 * Both when expressions cover every OperationType without an else, so a new type will not compile
 * until it gets an icon here and a label below.
 */
private fun OperationType.icon(): Int = when (this) {
    OperationType.DEBIT -> R.drawable.debito
    OperationType.CREDIT -> R.drawable.credito
    OperationType.VOUCHER -> R.drawable.voucher
    OperationType.PIX -> R.drawable.pix
    OperationType.CANCEL -> R.drawable.cancel2
    OperationType.FLEET -> R.drawable.frotas
    OperationType.QR_CODE -> R.drawable.qrcode
    OperationType.WALLET -> R.drawable.carteiradigital
}

private fun OperationType.label(): String = when (this) {
    OperationType.DEBIT -> "Débito"
    OperationType.CREDIT -> "Crédito"
    OperationType.VOUCHER -> "Voucher"
    OperationType.PIX -> "Pix"
    OperationType.CANCEL -> "Cancelamento"
    OperationType.FLEET -> "Frota"
    OperationType.QR_CODE -> "QR Code"
    OperationType.WALLET -> "Carteira digital"
}
