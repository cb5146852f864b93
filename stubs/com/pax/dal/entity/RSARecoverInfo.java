// Stand-in for the PAX terminal SDK (not served by any registry): the members the callers use.
package com.pax.dal.entity;

public class RSARecoverInfo {
    private byte[] data;

    private byte[] keyInfo;

    public byte[] getKeyInfo() {
        return keyInfo;
    }

    public byte[] getData() {
        return data;
    }
}
