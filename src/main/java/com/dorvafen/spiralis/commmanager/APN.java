/*
 * Wraps one SPApnInfo and renders it as an apns XML document holding a single apn element. Its
 * attributes follow APNUtils.PROJECTION order, except that _id is left out and the carrier field
 * takes the place of name. getApnByte fills mcc and mnc from the live SIM operator rather than
 * from the stored mcc and mnc fields.
 */
package com.dorvafen.spiralis.commmanager;

import android.content.Context;
import android.telephony.TelephonyManager;

public class APN {

    private final SPApnInfo SPApnInfo;

    public APN(SPApnInfo spApnInfo) {
        this.SPApnInfo = spApnInfo;
    }

    /**
     * 获取APN字节码
     */
    public byte[] getApnByte(Context context) {
        String info = "";
        TelephonyManager phone = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String SimOperator = "";
        // Without a TelephonyManager the operator string stays empty, and so do mcc and mnc.
        if (phone != null) {
            SimOperator = phone.getSimOperator();
        }

        // The first three operator characters become mcc and the rest mnc: "12345" gives mcc "123"
        // and mnc "45". Field values are concatenated as they are, so a null getter result appears
        // as the text null.
        info = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
                "<apns version=\"8\">\n" +
                "<apn carrier=\"" + SPApnInfo.getApnCarrierSP() + "\"\n" +
                "apn=\"" + SPApnInfo.getApnSP() + "\"\n" +
                "proxy=\"" + SPApnInfo.getProxySP() + "\"\n" +
                "port=\"" + SPApnInfo.getPortSP() + "\"\n" +
                "user=\"" + SPApnInfo.getUserSP() + "\"\n" +
                "password=\"" + SPApnInfo.getPasswordSP() + "\"\n" +
                "server=\"" + SPApnInfo.getServerSP() + "\"\n" +
                "mmsc=\"" + SPApnInfo.getMmscSP() + "\"\n" +
                "mmsproxy=\"" + SPApnInfo.getMmsProxySP() + "\"\n" +
                "mmsport=\"" + SPApnInfo.getMmsportSP() + "\"\n" +
                "mcc=\"" + (SimOperator.length() > 0 ? SimOperator.substring(0, 3) : "") + "\"\n" +
                "mnc=\"" + (SimOperator.length() > 0 ? SimOperator.substring(3) : "") + "\"\n" +
                "authtype=\"" + SPApnInfo.getAuthtypeSP() + "\"\n" +
                "type=\"" + SPApnInfo.getTypeSP() + "\"\n" +
                "protocol=\"" + SPApnInfo.getProtocolSP() + "\"\n" +
                "roaming_protocol=\"" + SPApnInfo.getRoamingProtocolSP() + "\"\n" +
                "/>\n" +
                "</apns>";
        // Encoded with the platform default charset.
        return info.getBytes();
    }

    public SPApnInfo getApnInfoSP() {
        return SPApnInfo;
    }

    @Override
    public String toString() {
        return "APN Name:" + SPApnInfo.getApnCarrierSP() + "===== APN: " + SPApnInfo.getApnSP();
    }

}
