/*
 * Defines the closed set of answers a screen can send back: results carrying data, such as an
 * index, text, method, installment count or amount, and fixed signals such as yes, cancel or back.
 */
package com.belrelia.paykit.ui

import com.belrelia.paykit.common.parameter.type.MethodType
import com.belrelia.paykit.common.parameter.type.PaymentMethod
import java.math.BigDecimal

sealed class UIResponse {
    class SelectedOption(val index: Int) : UIResponse()

    class PaymentMethodSelected(val paymentMethod: PaymentMethod) : UIResponse()

    class Text(val value: String) : UIResponse()

    class MethodTypeSelected(val methodType: MethodType) : UIResponse()

    /**
     * Answers without data are singleton objects, so a `when` can match them directly.
     */
    object Yes : UIResponse()

    object No : UIResponse()

    object Ignore : UIResponse()

    object Cancel : UIResponse()

    object Exit : UIResponse()

    object Back : UIResponse()

    object Default : UIResponse()

    class InstallmentsSelected(val installments: Int): UIResponse()

    class AmountDefined(val amount: BigDecimal): UIResponse()
}
