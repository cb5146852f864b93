// Stand-in for the SUNMI terminal SDK (not served by any registry): a card's answer to an APDU.
package com.sunmi.pay.hardware.aidlv2.bean;

public class ApduRecvV2 {
    public byte[] outData;
    public byte swa;
    public byte swb;
}
