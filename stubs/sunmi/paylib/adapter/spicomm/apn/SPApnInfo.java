// Stand-in for the SUNMI pay kernel library (not in the tree): the members the callers use.
package sunmi.paylib.adapter.spicomm.apn;

public class SPApnInfo {
    public SPApnInfo() {
    }

    /** An APN record of the terminal's settings (the network manager's JSON). */
    public SPApnInfo(org.json.JSONObject record) {
        apnIdSP = record.optString("_id");
        apnCarrierSP = record.optString("name");
        apnSP = record.optString("apn");
        proxySP = record.optString("proxy");
        portSP = record.optString("port");
        userSP = record.optString("user");
        passwordSP = record.optString("password");
        serverSP = record.optString("server");
        mmscSP = record.optString("mmsc");
        mmsProxySP = record.optString("mmsproxy");
        mmsportSP = record.optString("mmsport");
        mccSP = record.optString("mcc");
        mncSP = record.optString("mnc");
        typeSP = record.optString("type");
        protocolSP = record.optString("protocol");
        roamingProtocolSP = record.optString("roaming_protocol");
        authtypeSP = record.optInt("authtype");
    }
    private String apnIdSP;

    private String serverSP;

    private String typeSP;

    private String passwordSP;

    private String userSP;

    private String apnCarrierSP;

    private String protocolSP;

    private String proxySP;

    private String roamingProtocolSP;

    private String mmsProxySP;

    private String portSP;

    private String mncSP;

    private String mmscSP;

    private String mccSP;

    private String mmsportSP;

    private int authtypeSP;

    private String apnSP;

    public String getApnSP() {
        return apnSP;
    }

    public int getAuthtypeSP() {
        return authtypeSP;
    }

    public String getMmsportSP() {
        return mmsportSP;
    }

    public String getMccSP() {
        return mccSP;
    }

    public String getMmscSP() {
        return mmscSP;
    }

    public String getMncSP() {
        return mncSP;
    }

    public String getPortSP() {
        return portSP;
    }

    public String getMmsProxySP() {
        return mmsProxySP;
    }

    public String getRoamingProtocolSP() {
        return roamingProtocolSP;
    }

    public String getProxySP() {
        return proxySP;
    }

    public String getProtocolSP() {
        return protocolSP;
    }

    public String getApnCarrierSP() {
        return apnCarrierSP;
    }

    public String getUserSP() {
        return userSP;
    }

    public String getPasswordSP() {
        return passwordSP;
    }

    public String getTypeSP() {
        return typeSP;
    }

    public String getServerSP() {
        return serverSP;
    }

    public String getApnIdSP() {
        return apnIdSP;
    }
}
