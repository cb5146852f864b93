/*
 * Adapts a Paykit instance to a set of payment, printing, query and pending-transaction feature
 * interfaces by forwarding each call to it with the same arguments and callback. The wrapped
 * instance is the adapter's only state, and results come back only through the callback the caller
 * supplied. Each method that reaches the wrapped instance first writes an info log under the
 * ReactPaykit tag. For optional features the instance is tested at runtime against the matching
 * interface. When it lacks that interface, the method logs an error and throws
 * UnsupportedOperationException synchronously, so the callback is never invoked. Activation,
 * credit, debit, SDK info, start payment and the payment methods map are forwarded without such a
 * test.
 */
package com.sytadex.libs.paykit.core.utils

import android.graphics.Bitmap
import android.util.Log

import com.belrelia.paykit.common.Callback
import com.belrelia.paykit.common.CancelResult
import com.belrelia.paykit.common.PaymentResult
import com.belrelia.paykit.common.TransactionQueryResult
import com.belrelia.paykit.common.activation.ActivationParameters
import com.belrelia.paykit.common.activation.ActivationResult
import com.belrelia.paykit.common.features.FleetPayment
import com.belrelia.paykit.common.features.PaykitBase
import com.belrelia.paykit.common.features.PendingTransactionHandler
import com.belrelia.paykit.common.features.PixPayment
import com.belrelia.paykit.common.features.PrintBitmap
import com.belrelia.paykit.common.features.PrintLastReceipt
import com.belrelia.paykit.common.features.PrintReceipt
import com.belrelia.paykit.common.features.TransactionCancellation
import com.belrelia.paykit.common.features.TransactionQuery
import com.belrelia.paykit.common.features.VoucherPayment
import com.belrelia.paykit.common.parameter.CancelParameter
import com.belrelia.paykit.common.parameter.CreditParameters
import com.belrelia.paykit.common.parameter.DebitParameters
import com.belrelia.paykit.common.parameter.FleetParameters
import com.belrelia.paykit.common.parameter.PaymentParameters
import com.belrelia.paykit.common.parameter.PendingTransactionParameters
import com.belrelia.paykit.common.parameter.ReceiptType
import com.belrelia.paykit.common.parameter.StartPaymentParameters
import com.belrelia.paykit.common.parameter.TransactionQueryParameters
import com.belrelia.paykit.common.parameter.VoucherParameters
import com.belrelia.paykit.common.parameter.type.PaymentMethod
import com.belrelia.paykit.common.parameter.type.PaymentType
import com.belrelia.paykit.common.printer.PrintResult
import com.belrelia.paykit.core.Paykit

import java.util.HashMap

