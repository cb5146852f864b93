/*
 * Converts payment SDK objects to React Native bridge maps and parses incoming strings and maps
 * back into SDK types. The string parsers look up an enum constant by its exact name. Each
 * readableMap extension fills a new map through the shared key-setting helpers and nests
 * sub-objects by calling the matching readableMap extension, so results, NSU data, transaction
 * details, bank accounts and printer status all become nested maps. asOrderItem goes the other way
 * and builds an OrderItem, using defaults for missing keys.
 */
package com.sytadex.libs.paykit.core.utils

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableMap
import com.belrelia.paykit.common.AcquirerNetworkCode
import com.belrelia.paykit.common.CancelResult
import com.belrelia.paykit.common.OrderItem
import com.belrelia.paykit.common.PaymentResult
import com.belrelia.paykit.common.TransactionQueryResult
import com.belrelia.paykit.common.activation.ActivationResult
import com.belrelia.paykit.common.parameter.type.BankAccountInfo
import com.belrelia.paykit.common.parameter.type.CreditTransactionType
import com.belrelia.paykit.common.parameter.type.DebitTransactionType
import com.belrelia.paykit.common.parameter.type.NsuInfo
import com.belrelia.paykit.common.parameter.type.PaymentType
import com.belrelia.paykit.common.parameter.type.TransactionInfo
import com.belrelia.paykit.common.parameter.type.TransactionType
import com.belrelia.paykit.common.parameter.type.VoucherTransactionType
import com.belrelia.paykit.common.printer.PrintResult
import com.belrelia.paykit.common.printer.PrinterStatus
import com.sytadex.libs.paykit.utils.bigDecimal
import com.sytadex.libs.paykit.utils.boolean
import com.sytadex.libs.paykit.utils.date
import com.sytadex.libs.paykit.utils.integer
import com.sytadex.libs.paykit.utils.map
import com.sytadex.libs.paykit.utils.readableMap
import com.sytadex.libs.paykit.utils.string

/**
 * Scans every constant and compares names exactly and case-sensitively, so a differently cased or
 * unknown string returns null rather than throwing as valueOf would.
 */
fun String.asCreditType(): CreditTransactionType? {
    for (type in CreditTransactionType.values()) {
        if (type.name == this) return type
    }
    return null
}

/**
 * Same exact-name lookup as asCreditType, over the debit constants.
 */
fun String.asDebitType(): DebitTransactionType? {
    for (type in DebitTransactionType.values()) {
        if (type.name == this) return type
    }
    return null
}

/**
 * Same exact-name lookup as asCreditType, over the voucher constants.
 */
fun String.asVoucherType(): VoucherTransactionType? {
    for (type in VoucherTransactionType.values()) {
        if (type.name == this) return type
    }
    return null
}

/**
 * Same exact-name lookup as asCreditType, over the payment type constants.
 */
fun String.asPaymentType(): PaymentType? {
    for (type in PaymentType.values()) {
        if (type.name == this) return type
    }
    return null
}

/**
 * Only the debit, credit and voucher enums produce a name; any other TransactionType
 * implementation falls to null, so callers get String? and the bridge field may be absent.
 */
fun TransactionType.asString() = when (this) {
    is DebitTransactionType ->  name
    is CreditTransactionType ->  name
    is VoucherTransactionType ->  name
    else -> null
}

fun PaymentType.asString() = name

/**
 * Writes the network's name, numeric code and description under keys of the same names.
 */
fun AcquirerNetworkCode.readableMap(): ReadableMap = Arguments.createMap().apply {
    string("name", name)
    integer("code", code)
    string("description", description)
}

/**
 * Every field has a fallback, so an empty map still yields an OrderItem with blank strings and
 * zero value and quantity; for example, a map with only "quantity" 2 gives quantity 2 and value
 * 0L.
 */
fun ReadableMap.asOrderItem() = OrderItem(
    sku = string("sku") ?: "",
    name = string("name") ?: "",
    value = integer("value")?.toLong() ?: 0L,
    quantity = integer("quantity")?.toInt() ?: 0,
    unityOfMeasure = string("unityOfMeasure") ?: ""
)

