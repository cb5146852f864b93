package com.dorvafen.spiralis.ped.enums;

/**
 * AES_TLK is still listed but deprecated, so keep it in place to leave later ordinals unchanged.
 */
public enum EPedKeyTypeSP {
    AES_TAK,
    AES_TCHDK,
    AES_TIK,
    @Deprecated AES_TLK,
    AES_TMK,
    AES_TPK,
    PPAD_TPK,
    SM2_PUB_KEY,
    SM2_PVT_KEY,
    SM4_TAK,
    SM4_TDK,
    SM4_TMK,
    SM4_TPK,
    TAESK,
    TAK,
    TDK,
    TIK,
    TLK,
    TMK,
    TPK;
}
