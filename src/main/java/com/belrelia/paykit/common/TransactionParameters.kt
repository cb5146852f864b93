/*
 * Holds the overridable inputs of a transaction, such as amount, installments and receipt
 * printing, for subclasses to fill. The pin pad idle text is fixed from the configured brand when
 * each instance is built.
 */
package com.belrelia.paykit.common

import com.belrelia.paykit.config.model.BrandType
import com.belrelia.paykit.config.repositories.ConfigurationRepository
import org.json.JSONObject
import java.math.BigDecimal
import java.util.Date

abstract class TransactionParameters {
    open var amount: BigDecimal = BigDecimal.ZERO
    open var installments: Int? = 0
    open var autoConfirm: Boolean? = null
    open var autoPrintReceipt: Boolean = true
    open var printMerchantReceipt: Boolean = true
    open var billOfSale: String? = null
    open var dateTimeOfSale: Date? = null
    open var items: List<OrderItem>? = null
    open var externalId: String? = null
    open var providerParams: JSONObject? = null
    open var cpf: String? = null

    // Resolved once, from the brand configured when the parameters are created
    val pinPadIdleMessage: String = when (ConfigurationRepository.getInstance().brandType) {
        // Any brand other than the three listed gets the generic text.
        BrandType.EQUALS -> "EQUALS PAYMENTS"
        BrandType.LINX -> "*** LINX TEF ***"
        BrandType.PROPIG -> "*** PROPIG ***"
        else -> "*** TEF ***"
    }

    /**
     * Old name kept for callers; reads and writes go straight to autoConfirm, so both names always
     * hold the same value.
     */
    @Deprecated("Use 'autoConfirm' instead")
    open var automaticConfirmation: Boolean?
        get() = autoConfirm
        set(value) {
            autoConfirm = value
        }
}
