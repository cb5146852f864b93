/*
 * Mutable holder for the parameters of an RSA PIN calculation: exponent, modulus, modulus length
 * and an ICC random value. The setters store the caller's arrays by reference and the getters
 * return those same arrays, so later changes to an array show through.
 */
package sunmi.paylib.adapter.bean;

import java.util.Arrays;

/**
 * RSA Pin Calculation Parameter
 */
public class SPRSAPinKey {

    private static final String TAG = SPRSAPinKey.class.getSimpleName();

    /**
     * Public key exponent set
     */
    private byte[] exponentSP;

    /**
     * Random number to calculate RSA Pin block format 0
     */
    private byte[] iccRandomSP;

    /**
     * RSA Modulus Set
     */
    private byte[] modulusSP;

    /**
     * RSA Modulo Length
     */
    private int modulusLenSP;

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

    public byte[] getModulusSP() {
        return modulusSP;
    }

    public void setModulusSP(byte[] modulusSP) {
        this.modulusSP = modulusSP;
    }

    /**
     * Stored independently of modulusSP; nothing here ties this value to that array's length.
     */
    public int getModulusLenSP() {
        return modulusLenSP;
    }

    public void setModulusLenSP(int modulusLenSP) {
        this.modulusLenSP = modulusLenSP;
    }

    /**
     * Prints each array as decimal byte values via Arrays.toString, or as null for an unset array.
     */
    @Override
    public String toString() {
        return "SPRSAPinKey{" +
                "exponentSP=" + Arrays.toString(exponentSP) +
                ", iccRandomSP=" + Arrays.toString(iccRandomSP) +
                ", modulusSP=" + Arrays.toString(modulusSP) +
                ", modulusLenSP=" + modulusLenSP +
                '}';
    }
}
