/*
 * Mutable pair of byte arrays filled by a recovery call. Getters return the stored references
 * rather than copies, and both fields start null.
 */
package br.com.calmeza.ped;

/**
 * Result of RSARecoverSP: the recovered data and the key info.
 */
public class SPRSARecoverInfo {
    private byte[] dataSP;
    private byte[] keyInfoSP;

    public byte[] getDataSP() {
        return dataSP;
    }

    public void setDataSP(byte[] dataSP) {
        this.dataSP = dataSP;
    }

    public byte[] getKeyInfoSP() {
        return keyInfoSP;
    }

    public void setKeyInfoSP(byte[] keyInfoSP) {
        this.keyInfoSP = keyInfoSP;
    }
}
