// Stand-in for the SUNMI terminal SDK (not served by any registry): an APDU to send to a card.
package com.sunmi.pay.hardware.aidlv2.bean;

public class ApduSendV2 {
    public byte[] command;
    public short lc;
    public byte[] dataIn;
    public short le;
}
