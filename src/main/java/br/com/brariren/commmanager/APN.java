/*
 * Wraps an ApnInfo and renders its fields as readable text. toString builds a header line followed
 * by one "Label: value" line per field in a fixed order. It returns null instead of text when no
 * ApnInfo was given.
 */
package br.com.brariren.commmanager;

import android.content.Context;

public class APN {

    private ApnInfo mApnInfo;

    public APN(ApnInfo apnInfo) {
        mApnInfo = apnInfo;
    }

    public ApnInfo getApnInfo() {
        return mApnInfo;
    }

    /**
     * String concatenation turns unset fields into the text "null". The int auth type prints as a
     * number, for example 0 when never set.
     */
    public String toString() {
        if (mApnInfo == null) {
            return null;
        }

        String apnInfos = "APN Carrier Name: " + mApnInfo.getApnCarrier() + "\n";

        apnInfos += "APN: " + mApnInfo.getApn() + "\n";

        apnInfos += "Mobile Country Code: " + mApnInfo.getMcc() + "\n";

        apnInfos += "Mobile Network Code: " + mApnInfo.getMnc() + "\n";

        apnInfos += "APN Port: " + mApnInfo.getPort() + "\n";

        apnInfos += "APN User: " + mApnInfo.getUser() + "\n";

        apnInfos += "APN Password: " + mApnInfo.getPassword() + "\n";

        apnInfos += "APN Type: " + mApnInfo.getType() + "\n";

        apnInfos += "Protocol: " + mApnInfo.getProtocol() + "\n";

        apnInfos += "Roaming Protocol: " + mApnInfo.getRoamingProtocol() + "\n";

        apnInfos += "Auth Type: " + mApnInfo.getAuthtype() + "\n";

        apnInfos += "APN Server: " + mApnInfo.getServer() + "\n";

        apnInfos += "Server Proxy: " + mApnInfo.getProxy() + "\n";

        apnInfos += "MMC Proxy Server: " + mApnInfo.getMmsProxy() + "\n";

        apnInfos += "MMC Port Number: " + mApnInfo.getMmsport() + "\n";

        apnInfos += "MMS Center Code: " + mApnInfo.getMmsc() + "\n";

        String result = "APN informations:\n";
        result += apnInfos;

        return result;
    }

    byte[] getApnByte(Context context) {
        return null;
    }
}
