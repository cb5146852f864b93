/*
 * Mutable bean for one detected contactless card. It is either built empty and filled through
 * setters, or filled all at once by the four-argument constructor. Arrays are stored and returned
 * by reference, not copied.
 */
package br.com.calmeza.picc;

/**
 * A contactless card found by detectSP: type, CID, other data (ATS/ATQA) and serial number.
 */
public class SPPiccCardInfo {
    private byte cardTypeSP;
    private byte cidSP;
    private byte[] otherSP;
    private byte[] serialInfoSP;

    /**
     * Leaves cardTypeSP and cidSP at 0 and both arrays null; CheckCardListener builds it this way
     * and then sets only the serial.
     */
    public SPPiccCardInfo() {
    }

    public SPPiccCardInfo(byte cardTypeSP, byte cidSP, byte[] otherSP, byte[] serialInfoSP) {
        this.cardTypeSP = cardTypeSP;
        this.cidSP = cidSP;
        this.otherSP = otherSP;
        this.serialInfoSP = serialInfoSP;
    }

    public byte getCardTypeSP() {
        return cardTypeSP;
    }

    public void setCardTypeSP(byte cardTypeSP) {
        this.cardTypeSP = cardTypeSP;
    }

    public byte getCidSP() {
        return cidSP;
    }

    public void setCidSP(byte cidSP) {
        this.cidSP = cidSP;
    }

    public byte[] getOtherSP() {
        return otherSP;
    }

    public void setOtherSP(byte[] otherSP) {
        this.otherSP = otherSP;
    }

    public byte[] getSerialInfoSP() {
        return serialInfoSP;
    }

    public void setSerialInfoSP(byte[] serialInfoSP) {
        this.serialInfoSP = serialInfoSP;
    }
}
