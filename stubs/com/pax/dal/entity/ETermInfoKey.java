// Stand-in for the PAX terminal SDK (not served by any registry): the values the adapters use.
package com.pax.dal.entity;

public enum ETermInfoKey {
    MODEL, MODEL_ORIG, SP_VER, BIOS_VER, AP_VER, CSN, EXTB_CFG, MAGB_CFG, MAINB_VER, MON_VER, SN, PORTB_CFG, RF_TYPE, RPC_VER;
}
