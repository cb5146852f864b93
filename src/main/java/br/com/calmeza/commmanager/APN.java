/*
 * Wraps an SPApnInfo and renders it as an Android APN XML document: getApnByte reads the SIM
 * operator through TelephonyManager to fill mcc and mnc, escapes the text fields, and returns the
 * XML as bytes; toString gives a short carrier and APN label.
 */
package br.com.calmeza.commmanager;

import android.content.Context;
import android.telephony.TelephonyManager;

public class APN {
    /**
     * Set once in the constructor and handed out as the same reference by getApnInfoSP, so changes
     * made through that getter show up in later getApnByte output.
     */
    private final SPApnInfo SPApnInfo;

    public APN(SPApnInfo apnInfo) {
        this.SPApnInfo = apnInfo;
    }

    public br.com.calmeza.commmanager.SPApnInfo getApnInfoSP() {
        return SPApnInfo;
    }

    // Escapa caracteres especiais para uso em valores de atributos XML
    private static String escapeXml(Object value) {
        // The ampersand is replaced first; if it were replaced later it would re-escape the
        // entities just written, turning < into &amp;lt;. String.valueOf writes a null field as
        // the text null.
        return String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }

    public byte[] getApnByte(Context context) {
        String numerooperadora = "";
        TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService(Context.
                TELEPHONY_SERVICE));
        if (telephonyManager != null) {
            // getSimOperator yields the MCC followed by the MNC, so 72405 gives mcc 724 and mnc
            // 05; without the telephony service the string stays empty and both attributes are
            // written empty.
            numerooperadora = telephonyManager.getSimOperator();
        }

        // Attribute values are escaped so that a quote or an ampersand in a field keeps the XML
        // well formed. For example, a&b is written as a&amp;b.
        String xmlBuilder = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
                + "<apns version=\"8\">\n"
                + "<apn carrier=\"" + escapeXml(SPApnInfo.getApnCarrierSP()) + "\"\n"
                + "apn=\"" + escapeXml(SPApnInfo.getApnSP()) + "\"\n"
                + "proxy=\"" + escapeXml(SPApnInfo.getProxySP()) + "\"\n"
                + "port=\"" + escapeXml(SPApnInfo.getPortSP()) + "\"\n"
                + "user=\"" + escapeXml(SPApnInfo.getUserSP()) + "\"\n"
                + "password=\"" + escapeXml(SPApnInfo.getPasswordSP()) + "\"\n"
                + "server=\"" + escapeXml(SPApnInfo.getServerSP()) + "\"\n"
                + "mmsc=\"" + escapeXml(SPApnInfo.getMmscSP()) + "\"\n"
                + "mmsproxy=\"" + escapeXml(SPApnInfo.getMmsProxySP()) + "\"\n"
                + "mmsport=\"" + escapeXml(SPApnInfo.getMmsportSP()) + "\"\n"
                + "mcc=\"" + ((numerooperadora.length() > 0) ? numerooperadora.substring(0, 3) : "") + "\"\n"
                + "mnc=\"" + ((numerooperadora.length() > 0) ? numerooperadora.substring(3) : "") + "\"\n"
                + "authtype=\"" + SPApnInfo.getAuthtypeSP() + "\"\n"
                + "type=\"" + escapeXml(SPApnInfo.getTypeSP()) + "\"\n"
                + "protocol=\"" + escapeXml(SPApnInfo.getProtocolSP()) + "\"\n"
                + "roaming_protocol=\"" + escapeXml(SPApnInfo.getRoamingProtocolSP()) + "\"\n"
                + "/>\n"
                + "</apns>";
        return xmlBuilder.getBytes();
    }

    @Override
    public String toString() {
        return "APN Name:" + SPApnInfo.getApnCarrierSP() + "===== APN: " + SPApnInfo.getApnSP();
    }
}
