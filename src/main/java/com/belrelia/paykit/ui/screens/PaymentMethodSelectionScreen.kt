/*
 * Shows a titled list of payment methods and reports which one the user taps.
 * PaymentMethodSelectionScreen sorts the given methods by their order field and draws one numbered
 * PaymentOptionCard per method under a title. When a card is tapped, it emits
 * UIResponse.PaymentMethodSelected with that method to PaykitUiModel.uiResponse from a coroutine
 * on Dispatchers.IO. The preview function feeds the screen four sample methods inside
 * SDKPayServicesTheme.
 */
package com.belrelia.paykit.ui.screens

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.belrelia.paykit.common.parameter.type.CreditTransactionType
import com.belrelia.paykit.common.parameter.type.DebitTransactionType
import com.belrelia.paykit.common.parameter.type.MethodType
import com.belrelia.paykit.common.parameter.type.PaymentMethod
import com.belrelia.paykit.common.parameter.type.PaymentType
import com.belrelia.paykit.ui.R
import com.belrelia.paykit.ui.UIResponse
import com.belrelia.paykit.ui.components.PaymentOptionCard
import com.belrelia.paykit.ui.data.PaykitUiModel
import com.belrelia.paykit.ui.ui.theme.SDKPayServicesTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
fun PaymentMethodSelectionScreen(paymentMethods: List<PaymentMethod>) {
    // sortedBy is stable, so methods that share an order value keep their input order. The
    // displayed number comes from the sorted position, not from the order value: methods with
    // orders 3 and 7 show as "1 -" and "2 -".
    val sortedPaymentMethods = paymentMethods.sortedBy { it.order }

    val context: Context = LocalContext.current

    ConstraintLayout {
        val titleRef = createRef()
        val container = createRef()

        val title = context.getString(R.string.escolha_forma_pagamento)

        Text(
            modifier = Modifier.constrainAs(titleRef) {
                // The title sits 16 dp below the top of the layout and is centered horizontally,
                // and the card column is placed relative to it.
                top.linkTo(parent.top, 16.dp)
                centerHorizontallyTo(parent)
            },
            text = title,
            fontSize = 17.sp,
        )

        Column(
            modifier = Modifier
                .padding(horizontal = 0.dp)
                .background(Color(0xFFF8F8F8))
                .constrainAs(container) {
                    // Only a vertical constraint is given, so the column starts 32 dp under the
                    // title's bottom edge.
                    top.linkTo(titleRef.bottom, 32.dp)
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // An empty list draws no cards and no spacers, which leaves only the title.
            sortedPaymentMethods.forEachIndexed { index, method ->

                PaymentOptionCard(
                    text = "${index + 1} - ${method.label}",
                    onClick = {
                        CoroutineScope(Dispatchers.IO).launch {
                            // Each tap starts a new coroutine in a fresh scope on Dispatchers.IO,
                            // so the click handler returns at once while emit runs. The lambda
                            // captures this iteration's method, so the event carries the card that
                            // was tapped.
                            PaykitUiModel.uiResponse.emit(
                                UIResponse.PaymentMethodSelected(method),
                            )
                        }
                    },
                    modifier = Modifier.padding(horizontal = 8.dp)
                )

                // Spacers go only between cards. With four methods, lastIndex is 3, so spacers
                // follow indices 0, 1 and 2 and none follows the last card.
                if (index != sortedPaymentMethods.lastIndex) {
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
        }

    }
}

/**
 * Builds four sample methods with orders 1 to 4. Voucher and Pix omit methodTypes and use the
 * constructor's default. The screen draws each card from label and order only, so the maps do not
 * change what is shown.
 */
@Preview(showBackground = true)
@Composable
fun PaymentMethodSelectionScreenPreview() {
    // Fornece uma lista de métodos de pagamento de exemplo para o preview
    val previewMethods = listOf(
        PaymentMethod(
            label = "Crédito",
            enabled = true,
            paymentType = PaymentType.CREDIT,
            order = 1,
            methodTypes = hashMapOf(
                CreditTransactionType.AT_SIGHT to MethodType(
                    label = "À vista",
                    enabled = true,
                    order = 1,
                    transactionType = CreditTransactionType.AT_SIGHT
                ),
                CreditTransactionType.STORE_INSTALMENTS to MethodType(
                    label = "Parcelado pela loja",
                    enabled = true,
                    order = 2,
                    transactionType = CreditTransactionType.STORE_INSTALMENTS
                ),
                CreditTransactionType.ISSUER_INSTALMENTS to MethodType(
                    label = "Parcelado pelo emissor",
                    enabled = true,
                    order = 3,
                    transactionType = CreditTransactionType.ISSUER_INSTALMENTS
                )
            )
        ),
        PaymentMethod(
            label = "Débito",
            enabled = true,
            paymentType = PaymentType.DEBIT,
            order = 2,
            methodTypes = hashMapOf(
                DebitTransactionType.AT_SIGHT to MethodType(
                    label = "À vista",
                    enabled = true,
                    order = 1,
                    transactionType = DebitTransactionType.AT_SIGHT
                ),
                DebitTransactionType.WITH_INSTALMENTS to MethodType(
                    label = "Parcelado",
                    enabled = true,
                    order = 2,
                    transactionType = DebitTransactionType.WITH_INSTALMENTS
                )
            )
        ),
        PaymentMethod(
            label = "Voucher",
            enabled = true,
            paymentType = PaymentType.VOUCHER,
            order = 3
        ),
        PaymentMethod(
            label = "Pix",
            enabled = true,
            paymentType = PaymentType.PIX,
            order = 4
        )
    )

    // Wrapping the screen in the theme lets the preview render with the theme's styling.
    SDKPayServicesTheme {
        PaymentMethodSelectionScreen(paymentMethods = previewMethods)
    }
}
