/*
 * A provider with no registered modules whose get still returns the shared Stub for any operation,
 * so callers never get null from it. Because modules is empty, the inherited initialize and
 * deinitialize loops have nothing to visit. Its constants expose several enum-like groups as maps
 * whose keys equal their values.
 */
package com.sytadex.libs.paykit.stub

import com.sytadex.libs.paykit.Operation
import com.sytadex.libs.paykit.provider.Module
import com.sytadex.libs.paykit.provider.Provider

internal class StubProvider : Provider() {
    /**
     * Empty, so get bypasses it and the lifecycle loops do nothing.
     */
    override val modules: Map<Operation, Module> = emptyMap()
    /**
     * Each inner map pairs a name with the identical string, for example CREDIT to CREDIT, the
     * same shape EnumUtils.map gives with its default transform.
     */
    override val constants: Map<String, Any> = mapOf(
        "PaymentType" to mapOf(
            "CREDIT" to "CREDIT",
            "DEBIT" to "DEBIT",
            "FLEET" to "FLEET",
            "PIX" to "PIX",
            "VOUCHER" to "VOUCHER",
            "WALLET" to "WALLET",
            "QR_CODE" to "QR_CODE"
        ),
        "PaymentProcessor" to mapOf(
            "CIELO" to "CIELO",
            "GETNET" to "GETNET",
            "PAGSEGURO" to "PAGSEGURO",
            "REDE" to "REDE",
            "SICOOB" to "SICOOB",
            "SITEF" to "SITEF",
            "STONE" to "STONE",
            "TEF" to "TEF",
            "VERO" to "VERO"
        ),
        "TransactionStatus" to mapOf(
            "APPROVED" to "APPROVED",
            "CANCELLED" to "CANCELLED",
            "DECLINED" to "DECLINED",
            "ERROR" to "ERROR",
            "PENDING" to "PENDING"
        ),
        "DebitTransactionType" to mapOf(
            "ACQUIRER_AT_SIGHT" to "ACQUIRER_AT_SIGHT",
            "AT_SIGHT" to "AT_SIGHT",
            "INVOICE_PAYMENT" to "INVOICE_PAYMENT",
            "POSTDATED" to "POSTDATED",
            "WITH_INSTALMENTS" to "WITH_INSTALMENTS"
        ),
        "CreditTransactionType" to mapOf(
            "ADMIN_INSTALMENTS" to "ADMIN_INSTALMENTS",
            "AT_SIGHT" to "AT_SIGHT",
            "BANK_INSTALMENTS" to "BANK_INSTALMENTS",
            "CREDIT_1_MINUTE" to "CREDIT_1_MINUTE",
            "FINANCING" to "FINANCING",
            "ISSUER_INSTALMENTS" to "ISSUER_INSTALMENTS",
            "PRE_AUTHORIZATION" to "PRE_AUTHORIZATION",
            "STORE_INSTALMENTS" to "STORE_INSTALMENTS"
        ),
        "VoucherTransactionType" to mapOf(
            "AUTOMOBILE" to "AUTOMOBILE",
            "AUTOMOTIVE" to "AUTOMOTIVE",
            "BALANCE_INQUIRY" to "BALANCE_INQUIRY",
            "BENEFITS" to "BENEFITS",
            "CULTURE" to "CULTURE",
            "FOOD" to "FOOD",
            "MEAL" to "MEAL",
            "TOLL" to "TOLL",
            "TOLL_VALE" to "TOLL_VALE"
        ),
        "ReceiptType" to mapOf(
            "CLIENT" to "CLIENT",
            "MERCHANT" to "MERCHANT"
        )
    )

    /**
     * Narrows the return type to a non-null Stub and skips the base map lookup.
     */
    override fun get(sdkModule: Operation): Stub = Stub

    /**
     * One instance serves every operation.
     */
    object Stub : StubModule()
}
