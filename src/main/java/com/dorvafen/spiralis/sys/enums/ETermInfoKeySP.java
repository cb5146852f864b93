package com.dorvafen.spiralis.sys.enums;

/**
 * Terminal information keys
 */
public enum ETermInfoKeySP {
    /**
     * These are keys for terminal information fields. Their order defines the ordinals.
     */
    SN, PN, MODEL, SP_VER, AP_VER, BIOS_VER, MON_VER, MAINB_VER, PORTB_CFG, EXTB_CFG,
    MAGB_CFG, RF_TYPE, RPC_VER, CSN, MODEL_ORIG, CPU_USAGE, CPU_TEMPERATURE,
    HEIGHT_RESOLUTION, WIDTH_RESOLUTION, AVAILABLE_STORAGE, TOTAL_STORAGE,
    TOTAL_MEMORY, AVAILABLE_MEMORY, IMEI;
}