class PaykitAdapter(private val paykit: Paykit) :
  FleetPayment,
  PaykitBase,
  PendingTransactionHandler,
  PixPayment,
  PrintBitmap,
  PrintLastReceipt,
  PrintReceipt,
  TransactionCancellation,
  TransactionQuery,
  VoucherPayment
{
  // Exposes the wrapped instance for members this adapter does not forward. Calls made on it
  // directly skip the support checks and logging below.
  fun getPaykit() = paykit

  // Read through on every access, so it reflects the wrapped instance's current map rather than a
  // snapshot. No copy is made here.
  override val paymentMethods: HashMap<PaymentType, PaymentMethod>
    get() = paykit.paymentMethods

  override fun activate(
    activationParameters: ActivationParameters,
    callback: Callback<ActivationResult>,
  ) {
    // Logs the parameters' string form before delegating, so the log entry exists even if the
    // delegated call throws.
    Log.i("ReactPaykit", "[PaykitAdapter] Activate called with parameters: $activationParameters")
    paykit.activate(activationParameters, callback)
  }

  override fun cancel(
    cancelParameter: CancelParameter,
    callback: Callback<CancelResult>,
  ) {
    // This runtime check is the gate for an optional feature. Past it, paykit is known to be a
    // TransactionCancellation, so the cancel call resolves through that interface. Callers must be
    // ready for a synchronous throw as well as the callback, because on failure nothing is logged
    // at info level and the callback is never called.
    if (paykit !is TransactionCancellation) {
      Log.e("ReactPaykit", "[PaykitAdapter] Cancel operation not supported")
      throw UnsupportedOperationException("Transaction cancellation not supported")
    }
    Log.i("ReactPaykit", "[PaykitAdapter] Cancel called with parameters: $cancelParameter")
    paykit.cancel(cancelParameter, callback)
  }

  override fun credit(
    creditParameters: CreditParameters,
    callback: Callback<PaymentResult>,
  ) {
    Log.i("ReactPaykit", "[PaykitAdapter] Credit called with parameters: $creditParameters")
    paykit.credit(creditParameters, callback)
  }

  override fun debit(
    debitParameters: DebitParameters,
    callback: Callback<PaymentResult>,
  ) {
    Log.i("ReactPaykit", "[PaykitAdapter] Debit called with parameters: $debitParameters")
    paykit.debit(debitParameters, callback)
  }

  override fun fleet(
    fleetPayment: FleetParameters,
    callback: Callback<PaymentResult>
  ) {
    // Same gate as cancel, keyed on FleetPayment. Both fleet overloads test the same interface, so
    // a wrapped instance that lacks it rejects both.
    if (paykit !is FleetPayment) {
      Log.e("ReactPaykit", "[PaykitAdapter] Fleet payment not supported")
      throw UnsupportedOperationException("Fleet payment not supported")
    }
    Log.i("ReactPaykit", "[PaykitAdapter] Fleet payment called with parameters: $fleetPayment")
    paykit.fleet(fleetPayment, callback)
  }

  @Deprecated(
    "Use fleet(fleetPayment: FleetPayment, Callback<PaymentResult>) instead."
  )
  // The older overload takes generic PaymentParameters and forwards them unchanged to the matching
  // overload on the wrapped instance. No conversion to FleetParameters happens here.
  override fun fleet(
    paymentParameters: PaymentParameters,
    callback: Callback<PaymentResult>
  ) {
    if (paykit !is FleetPayment) {
      Log.e("ReactPaykit", "[PaykitAdapter] Fleet payment not supported")
      throw UnsupportedOperationException("Fleet payment not supported")
    }
    Log.i("ReactPaykit", "[PaykitAdapter] Deprecated fleet payment called with parameters: $paymentParameters")
    paykit.fleet(paymentParameters, callback)
  }

  override fun getTransaction(transactionParameters: TransactionQueryParameters, callback: Callback<TransactionQueryResult>) {
    // Throws before any query is attempted when the wrapped instance cannot answer transaction
    // lookups.
    if (paykit !is TransactionQuery) {
      Log.e("ReactPaykit", "[PaykitAdapter] Transaction query not supported")
      throw UnsupportedOperationException("Transaction query not supported")
    }
    Log.i("ReactPaykit", "[PaykitAdapter] Get transaction called with parameters: $transactionParameters")
    paykit.getTransaction(transactionParameters, callback)
  }

  override fun pix(paymentParameters: PaymentParameters, callback: Callback<PaymentResult>) {
    if (paykit !is PixPayment) {
      Log.e("ReactPaykit", "[PaykitAdapter] Pix payment not supported")
      throw UnsupportedOperationException("Pix payment not supported")
    }
    Log.i("ReactPaykit", "[PaykitAdapter] Pix payment called with parameters: $paymentParameters")
    paykit.pix(paymentParameters, callback)
  }

  override fun print(bitmap: Bitmap, callback: Callback<PrintResult>) {
    // The log below records the Bitmap object's string form, not its pixel contents. The bitmap
    // itself is passed through untouched.
    if (paykit !is PrintBitmap) {
      Log.e("ReactPaykit", "[PaykitAdapter] Print bitmap not supported")
      throw UnsupportedOperationException("Print bitmap not supported")
    }
    Log.i("ReactPaykit", "[PaykitAdapter] Print bitmap called with bitmap: $bitmap")
    paykit.print(bitmap, callback)
  }

  override fun printReceipt(transactionId: String, receiptType: ReceiptType, callback: Callback<PrintResult>) {
    // The transactionId is not validated here. An empty or unknown id is passed as-is, and any
    // rejection has to come from the wrapped instance through the callback.
    if (paykit !is PrintReceipt) {
      Log.e("ReactPaykit", "[PaykitAdapter] Print receipt by transactionId not supported")
      throw UnsupportedOperationException("Print receipt by transactionId is not supported")
    }
    Log.i("ReactPaykit", "[PaykitAdapter] Print receipt by transactionId called with transactionId: $transactionId and receiptType: $receiptType")
    paykit.printReceipt(transactionId, receiptType, callback)
  }

  override fun printLastReceipt(receiptType: ReceiptType, callback: Callback<PrintResult>) {
    // Printing the last receipt is gated on a separate interface from printing by id. A wrapped
    // instance may support one without the other.
    if (paykit !is PrintLastReceipt) {
      Log.e("ReactPaykit", "[PaykitAdapter] Print last receipt not supported")
      throw UnsupportedOperationException("Print last receipt not supported")
    }
    Log.i("ReactPaykit", "[PaykitAdapter] Print last receipt called with receiptType: $receiptType")
    paykit.printLastReceipt(receiptType, callback)
  }

  // No support check is made here: the call goes straight to the wrapped instance, which always
  // receives it.
  override fun retrieveSdkInfo(callback: Callback<Map<String, String>>) {
    Log.i("ReactPaykit", "[PaykitAdapter] Retrieve SDK info called")
    paykit.retrieveSdkInfo(callback)
  }

  // Forwarded without a gate. Choosing the payment method from StartPaymentParameters is left
  // entirely to the wrapped instance.
  override fun startPayment(paymentParameters: StartPaymentParameters, callback: Callback<PaymentResult>) {
    Log.i("ReactPaykit", "[PaykitAdapter] Start payment called with parameters: $paymentParameters")
    paykit.startPayment(paymentParameters, callback)
  }

  override fun voucher(voucherParameters: VoucherParameters, callback: Callback<PaymentResult>) {
    // Voucher payments follow the same gate pattern: log an error and throw, otherwise forward.
    if (paykit !is VoucherPayment) {
      Log.e("ReactPaykit", "[PaykitAdapter] Voucher payment not supported")
      throw UnsupportedOperationException("Voucher payment not supported")
    }
    Log.i("ReactPaykit", "[PaykitAdapter] Voucher payment called with parameters: $voucherParameters")
    paykit.voucher(voucherParameters, callback)
  }

  override fun confirmPendingTransaction(pendingTransactionParameters: PendingTransactionParameters, callback: Callback<Boolean>) {
    // Confirm and undo both test PendingTransactionHandler. A wrapped instance therefore either
    // accepts both operations or rejects both with the same exception type.
    if (paykit !is PendingTransactionHandler) {
      Log.e("ReactPaykit", "[PaykitAdapter] Pending transaction confirmation not supported")
      throw UnsupportedOperationException("Pending transaction confirmation not supported")
    }
    Log.i("ReactPaykit", "[PaykitAdapter] Confirm pending transaction called with parameters: $pendingTransactionParameters")
    paykit.confirmPendingTransaction(pendingTransactionParameters, callback)
  }

  override fun undoPendingTransaction(pendingTransactionParameters: PendingTransactionParameters, callback: Callback<Boolean>) {
    // Mirrors confirmPendingTransaction, including its log-then-throw order. Only the log and
    // exception messages differ.
    if (paykit !is PendingTransactionHandler) {
      Log.e("ReactPaykit", "[PaykitAdapter] Pending transaction undo not supported")
      throw UnsupportedOperationException("Pending transaction undo not supported")
    }
    Log.i("ReactPaykit", "[PaykitAdapter] Undo pending transaction called with parameters: $pendingTransactionParameters")
    paykit.undoPendingTransaction(pendingTransactionParameters, callback)
  }
}
