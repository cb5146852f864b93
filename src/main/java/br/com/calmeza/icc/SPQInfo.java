/*
 * Pairs the two byte arrays q1SP and q2SP returned by the AT88SC153 and AT88SC1608 cryptoF2
 * methods.
 */
package br.com.calmeza.icc;

public class SPQInfo {
    private byte[] q1SP;
    private byte[] q2SP;

    public byte[] getQ1SP() {
        return q1SP;
    }

    public void setQ1SP(byte[] q1SP) {
        this.q1SP = q1SP;
    }

    public byte[] getQ2SP() {
        return q2SP;
    }

    public void setQ2SP(byte[] q2SP) {
        this.q2SP = q2SP;
    }
}
