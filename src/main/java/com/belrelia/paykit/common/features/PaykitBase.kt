package com.belrelia.paykit.common.features

import com.belrelia.paykit.common.Callback
import com.belrelia.paykit.common.PaymentResult
import com.belrelia.paykit.common.activation.ActivationParameters
import com.belrelia.paykit.common.activation.ActivationResult
import com.belrelia.paykit.common.parameter.CreditParameters
import com.belrelia.paykit.common.parameter.DebitParameters
import com.belrelia.paykit.common.parameter.StartPaymentParameters
import com.belrelia.paykit.common.parameter.type.PaymentMethod
import com.belrelia.paykit.common.parameter.type.PaymentType

import java.util.HashMap

/**
 * Defines the payment features with which the device's SDK must comply.
 *
 * @property paymentMethods A hash map of supported payment methods.
 *
 * @see [ActivationParameters]
 * @see [ActivationResult]
 * @see [CreditParameters]
 * @see [PaymentResult]
 * @see [DebitParameters]
 * @see [StartPaymentParameters]
 * @see [PaymentMethod]
 * @see [PaymentType]
 */
interface PaykitBase {
    /**
     * Activation result is delivered asynchronously through the callback.
     */
    fun activate(activationParameters: ActivationParameters, callback: Callback<ActivationResult>)

    /**
     * Results of credit, debit and startPayment all arrive as a PaymentResult through the
     * callback.
     */
    fun credit(creditParameters: CreditParameters, callback: Callback<PaymentResult>)

    fun debit(debitParameters: DebitParameters, callback: Callback<PaymentResult>)

    fun startPayment(paymentParameters: StartPaymentParameters, callback: Callback<PaymentResult>)

    /**
     * Maps each payment type to the method used for it; one entry per type because keys are
     * unique.
     */
    val paymentMethods: HashMap<PaymentType, PaymentMethod>

    /**
     * Retrieves information about the SDK.
     */
    fun retrieveSdkInfo(callback: Callback<Map<String, String>>)
}
