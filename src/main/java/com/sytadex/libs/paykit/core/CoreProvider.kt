/*
 * Registers the core payment operations and the enum constants with the shared Provider base. Each
 * Operation key maps to one module instance, created once per provider. On initialize, the patch
 * step runs first, and then CorePaykit sets up its context, preferences and adapter before
 * super.initialize is called.
 */
package com.sytadex.libs.paykit.core

import com.facebook.react.bridge.ReactApplicationContext
import com.belrelia.paykit.common.PaymentProcessor
import com.belrelia.paykit.common.TransactionStatus
import com.belrelia.paykit.common.parameter.ReceiptType
import com.belrelia.paykit.common.parameter.type.CreditTransactionType
import com.belrelia.paykit.common.parameter.type.DebitTransactionType
import com.belrelia.paykit.common.parameter.type.PaymentType
import com.belrelia.paykit.common.parameter.type.VoucherTransactionType
import com.sytadex.libs.paykit.Operation
import com.sytadex.libs.paykit.core.modules.Activate
import com.sytadex.libs.paykit.core.modules.Cancel
import com.sytadex.libs.paykit.core.modules.ConfirmPendingTransaction
import com.sytadex.libs.paykit.core.modules.Credit
import com.sytadex.libs.paykit.core.modules.Debit
import com.sytadex.libs.paykit.core.modules.Fleet
import com.sytadex.libs.paykit.core.modules.GetTransaction
import com.sytadex.libs.paykit.core.modules.Pix
import com.sytadex.libs.paykit.core.modules.Print
import com.sytadex.libs.paykit.core.modules.PrintLastReceipt
import com.sytadex.libs.paykit.core.modules.PrintReceipt
import com.sytadex.libs.paykit.core.modules.RetrieveSdkInfo
import com.sytadex.libs.paykit.core.modules.UndoPendingTransaction
import com.sytadex.libs.paykit.core.modules.Voucher
import com.sytadex.libs.paykit.provider.Module
import com.sytadex.libs.paykit.provider.Provider

class CoreProvider() : Provider() {
    /**
     * Guards applyPatches, so repeated initialize calls on the same instance skip it.
     */
    private var isPatched = false

    /**
     * Fourteen entries, one module object per Operation. With mapOf, a repeated key would keep
     * only its last value.
     */
    override val modules: Map<Operation, Module> = mapOf(
        Operation.ACTIVATE to Activate(),
        Operation.CANCEL to Cancel(),
        Operation.CONFIRM_PENDING_TRANSACTION to ConfirmPendingTransaction(),
        Operation.CREDIT to Credit(),
        Operation.DEBIT to Debit(),
        Operation.FLEET to Fleet(),
        Operation.GET_TRANSACTION to GetTransaction(),
        Operation.PIX to Pix(),
        Operation.PRINT to Print(),
        Operation.PRINT_LAST_RECEIPT to PrintLastReceipt(),
        Operation.PRINT_RECEIPT to PrintReceipt(),
        Operation.RETRIEVE_SDK_INFO to RetrieveSdkInfo(),
        Operation.UNDO_PENDING_TRANSACTION to UndoPendingTransaction(),
        Operation.VOUCHER to Voucher(),
    )

    /**
     * Each enum becomes a map from every entry's name to that same name; for example, an entry
     * named X yields "X" to "X". This lets JavaScript pass values as plain strings that match the
     * enum names.
     */
    override val constants: Map<String, Map<String, Any>> = mapOf(
        "CreditTransactionType" to CreditTransactionType.entries.associate { it.name to it.name },
        "DebitTransactionType" to DebitTransactionType.entries.associate { it.name to it.name },
        "PaymentProcessor" to PaymentProcessor.entries.associate { it.name to it.name },
        "PaymentType" to PaymentType.entries.associate { it.name to it.name },
        "ReceiptType" to ReceiptType.entries.associate { it.name to it.name },
        "TransactionStatus" to TransactionStatus.entries.associate { it.name to it.name },
        "VoucherTransactionType" to VoucherTransactionType.entries.associate { it.name to it.name },
    )

    /**
     * Order matters: CorePaykit.initialize needs the context and builds the adapter before
     * super.initialize runs. Calling initialize again rebuilds the adapter from the saved ID.
     */
    override fun initialize(reactContext: ReactApplicationContext) {
        applyPatches(reactContext)

        CorePaykit.initialize(reactContext)

        super.initialize(reactContext)
    }

    private fun applyPatches(reactContext: ReactApplicationContext) {
        if (isPatched) return

        isPatched = true
    }
}
