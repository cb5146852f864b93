/*
 * Parameter holder read by SPIIcc.readParamSP and passed to setParamSP. The reservedSP array is
 * kept by reference, and the two byte fields stay 0 until set.
 */
package br.com.calmeza.icc;

public class SPIccPara {
    private byte[] reservedSP;
    private byte apdu_format_valSP;
    private byte apdu_format_wSP;

    public byte[] getReservedSP() {
        return reservedSP;
    }

    public void setReservedSP(byte[] reservedSP) {
        this.reservedSP = reservedSP;
    }

    public byte getApdu_format_valSP() {
        return apdu_format_valSP;
    }

    public void setApdu_format_valSP(byte apdu_format_valSP) {
        this.apdu_format_valSP = apdu_format_valSP;
    }

    public byte getApdu_format_wSP() {
        return apdu_format_wSP;
    }

    public void setApdu_format_wSP(byte apdu_format_wSP) {
        this.apdu_format_wSP = apdu_format_wSP;
    }
}
