/*
 * Mutable pair of byte arrays. The getters return the stored arrays themselves, so changing a
 * returned array changes this object's contents.
 */
package br.com.calmeza.ped;

/**
 * Output of a DUKPT call and the KSN it was made under.
 */
public class SPDUKPTResult {
    private byte[] resultSP;
    private byte[] ksnSP;

    public byte[] getResultSP() {
        return resultSP;
    }

    public void setResultSP(byte[] resultSP) {
        this.resultSP = resultSP;
    }

    public byte[] getKsnSP() {
        return ksnSP;
    }

    public void setKsnSP(byte[] ksnSP) {
        this.ksnSP = ksnSP;
    }
}
