// Stand-in for the PAX terminal SDK (not served by any registry): the members the callers use.
package com.pax.dal.entity;

public class ApduRespInfo {
    private byte swB;

    private byte swA;

    private byte[] dataOut;

    public byte[] getDataOut() {
        return dataOut;
    }

    public byte getSwA() {
        return swA;
    }

    public byte getSwB() {
        return swB;
    }
}
