package com.dorvafen.spiralis.ped.enums;

/**
 * Both constants are SM4 encryption modes and differ only in chaining, CBC versus ECB.
 */
public enum EIdKeycCalcModeSP {
    SM4_CBC_ENCRYPT,
    SM4_ECB_ENCRYPT;
}
