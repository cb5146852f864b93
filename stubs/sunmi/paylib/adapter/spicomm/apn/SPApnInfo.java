// Stand-in for the SUNMI pay kernel library (not in the tree): the members the callers use.
package sunmi.paylib.adapter.spicomm.apn;

public class SPApnInfo {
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
