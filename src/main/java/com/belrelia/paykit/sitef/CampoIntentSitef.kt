/*
 * Defines the Intent extra keys read from a SiTef result, each key string identical to its
 * constant name.
 */
package com.belrelia.paykit.sitef

enum class CampoIntentSitef(val key: String) {
    COD_AUTORIZACAO("COD_AUTORIZACAO"),
    BANDEIRA("BANDEIRA"),
    NUM_PARC("NUM_PARC"),
    VIA_ESTABELECIMENTO("VIA_ESTABELECIMENTO"),
    VIA_CLIENTE("VIA_CLIENTE"),
    NSU_SITEF("NSU_SITEF"),
    NSU_HOST("NSU_HOST"),
    CODRESP("CODRESP"),
    TIPO_CAMPOS("TIPO_CAMPOS")
}
