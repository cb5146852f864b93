/*
 * Maps a transaction's parameter object to a payment type and a transaction type by checking its
 * runtime class. Both lookups return null for classes they don't match, and only the payment
 * lookup logs that case.
 */
package com.belrelia.paykit.common.utility

import com.belrelia.paykit.common.TransactionParameters
import com.belrelia.paykit.common.parameter.CreditParameters
import com.belrelia.paykit.common.parameter.DebitParameters
import com.belrelia.paykit.common.parameter.FleetParameters
import com.belrelia.paykit.common.parameter.PaymentParameters
import com.belrelia.paykit.common.parameter.QrCodeParameter
import com.belrelia.paykit.common.parameter.VoucherParameters
import com.belrelia.paykit.common.parameter.type.PaymentType
import com.belrelia.paykit.common.parameter.type.TransactionType
import com.belrelia.paykit.config.Log

object TransactionDataHelper {

    /**
     * isPix matters only for PaymentParameters, where true gives PIX and false gives WALLET; the
     * other branches ignore it.
     */
    fun paymentTypeFromParameters(transactionParameters: TransactionParameters, isPix: Boolean): PaymentType? {
        return when(transactionParameters) {
            is CreditParameters -> PaymentType.CREDIT
            is DebitParameters -> PaymentType.DEBIT
            is VoucherParameters -> PaymentType.VOUCHER
            is QrCodeParameter -> PaymentType.QR_CODE
            is FleetParameters -> PaymentType.FLEET
            is PaymentParameters -> if (isPix) PaymentType.PIX else PaymentType.WALLET
            else -> {
                // An unmatched class is logged at error level with the object's toString, and the
                // method returns null.
                Log.e("TransactionDataHelper" ,"Não foi possível localizar tipo de pagamento: $transactionParameters")
                null
            }
        }
    }

    /**
     * Only credit, debit and voucher parameters give a type: their creditType, debitType or
     * voucherType value is cast to TransactionType, which throws if the value isn't one. QR code,
     * fleet and payment parameters return null without logging.
     */
    fun transactionTypeFromParameters(transactionParameters: TransactionParameters): TransactionType? {
        return when(transactionParameters) {
            is CreditParameters -> transactionParameters.creditType as TransactionType
            is DebitParameters -> transactionParameters.debitType as TransactionType
            is VoucherParameters -> transactionParameters.voucherType as TransactionType
            else -> null
        }
    }
}
