/*
 * Result of SPIPed's RSA operation: the output data and key information bytes, each stored and
 * returned as a plain array reference.
 */
package com.dorvafen.spiralis.ped;

public class SPRSARecoverInfo {
    private byte[] dataSP;

    public byte[] getDataSP() {
        return dataSP;
    }

    public void setDataSP(byte[] dataSP) {
        this.dataSP = dataSP;
    }
    private byte[] keyInfoSP;


    public byte[] getKeyInfoSP() {
        return keyInfoSP;
    }

    public void setKeyInfoSP(byte[] keyInfoSP) {
        this.keyInfoSP = keyInfoSP;
    }
}
