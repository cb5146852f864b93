// Stand-in for the PAX terminal SDK (not served by any registry): the members the callers use.
package com.pax.dal.entity;

public class KeyInfo {
    private byte[] kCV;

    private byte[] kSN;

    private byte keyType;

    private short keyLen;

    private byte keyIndex;

    public byte getKeyIndex() {
        return keyIndex;
    }

    public short getKeyLen() {
        return keyLen;
    }

    public byte getKeyType() {
        return keyType;
    }

    public byte[] getKSN() {
        return kSN;
    }

    public byte[] getKCV() {
        return kCV;
    }
}
