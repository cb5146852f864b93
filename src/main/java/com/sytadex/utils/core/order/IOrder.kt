package com.sytadex.utils.core.order

import android.content.Context
import com.sytadex.utils.data.Result
import com.sytadex.utils.function.Consumer

/**
 * Módulo de pedido
 */
interface IOrder<T: Context> {
  /**
   * Construtor
   */
  fun initialize(context: T)

  /**
   * Validar a conexão
   */
  fun bindService(callback: Consumer<Result<BindResponse>>)

  /**
   * Criar pedido
   */
  fun createOrder(params: CreateOrderParams, callback: Consumer<Result<CreateOrderResponse>>)

  /**
   * Confirmar pedido
   */
  fun confirmOrder(callback: Consumer<Result<ConfirmOrderResponse>>)

  /**
   * Definir informações do pedido
   */
  fun setSaleOrder(params: SetSaleOrderParams, callback: Consumer<Result<SetSaleOrderResponse>>)

  /**
   * Destrutor
   */
  fun dispose()
}
