/*
 * Implements the payment module with no behavior: initialize and dispose do nothing, and execute
 * always answers with a failure.
 */
package com.sytadex.utils.core.payment

import android.content.Context
import com.sytadex.utils.data.Result
import com.sytadex.utils.function.Consumer

/**
 * Implementação vazia do módulo de pagamento
 */
class PaymentStub<T: Context>: IPayment<T> {

  override fun initialize(context: T) {}

  override fun execute(params: PaymentParams, callback: Consumer<Result<PaymentResponse>>) {
    // The callback runs before execute returns, so callers receive the error immediately.
    callback.accept(Result.failure(Throwable("Rotina não implementada")))
  }

  override fun dispose() {}

}
