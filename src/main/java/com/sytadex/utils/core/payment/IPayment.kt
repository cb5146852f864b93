package com.sytadex.utils.core.payment

import android.content.Context
import com.sytadex.utils.data.Result
import com.sytadex.utils.function.Consumer

/**
 * Módulo de pagamento
 */
interface IPayment<T: Context> {
  /**
   * Construtor
   */
  fun initialize(context: T)

  /**
   * Executar plugin
   */
  fun execute(params: PaymentParams, callback: Consumer<Result<PaymentResponse>>)

  /**
   * Destrutor
   */
  fun dispose()
}
