/*
 * Plain mutable holder for one APN's settings, with a getter and setter per field and no checks on
 * the values. Unset string fields are null and the auth type is 0. APN.toString reads every field
 * through these getters.
 */
package br.com.brariren.commmanager;

public class ApnInfo {

    private String mApn;

    private String mApnCarrier;

    /**
     * The only int setting; all the other fields are strings.
     */
    private int mAuthtype;

    /**
     * Accessed as setMmsc and getMmsc. The MMS port and proxy fields likewise go by Mmsport and
     * MmsProxy in their accessors, not by their field names.
     */
    private String mMMSCenter;

    private String mMMSPort;

    private String mMMSProxy;

    private String mMcc;

    private String mMnc;

    private String mPassword;

    private String mPort;

    private String mProtocol;

    private String mProxy;

    private String mRoamingProtocol;

    private String mServer;

    private String mType;

    private String mUser;

    public void setApnCarrier(String apnCarrier) {
        mApnCarrier = apnCarrier;
    }

    public String getApnCarrier() {
        return mApnCarrier;
    }

    public void setApn(String apn) {
        mApn = apn;
    }

    public String getApn() {
        return mApn;
    }

    public void setAuthtype(int authtype) {
        mAuthtype = authtype;
    }

    public int getAuthtype() {
        return mAuthtype;
    }

    public void setMcc(String mcc) {
        mMcc = mcc;
    }

    public String getMcc() {
        return mMcc;
    }

    public void setMmsc(String mmsc) {
        mMMSCenter = mmsc;
    }

    public String getMmsc() {
        return mMMSCenter;
    }

    public void setMmsport(String mmsport) {
        mMMSPort = mmsport;
    }

    public String getMmsport() {
        return mMMSPort;
    }

    public void setMmsProxy(String mmsProxy) {
        mMMSProxy = mmsProxy;
    }

    public String getMmsProxy() {
        return mMMSProxy;
    }

    public void setMnc(String mnc) {
        mMnc = mnc;
    }

    public String getMnc() {
        return mMnc;
    }

    public void setPassword(String password) {
        mPassword = password;
    }

    public String getPassword() {
        return mPassword;
    }

    public void setPort(String port) {
        mPort = port;
    }

    public String getPort() {
        return mPort;
    }

    public void setProtocol(String protocol) {
        mProtocol = protocol;
    }

    public String getProtocol() {
        return mProtocol;
    }

    public void setProxy(String proxy) {
        mProxy = proxy;
    }

    public String getProxy() {
        return mProxy;
    }

    /**
     * The parameter name differs from the field. The value is stored as given, null included.
     */
    public void setRoamingProtocol(String roaming_protocol) {
        mRoamingProtocol = roaming_protocol;
    }

    public String getRoamingProtocol() {
        return mRoamingProtocol;
    }

    public void setServer(String server) {
        mServer = server;
    }

    public String getServer() {
        return mServer;
    }

    public void setType(String type) {
        mType = type;
    }

    public String getType() {
        return mType;
    }

    public void setUser(String user) {
        mUser = user;
    }

    public String getUser() {
        return mUser;
    }

}
