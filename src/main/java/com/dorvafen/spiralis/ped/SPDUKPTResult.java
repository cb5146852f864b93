/*
 * Mutable holder pairing a DUKPT result byte array with its KSN, returned by the DUKPT calls of
 * SPIPed.
 */
package com.dorvafen.spiralis.ped;

public class SPDUKPTResult {
    private byte[] resultSP;

    public byte[] getKsnSP() {
        return ksnSP;
    }

    public void setKsnSP(byte[] ksnSP) {
        this.ksnSP = ksnSP;
    }

    private byte[] ksnSP;

    public byte[] getResultSP() {
        return resultSP;
    }

    /**
     * Stores the caller's array reference without copying it.
     */
    public void setResultSP(byte[] resultSP) {
        this.resultSP = resultSP;
    }
}
