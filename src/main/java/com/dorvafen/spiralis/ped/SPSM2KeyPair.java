/*
 * SM2 public and private key bytes returned by SPIPed's key-pair generation; the setters keep the
 * passed arrays without copying.
 */
package com.dorvafen.spiralis.ped;

public class SPSM2KeyPair {
    private byte[] pubKeySP;
    private byte[] pvtKeySP;

    public byte[] getPubKeySP() {
        return pubKeySP;
    }

    public void setPubKeySP(byte[] pubKeySP) {
        this.pubKeySP = pubKeySP;
    }

    public byte[] getPvtKeySP() {
        return pvtKeySP;
    }

    public void setPvtKeySP(byte[] pvtKeySP) {
        this.pvtKeySP = pvtKeySP;
    }
}
