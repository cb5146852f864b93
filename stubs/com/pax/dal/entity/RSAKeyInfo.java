// Stand-in for the PAX terminal SDK (not served by any registry): the members the callers use.
package com.pax.dal.entity;

public class RSAKeyInfo {

    public byte[] getKeyInfo() {
        return keyInfo;
    }

    public byte[] getExponent() {
        return exponent;
    }

    public int getExponentLen() {
        return exponentLen;
    }

    public byte[] getModulus() {
        return modulus;
    }

    public int getModulusLen() {
        return modulusLen;
    }

    private byte[] keyInfo;

    public void setKeyInfo(byte[] keyInfo) {
        this.keyInfo = keyInfo;
    }

    private byte[] exponent;

    public void setExponent(byte[] exponent) {
        this.exponent = exponent;
    }

    private int exponentLen;

    public void setExponentLen(int exponentLen) {
        this.exponentLen = exponentLen;
    }

    private byte[] modulus;

    public void setModulus(byte[] modulus) {
        this.modulus = modulus;
    }

    private int modulusLen;

    public void setModulusLen(int modulusLen) {
        this.modulusLen = modulusLen;
    }
}
