/*
 * Holds an APDU response: the returned data plus the two status bytes. The APDU exchange compares
 * swaSP with 0x61 and uses swbSP as the GET RESPONSE length.
 */
package com.dorvafen.spiralis.picc;

public class SPApduRespInfo {
    private byte[] getDataOutSP;
    private byte   swaSP;
    private byte   swbSP;

    public SPApduRespInfo() { }

    public byte[] getGetDataOutSP() {
        return getDataOutSP;
    }

    public void setGetDataOutSP(byte[] getDataOutSP) {
        this.getDataOutSP = getDataOutSP;
    }

    public byte getSwaSP() {
        return swaSP;
    }

    public void setSwaSP(byte swaSP) {
        this.swaSP = swaSP;
    }

    public byte getSwbSP() {
        return swbSP;
    }

    public void setSwbSP(byte swbSP) {
        this.swbSP = swbSP;
    }
}
