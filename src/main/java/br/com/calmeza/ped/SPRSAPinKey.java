/*
 * Mutable bean holding the public key parts and the card's random number. The modulus length is
 * set apart from the modulus array, while the exponent has no length field, so its length is the
 * array's own.
 */
package br.com.calmeza.ped;

/**
 * RSA public key and ICC random for an offline enciphered PIN.
 */
public class SPRSAPinKey {
    private int modulusLenSP;
    private byte[] modulusSP;
    private byte[] exponentSP;
    /**
     * Starts null until set; stored and returned by reference.
     */
    private byte[] iccRandomSP;

    public int getModulusLenSP() {
        return modulusLenSP;
    }

    public void setModulusLenSP(int modulusLenSP) {
        this.modulusLenSP = modulusLenSP;
    }

    public byte[] getModulusSP() {
        return modulusSP;
    }

    public void setModulusSP(byte[] modulusSP) {
        this.modulusSP = modulusSP;
    }

    public byte[] getExponentSP() {
        return exponentSP;
    }

    public void setExponentSP(byte[] exponentSP) {
        this.exponentSP = exponentSP;
    }

    public byte[] getIccRandomSP() {
        return iccRandomSP;
    }

    public void setIccRandomSP(byte[] iccRandomSP) {
        this.iccRandomSP = iccRandomSP;
    }
}
