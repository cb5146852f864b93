/*
 * Shows payment method types as numbered option cards and reports the one tapped by emitting
 * MethodTypeSelected on PaykitUiModel.uiResponse. A ConstraintLayout pins a title near the top and
 * places the card column 32 dp below it. The cards come from the given list, sorted by each item's
 * order field. The preview wraps the screen in the theme, the scaffold and a
 * LocalOperationParameters value built from sample data.
 */
package com.belrelia.paykit.ui.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.belrelia.paykit.common.parameter.type.CreditTransactionType
import com.belrelia.paykit.common.parameter.type.MethodType
import com.belrelia.paykit.ui.OperationParameters
import com.belrelia.paykit.ui.OperationType
import com.belrelia.paykit.ui.R
import com.belrelia.paykit.ui.UIResponse
import com.belrelia.paykit.ui.components.LocalOperationParameters
import com.belrelia.paykit.ui.components.PaymentOptionCard
import com.belrelia.paykit.ui.components.PaykitScaffold
import com.belrelia.paykit.ui.data.PaykitUiModel
import com.belrelia.paykit.ui.ui.theme.SDKPayServicesTheme
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
fun MethodTypeSelectionScreen(paymentTypes: List<MethodType>) {
    val context = LocalContext.current
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        // Two references: one for the title and one for the card column, which is placed relative
        // to the title.
        val (title, content) = createRefs()

        Text(
            text = context.getString(R.string.escolha_forma_pagamento),
            modifier = Modifier
                .constrainAs(title) {
                    top.linkTo(parent.top, 16.dp)
                    centerHorizontallyTo(parent)
                },
            fontSize = 17.sp
        )

        Column(
            modifier = Modifier
                .padding(horizontal = 0.dp)
                .fillMaxSize()
                .background(Color(0xFFF5F6F8))
                .constrainAs(content) {
                    // Only the top edge is constrained, so the column's placement rests on this
                    // link and its own fillMaxSize.
                    top.linkTo(title.bottom, 32.dp)
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // sortedBy is stable, so items with equal order keep their input order. With orders 1,
            // 2, 2, the cards read 1, 2, 3 in input order. An empty list shows only the title.
            val sortedList = paymentTypes.sortedBy { it.order }
            // Numbers come from the sorted position, not from the order value.
            sortedList.forEachIndexed { index, item ->
                PaymentOptionCard(
                    text = "${index + 1} - ${item.label}",
                    onClick = {
                        // Reports the chosen method type through the shared UI response flow
                        CoroutineScope(Dispatchers.IO).launch {
                            // Emitting inside launch lets onClick return at once instead of
                            // waiting for the emit.
                            PaykitUiModel.uiResponse.emit(
                                UIResponse.MethodTypeSelected(
                                    item
                                )
                            )
                        }
                    },
                    modifier = Modifier.padding(horizontal = 8.dp)
                )
                // Spacers go only between cards, so n cards get n - 1 gaps.
                if (index != sortedList.lastIndex) Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}

@Preview
@Composable
fun MethodTypeSelectionScreenPreview() {
    // Two entries share order 2, which shows the stable sort keeping their input order.
    val previewMethodTypes = listOf(
        MethodType("À vista", true, 1, CreditTransactionType.AT_SIGHT),
        MethodType("Parcelado pela loja", true, 2, CreditTransactionType.STORE_INSTALMENTS),
        MethodType("Parcelado pelo emissor", true, 2, CreditTransactionType.ISSUER_INSTALMENTS)
    )

    val mockParameters = OperationParameters(
        operationType = OperationType.CREDIT,
        amount = BigDecimal.valueOf(100),
        installments = 3,
        withInterest = false
    )

    // Any composable below that reads LocalOperationParameters receives these sample values.
    CompositionLocalProvider(LocalOperationParameters provides mockParameters) {
        SDKPayServicesTheme {
            PaykitScaffold(
                title = "Pagamento",
                onBack = {}
            ) {
                MethodTypeSelectionScreen(previewMethodTypes)
            }
        }
    }
}
