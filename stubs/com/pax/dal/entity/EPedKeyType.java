// Stand-in for the PAX terminal SDK (not served by any registry): the values the adapters use.
package com.pax.dal.entity;

public enum EPedKeyType {
    TMK, AES_TAK, TAK, TDK, TIK, TLK, TPK, TAESK, AES_TIK, AES_TMK, AES_TPK, SM4_TAK, SM4_TDK, SM4_TMK, SM4_TPK, PPAD_TPK, AES_TCHDK, SM2_PUB_KEY, SM2_PVT_KEY;

    public byte getPedkeyType() {
        return (byte) (ordinal() + 1);
    }
}
