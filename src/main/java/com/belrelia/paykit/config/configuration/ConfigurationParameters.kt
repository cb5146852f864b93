package com.belrelia.paykit.config.configuration

/**
 * [MODELO DE DOMÍNIO] Representa um parâmetro de configuração.
 */
data class ConfigurationParameters(
    val name: String?,
    val value: String?,
    val type: String?,
    val path : String? = null
) {
    /**
     * Throws IllegalArgumentException when type is null or matches no constant, including on
     * default().
     */
    fun typeToEnum(): ParameterType{
        return ParameterType.fromType(type)
    }
    /**
     * Define os tipos possíveis de um parâmetro.
     * @param value O valor do texto (Ex: "JSON").
     */
    enum class ParameterType(val value: String) {
        JSON(JSON_TYPE),
        STRING(STRING_TYPE),
        NUMERIC(NUMERIC_TYPE),
        BOOLEAN(BOOLEAN_TYPE),
        URL(URL_TYPE),
        /**
         * Matches the string "IMAGE_URL_TYPE"; the enum name itself is never used for lookup.
         */
        IMAGE_RUL(IMAGE_URL_TYPE),
        IMAGE_NAME(IMAGE_NAME_TYPE);

        companion object {
            /**
             * Converte uma String para o seu valor de Enum correspondente.
             * @param type A String a ser convertida.
             * @return O membro do Enum correspondente ou lança uma exceção se não encontrado.
             */
            fun fromType(type: String?): ParameterType {
                // Compares the stored string value, not the enum name, and is case-sensitive:
                // "json" fails.
                return values().find { it.value == type }
                    ?: throw IllegalArgumentException("Tipo desconhecido: $type")
            }
        }
    }
    companion object{
        // Definindo as constantes
        const val JSON_TYPE = "JSON"
        const val STRING_TYPE = "STRING"
        const val NUMERIC_TYPE = "NUMERIC"
        const val BOOLEAN_TYPE = "BOOLEAN"
        /**
         * The last three values carry a "_TYPE" suffix, unlike the first four.
         */
        const val URL_TYPE = "URL_TYPE"
        const val IMAGE_URL_TYPE = "IMAGE_URL_TYPE"
        const val IMAGE_NAME_TYPE = "IMAGE_NAME_TYPE"

        /**
         * Cria e retorna uma instância padrão de `ConfigurationParameters` com todos os valores como null.
         */
        fun default() = ConfigurationParameters(
            name = null,
            value = null,
            type = null
        )
    }
}
