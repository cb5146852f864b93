package com.sytadex.utils.core.activate

import android.content.Context
import com.sytadex.utils.data.Result
import com.sytadex.utils.function.Consumer

/**
 * Lifecycle: initialize with a Context, then execute, then dispose.
 */
interface IActivate<T : Context> {

    fun initialize(context: T)

    /**
     * Executa o processo de ativação de dispositivo.
     *
     * @param params os parâmetros de execução
     * @param callback o callback que será executado em caso de sucesso ou erro
     */
    fun execute(params: ActivateParams, callback: Consumer<Result<ActivateResponse>>)

    fun dispose()
}
