/*
 * Mutable bean holding an RSA public key's modulus length, modulus and exponent, plus ICC random
 * bytes, passed to SPIPed's offline cipher-PIN methods.
 */
package com.dorvafen.spiralis.ped;

public class SPRSAPinKey {
    private int modulusLenSP;
    public int getModulusLenSP() {
        return modulusLenSP;
    }
    /**
     * Kept separately from the modulus array; nothing here checks it against that array's length.
     */
    public void setModulusLenSP(int modulusLenSP) {
        this.modulusLenSP=modulusLenSP;
    }

    private byte[] modulusSP;
    public byte[] getModulusSP() {
        return modulusSP;
    }
    public void setModulusSP(byte[] modulusSP) {
        this.modulusSP = modulusSP;
    }

    private byte[] exponentSP;
    public byte[] getExponentSP() {
        return exponentSP;
    }
    public void setExponentSP(byte[] exponentSP) {
        this.exponentSP = exponentSP;
    }

    private byte[] iccRandomSP;
    public byte[] getIccRandomSP() {
        return iccRandomSP;
    }
    public void setIccRandomSP(byte[] iccRandomSP) {
        this.iccRandomSP = iccRandomSP;
    }
}
