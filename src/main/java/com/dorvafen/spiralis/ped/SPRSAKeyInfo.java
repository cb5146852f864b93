/*
 * Plain mutable holder: every field is written by its own setter and read back by its getter, with
 * no checks or derived values.
 */
package com.dorvafen.spiralis.ped;

/**
 * An RSA key held by the PED: modulus and exponent with their lengths, and the key information bytes.
 */
public class SPRSAKeyInfo {
    /**
     * Stored independently of modulusSP, so nothing keeps it equal to that array's length; it is 0
     * until set.
     */
    private int modulusLenSP;
    private byte[] modulusSP;
    private int exponentLenSP;
    private byte[] exponentSP;
    private byte[] keyInfoSP;

    public int getModulusLenSP() {
        return modulusLenSP;
    }

    public void setModulusLenSP(int modulusLenSP) {
        this.modulusLenSP = modulusLenSP;
    }

    public byte[] getModulusSP() {
        return modulusSP;
    }

    /**
     * Keeps the caller's array itself, not a copy, so later edits to that array show through
     * getModulusSP.
     */
    public void setModulusSP(byte[] modulusSP) {
        this.modulusSP = modulusSP;
    }

    public int getExponentLenSP() {
        return exponentLenSP;
    }

    public void setExponentLenSP(int exponentLenSP) {
        this.exponentLenSP = exponentLenSP;
    }

    public byte[] getExponentSP() {
        return exponentSP;
    }

    public void setExponentSP(byte[] exponentSP) {
        this.exponentSP = exponentSP;
    }

    public byte[] getKeyInfoSP() {
        return keyInfoSP;
    }

    public void setKeyInfoSP(byte[] keyInfoSP) {
        this.keyInfoSP = keyInfoSP;
    }
}