/**
 * processor is sent by enum name, or null when the result has none.
 */
fun ActivationResult.readableMap(): ReadableMap = Arguments.createMap().apply {
    string("processor", processor?.name)
    date("dateTime", dateTime)
    boolean("success", success)
    string("message", message)
    map("rawData", rawData)
    boolean("ok", ok)
}

/**
 * Nested NSU and transaction data are converted only when present; the safe call hands null to the
 * map helper otherwise.
 */
fun CancelResult.readableMap(): ReadableMap = Arguments.createMap().apply {
    string("id", id)
    string("externalId", externalId)
    string("processor", processor?.name)
    string("status", status.name)
    bigDecimal("amount", amount)
    string("sourceId", sourceId)
    date("dateTime", dateTime)
    string("message", message)
    map("nsuInfo", nsuInfo?.readableMap())
    map("transactionInfo", transactionInfo?.readableMap())
    map("rawData", rawData)
}

fun NsuInfo.readableMap(): ReadableMap = Arguments.createMap().apply {
    string("nsu", nsu)
    string("e2eId", e2eId)
    string("nsuAcquirer", nsuAcquirer)
    string("nsuLocal", nsuLocal)
}

fun BankAccountInfo.readableMap(): ReadableMap = Arguments.createMap().apply {
    string("name", name)
    string("code", code)
    string("branch", branch)
    string("account", account)
}

/**
 * Builds a nested map per sub-object, so bankAccount, providerParams, providerExtraData and
 * acquirerNetwork each appear as their own map.
 */
fun TransactionInfo.readableMap(): ReadableMap = Arguments.createMap().apply {
    string("authorizationCode", authorizationCode)
    string("cardBrand", cardBrand)
    string("cardHolder", cardHolder)
    string("cardLastDigits", cardLastDigits)
    string("principalAccountNumber", principalAccountNumber)
    map("bankAccount", bankAccount?.readableMap())
    string("installments", installments)
    string("storeReceipt", storeReceipt)
    string("customerReceipt", customerReceipt)
    string("acquirerCnpj", acquirerCnpj)
    map("providerParams", providerParams?.readableMap())
    map("providerExtraData", providerExtraData?.readableMap())
    map("acquirerNetwork", acquirerNetwork?.readableMap())
}

/**
 * paymentType goes through PaymentType.asString and transactionType through
 * TransactionType.asString, so an unrecognised transaction subtype arrives as null.
 */
fun PaymentResult.readableMap(): ReadableMap = Arguments.createMap().apply {
    string("id", id)
    string("externalId", externalId)
    string("processor", processor?.name)
    string("status", status.name)
    bigDecimal("amount", amount)
    date("dateTime", dateTime)
    string("message", message)
    map("rawData", rawData)
    string("paymentType", paymentType?.asString())
    string("transactionType", transactionType?.asString())
    map("nsuInfo", nsuInfo?.readableMap())
    map("transactionInfo", transactionInfo?.readableMap())
}

/**
 * Unlike PaymentResult, this omits rawData and reads paymentType's name directly.
 */
fun TransactionQueryResult.readableMap(): ReadableMap = Arguments.createMap().apply {
    string("id", id)
    string("externalId", externalId)
    string("processor", processor?.name)
    string("status", status.name)
    bigDecimal("amount", amount)
    date("dateTime", dateTime)
    string("message", message)
    string("paymentType", paymentType?.name)
    string("transactionType", transactionType?.asString())
    map("nsuInfo", nsuInfo?.readableMap())
    map("transactionInfo", transactionInfo?.readableMap())
}

/**
 * Exposes the status by name together with its message and numeric code.
 */
fun PrinterStatus.readableMap(): ReadableMap = Arguments.createMap().apply {
    string("name", name)
    string("message", message)
    integer("code", code)
}

/**
 * status is read without a null check and nested via PrinterStatus.readableMap.
 */
fun PrintResult.readableMap(): ReadableMap = Arguments.createMap().apply {
    string("processor", processor?.name)
    date("dateTime", dateTime)
    boolean("success", success)
    map("status", status.readableMap())
    string("message", message)
}
