package com.belrelia.paykit.common.parameter

import com.belrelia.paykit.common.OrderItem
import com.belrelia.paykit.common.TransactionParameters
import java.math.BigDecimal
import java.util.Date
import org.json.JSONObject

/**
 * Parameters required for initiating a Payment through a Provider
 *
 * @property amount To define the [amount] to be paid. Fill in with the total amount of the sale,
 * this parameter is mandatory in this object.
 *
 * @property installments [installments] determines the number of installments for the payment.
 * Provider's installment policy must hold. This parameter is optional, since depending on the
 * Accepted Payment Method for the future transaction, it won't be taken into consideration.
 * This parameter should be used only when the payment method is credit card.
 *
 * @property cpf Mandatory field for all [Ipc] systems, in case that the Ipc has the feature enabled
 * otherwise it won't be taken into consideration.
 *
 * @property billOfSale External identifier for payment.
 *
 * @property dateTimeOfSale Date to include a custom date when calling the function.
 *
 * @property externalId Property to include the external id when calling the function.
 *
 * @property items Lists all items associated with the sale, each being an OrderItem object.
 *
 * @property providerParams Object needed to configure how providers behave.
 * The structure for this object is a JSONObject with each Provider Code mapped into each object's
 * JSONObject configuration.
 *
 * @property autoConfirm Determines if the transaction will be auto-confirmed after a successful
 * response status has been received through Transaction Status.
 *
 * @property autoPrintReceipt Determines which receipt will be printed after payment confirmation.
 * In case of true, the POS will print the receipt of customer if the Payment Provider allows to
 * (according to the specific provider) and the merchant receipt too. If false, the POS won't print
 * any receipt.
 */
data class PaymentParameters(
    override var amount: BigDecimal,
    override var installments: Int? = null,
    override var cpf: String? = null,
    override var billOfSale: String? = null,
    override var dateTimeOfSale: Date? = null,
    override var externalId: String? = null,
    override var items: List<OrderItem>? = null,
    override var autoPrintReceipt: Boolean = true,
    @Deprecated("Use `postCreditDays` instead")
    var deadline: Int? = null,
    @Deprecated("Use 'autoConfirm' instead")
    override var automaticConfirmation: Boolean? = null,
    override var autoConfirm: Boolean? = automaticConfirmation,
    override var printMerchantReceipt: Boolean = true,
    override var providerParams: JSONObject? = null
): TransactionParameters()
