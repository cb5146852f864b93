package com.belrelia.paykit.common.parameter

import com.belrelia.paykit.common.TransactionParameters

import java.math.BigDecimal

import org.json.JSONObject

/**
 * Parameters to create a QR code transaction
 * @param amount the amount, in base currency, of the transaction
 * @param externalId the identifier this request to create a QR code transaction is associated with
 * @param autoPrintReceipt `true` to have PayKit print a receipt of this QR code, `false` to handle receipt printing on your own
 * @param autoConfirm `true` to have PayKit confirm the transaction for you automatically, `false` to confirm transactions manually
 * @param automaticConfirmation marking as a duplicate for [autoConfirm]. [autoConfirm] defaults to this value when not set
 * @param printMerchantReceipt `true` to print a merchant receipt
 * @param providerParams Optional parameters that are specific to the corresponding payment provider.
 */
data class QrCodeParameter(
    override var amount: BigDecimal,
    override var externalId: String? = null,
    override var autoPrintReceipt: Boolean = true,

    @Deprecated(
        message = "Use 'autoConfirm' instead",
        replaceWith = ReplaceWith("autoConfirm")
    )
    override var automaticConfirmation: Boolean? = null,

    override var autoConfirm: Boolean? = automaticConfirmation,

    override var printMerchantReceipt: Boolean = true,
    override var providerParams: JSONObject? = null
) : TransactionParameters()
