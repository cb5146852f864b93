// Stand-in for the PAX terminal SDK (not served by any registry): the members the callers use.
package com.pax.dal.entity;

public class ApnInfo {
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
