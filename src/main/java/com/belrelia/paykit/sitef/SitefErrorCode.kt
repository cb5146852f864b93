/*
 * Maps the integer result codes returned by SiTef routines to named constants with Portuguese
 * messages for display. Lookup goes through fromCode, which always yields a constant, so callers
 * never handle an unknown code. Positive codes mostly mean configuration or environment failures,
 * negative codes mean cancellations or execution errors, and 0 is success.
 */
package com.belrelia.paykit.sitef

enum class SitefErrorCode(val code: Int, val message: String) {
    SUCCESS(0, "Sucesso na execução da função."),
    INVALID_IP(1, "Endereço IP inválido ou não resolvido"),
    INVALID_STORE_CODE(2, "Código da loja inválido"),
    INVALID_TERMINAL_CODE(3, "Código de terminal inválido"),
    TCPIP_INIT_ERROR(6, "Erro na inicialização do Tcp/Ip"),
    OUT_OF_MEMORY(7, "Falta de memória"),
    CLISITEF_NOT_FOUND(8, "Não encontrou a CliSiTef ou ela está com problemas"),
    SITEF_SERVER_CONFIG_EXCEEDED(9, "Configuração de servidores SiTef foi excedida."),
    CLISITEF_FOLDER_ACCESS_ERROR(10, "Erro de acesso na pasta CliSiTef (possível falta de permissão para escrita)"),
    INVALID_DATA(11, "Dados inválidos passados pela automação."),
    SECURE_MODE_NOT_ACTIVE(12, "Modo seguro não ativo"),
    DLL_PATH_TOO_LONG(13, "Caminho DLL inválido (o caminho completo das bibliotecas está muito grande)."),
    MODULE_NOT_INITIALIZED(-1, "Módulo não inicializado. O PDV tentou chamar alguma rotina sem antes executar a função configura."),
    OPERATION_CANCELLED_BY_OPERATOR(-2, "Operação cancelada pelo operador."),
    INVALID_FUNCTION_PARAMETER(-3, "O parâmetro função / modalidade é inexistente/inválido."),
    PDV_OUT_OF_MEMORY(-4, "Falta de memória no PDV."),
    NO_COMMUNICATION_WITH_SITEF(-5, "Sem comunicação com o SiTef."),
    OPERATION_CANCELLED_BY_USER(-6, "Operação cancelada pelo usuário (no pinpad)."),
    CONTINUA_FUNCAO_CALLED_BEFORE_INIT(-9, "A automação chamou a rotina ContinuaFuncaoSiTefInterativo sem antes iniciar uma função iterativa."),
    MISSING_REQUIRED_PARAMETER(-10, "Algum parâmetro obrigatório não foi passado pela automação comercial."),
    ITERATIVE_ROUTINE_ERROR(-12, "Erro na execução da rotina iterativa. Provavelmente o processo iterativo anterior não foi executado até o final (enquanto o retorno for igual a 10000)."),
    FISCAL_DOCUMENT_NOT_FOUND(-13, "Documento fiscal não encontrado nos registros da CliSiTef. Retornado em funções de consulta tais como ObtemQuantidadeTransaçõesPendentes."),
    OPERATION_CANCELLED_BY_AUTOMATION(-15, "Operação cancelada pela automação comercial."),
    INVALID_PARAMETER(-20, "Parâmetro inválido passado para a função."),
    BANK_CORRESPONDENT_ERROR(-25, "Erro no Correspondente Bancário: Deve realizar sangria."),
    FILE_ACCESS_ERROR(-30, "Erro de acesso ao arquivo. Certifique-se que o usuário que roda a aplicação tem direitos de leitura/escrita."),
    TRANSACTION_DENIED_BY_SERVER(-40, "Transação negada pelo servidor SiTef."),
    INVALID_DATA_GENERIC(-41, "Dados inválidos."),
    PINPAD_ROUTINE_ERROR(-43, "Problema na execução de alguma das rotinas no pinpad."),
    UNSAFE_TRANSACTION(-50, "Transação não segura."),
    INTERNAL_MODULE_ERROR(-100, "Erro interno do módulo."),
    /**
     * Positive catch-all: fromCode also returns this for any positive code that has no entry of
     * its own.
     */
    DENIED_BY_AUTHORIZER(9999, "Negada pelo autorizador."),
    /**
     * Negative catch-all: fromCode also returns this for any negative code that has no entry of
     * its own.
     */
    INTERNAL_NEGATIVE_ERROR(-9999, "Erros detectados internamente pela rotina.");

    companion object {
        /**
         * Exact matches win, and unlisted codes fall back by sign. For example, -7 has no entry
         * and is negative, so it gives INTERNAL_NEGATIVE_ERROR; 4 gives DENIED_BY_AUTHORIZER; 9999
         * matches directly. Zero is listed, so only nonzero codes reach the fallback.
         */
        fun fromCode(code: Int) = SitefErrorCode.values().firstOrNull { it.code == code } ?: if (code < 0) INTERNAL_NEGATIVE_ERROR else DENIED_BY_AUTHORIZER
    }
}
