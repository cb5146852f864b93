package com.dorvafen.spiralis.picc;

/**
 * A contactless card found by detectSP: card type, CID, serial number (UID) and other data.
 */
public class SPPiccCardInfo {
    private byte cardTypeSP;
    private byte cidSP;
    private byte[] serialInfoSP;
    private byte[] otherSP;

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

    public byte[] getSerialInfoSP() {
        return serialInfoSP;
    }

    public void setSerialInfoSP(byte[] serialInfoSP) {
        this.serialInfoSP = serialInfoSP;
    }

    public byte[] getOtherSP() {
        return otherSP;
    }

    public void setOtherSP(byte[] otherSP) {
        this.otherSP = otherSP;
    }
}
