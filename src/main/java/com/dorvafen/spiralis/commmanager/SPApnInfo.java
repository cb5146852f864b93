/*
 * Plain value holder for one access point entry, with a private field and a getter and setter for
 * each setting. There are no checks, defaults or conversions, so whatever is set comes back
 * unchanged. Every setting except the authentication type is text, which keeps values exactly as
 * they were read.
 */
package com.dorvafen.spiralis.commmanager;

/**
 * One APN entry of the telephony provider, as APNUtils reads and writes it.
 */
public class SPApnInfo {
    private String apnCarrierSP;
    private String apnSP;
    private String proxySP;
    /**
     * The port is kept as text, so an empty value passes through unchanged, and a number must be
     * parsed by the caller.
     */
    private String portSP;
    private String userSP;
    private String passwordSP;
    private String serverSP;
    private String mmscSP;
    private String mmsProxySP;
    /**
     * The MMS port is text for the same reason as the port above.
     */
    private String mmsportSP;
    /**
     * Country and network codes stay strings, which keeps leading zeros: an MNC of 05 would become
     * 5 as an int.
     */
    private String mccSP;
    private String mncSP;
    /**
     * The type is one string, and any list of types inside it is neither split nor checked here.
     */
    private String typeSP;
    /**
     * The only numeric field. It reads 0 until set, while every text field reads null.
     */
    private int authtypeSP;
    private String protocolSP;
    private String roamingProtocolSP;

    public String getApnCarrierSP() {
        return apnCarrierSP;
    }

    public void setApnCarrierSP(String apnCarrierSP) {
        this.apnCarrierSP = apnCarrierSP;
    }

    public String getApnSP() {
        return apnSP;
    }

    public void setApnSP(String apnSP) {
        this.apnSP = apnSP;
    }

    public String getProxySP() {
        return proxySP;
    }

    public void setProxySP(String proxySP) {
        this.proxySP = proxySP;
    }

    public String getPortSP() {
        return portSP;
    }

    public void setPortSP(String portSP) {
        this.portSP = portSP;
    }

    public String getUserSP() {
        return userSP;
    }

    public void setUserSP(String userSP) {
        this.userSP = userSP;
    }

    public String getPasswordSP() {
        return passwordSP;
    }

    public void setPasswordSP(String passwordSP) {
        this.passwordSP = passwordSP;
    }

    public String getServerSP() {
        return serverSP;
    }

    public void setServerSP(String serverSP) {
        this.serverSP = serverSP;
    }

    public String getMmscSP() {
        return mmscSP;
    }

    public void setMmscSP(String mmscSP) {
        this.mmscSP = mmscSP;
    }

    public String getMmsProxySP() {
        return mmsProxySP;
    }

    public void setMmsProxySP(String mmsProxySP) {
        this.mmsProxySP = mmsProxySP;
    }

    public String getMmsportSP() {
        return mmsportSP;
    }

    public void setMmsportSP(String mmsportSP) {
        this.mmsportSP = mmsportSP;
    }

    public String getMccSP() {
        return mccSP;
    }

    public void setMccSP(String mccSP) {
        this.mccSP = mccSP;
    }

    public String getMncSP() {
        return mncSP;
    }

    public void setMncSP(String mncSP) {
        this.mncSP = mncSP;
    }

    public String getTypeSP() {
        return typeSP;
    }

    public void setTypeSP(String typeSP) {
        this.typeSP = typeSP;
    }

    public int getAuthtypeSP() {
        return authtypeSP;
    }

    public void setAuthtypeSP(int authtypeSP) {
        this.authtypeSP = authtypeSP;
    }

    public String getProtocolSP() {
        return protocolSP;
    }

    public void setProtocolSP(String protocolSP) {
        this.protocolSP = protocolSP;
    }

    public String getRoamingProtocolSP() {
        return roamingProtocolSP;
    }

    public void setRoamingProtocolSP(String roamingProtocolSP) {
        this.roamingProtocolSP = roamingProtocolSP;
    }
}
