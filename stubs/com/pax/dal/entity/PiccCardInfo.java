// Stand-in for the PAX terminal SDK (not served by any registry): the members the callers use.
package com.pax.dal.entity;

public class PiccCardInfo {

    public PiccCardInfo(byte cardType, byte cID, byte[] serialInfo, byte[] other) {
        this.cardType = cardType;
        this.cID = cID;
        this.serialInfo = serialInfo;
        this.other = other;
    }

    private byte[] other;

    private byte[] serialInfo;

    private byte cID;

    private byte cardType;

    public byte getCardType() {
        return cardType;
    }

    public byte getCID() {
        return cID;
    }

    public byte[] getSerialInfo() {
        return serialInfo;
    }

    public byte[] getOther() {
        return other;
    }
}
