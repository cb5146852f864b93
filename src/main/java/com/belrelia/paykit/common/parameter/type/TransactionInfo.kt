/*
 * Holds the details returned for a transaction. Authorization code and card brand must be passed,
 * though either may be null; every card, bank, instalment, receipt, acquirer and provider JSON
 * field defaults to null.
 */
package com.belrelia.paykit.common.parameter.type

import com.belrelia.paykit.common.AcquirerNetworkCode
import org.json.JSONObject

data class TransactionInfo(
    val authorizationCode : String?,
    val cardBrand : String?,
    val cardHolder : String? = null,
    val cardLastDigits : String? = null,
    val principalAccountNumber : String? = null,
    val bankAccount : BankAccountInfo? = null,
    val installments : String? = null,
    val storeReceipt : String? = null,
    val customerReceipt : String? = null,
    val acquirerCnpj : String? = null,
    var acquirerNetwork : AcquirerNetworkCode? = null,
    val providerParams : JSONObject? = null,
    val providerExtraData : JSONObject? = null
){
    /**
     * Read from the mutable acquirerNetwork on each access, so it follows later changes and is
     * null while no network is set.
     */
    val acquirerNetworkName get() = acquirerNetwork?.description
}
