/*
 * Carries the reply to an APDU from SPIPicc.isoCommandByApduSP: the response data bytes plus the
 * two single-byte fields swaSP and swbSP. The data array is kept by reference, not copied.
 */
package br.com.calmeza.picc;

public class SPApduRespInfo {
    public byte[] getGetDataOutSP() {
        return getDataOutSP;
    }

    public void setGetDataOutSP(byte[] getDataOutSP) {
        this.getDataOutSP = getDataOutSP;
    }

    public byte getSwaSP() {
        return swaSP;
    }

    public void setSwaSP(byte swaSP) {
        this.swaSP = swaSP;
    }

    public byte getSwbSP() {
        return swbSP;
    }

    public void setSwbSP(byte swbSP) {
        this.swbSP = swbSP;
    }

    private byte swaSP;

    private byte swbSP;

    private byte[] getDataOutSP;
}
