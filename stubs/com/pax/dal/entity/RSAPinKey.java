// Stand-in for the PAX terminal SDK (not served by any registry): the members the callers use.
package com.pax.dal.entity;

public class RSAPinKey {

    private byte[] exponent;

    public void setExponent(byte[] exponent) {
        this.exponent = exponent;
    }

    private byte[] modulus;

    public void setModulus(byte[] modulus) {
        this.modulus = modulus;
    }

    private int modulusLen;

    public void setModulusLen(int modulusLen) {
        this.modulusLen = modulusLen;
    }

    private byte[] iccRandom;

    public void setIccRandom(byte[] iccRandom) {
        this.iccRandom = iccRandom;
    }
}
