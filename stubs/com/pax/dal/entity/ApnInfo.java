// Stand-in for the PAX terminal SDK (not served by any registry): the members the callers use.
package com.pax.dal.entity;

public class ApnInfo {
    public ApnInfo() {
    }

    /** An <apn> entry of an apns XML document: its attribute values by name. */
    public ApnInfo(java.util.Map<String, String> attributes) {
        apn = attributes.get("apn");
        proxy = attributes.get("proxy");
        port = attributes.get("port");
        user = attributes.get("user");
        password = attributes.get("password");
        server = attributes.get("server");
        mmsc = attributes.get("mmsc");
        mmsproxy = attributes.get("mmsproxy");
        mmsport = attributes.get("mmsport");
        mcc = attributes.get("mcc");
        mnc = attributes.get("mnc");
        authType = Integer.parseInt(attributes.getOrDefault("authtype", "0"));
        type = attributes.get("type");
        protocol = attributes.get("protocol");
        roamingProtocol = attributes.get("roaming_protocol");
    }

    private String server;

    private String type;

    private String password;

    private String user;

    private String protocol;

    private String proxy;

    private String roamingProtocol;

    private String mmsproxy;

    private String port;

    private String mnc;

    private String mmsc;

    private String mcc;

    private String mmsport;

    private int authType;

    private String apn;

    public String getApn() {
        return apn;
    }

    public int getAuthType() {
        return authType;
    }

    public String getMmsport() {
        return mmsport;
    }

    public String getMcc() {
        return mcc;
    }

    public String getMmsc() {
        return mmsc;
    }

    public String getMnc() {
        return mnc;
    }

    public String getPort() {
        return port;
    }

    public String getMmsproxy() {
        return mmsproxy;
    }

    public String getRoamingProtocol() {
        return roamingProtocol;
    }

    public String getProxy() {
        return proxy;
    }

    public String getProtocol() {
        return protocol;
    }

    public String getUser() {
        return user;
    }

    public String getPassword() {
        return password;
    }

    public String getType() {
        return type;
    }

    public String getServer() {
        return server;
    }
}
