// Stand-in for the SUNMI terminal SDK (not served by any registry): the members the callers use.
package com.sunmi.tmsmaster.aidl.networkmanager;

public class APNConfigInfo {

    private String name;

    public void setName(String name) {
        this.name = name;
    }

    private String apn;

    public void setApn(String apn) {
        this.apn = apn;
    }

    private String user;

    public void setUser(String user) {
        this.user = user;
    }

    private String password;

    public void setPassword(String password) {
        this.password = password;
    }

    private String authtype;

    public void setAuthtype(String authtype) {
        this.authtype = authtype;
    }

    private String mnc;

    public void setMnc(String mnc) {
        this.mnc = mnc;
    }

    private String mcc;

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public String getMnc() {
        return mnc;
    }

    private String mmsport;

    public void setMmsport(String mmsport) {
        this.mmsport = mmsport;
    }

    private String mmsc;

    public void setMmsc(String mmsc) {
        this.mmsc = mmsc;
    }

    private String port;

    public void setPort(String port) {
        this.port = port;
    }

    private String mmsproxy;

    public void setMmsproxy(String mmsproxy) {
        this.mmsproxy = mmsproxy;
    }

    private String roaming_protocol;

    public void setRoaming_protocol(String roaming_protocol) {
        this.roaming_protocol = roaming_protocol;
    }

    private String proxy;

    public void setProxy(String proxy) {
        this.proxy = proxy;
    }

    private String protocol;

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    private String type;

    public void setType(String type) {
        this.type = type;
    }

    private String server;

    public void setServer(String server) {
        this.server = server;
    }

    public String getApn() {
        return apn;
    }

    private String numeric;

    public void setNumeric(String numeric) {
        this.numeric = numeric;
    }

    private String _id;

    public void set_id(String id) {
        this._id = id;
    }

    /** The settings' APN record: the JSON the service hands out for an APN, unset fields empty (the id is the record's when set). */
    org.json.JSONObject toRecord(String id) throws org.json.JSONException {
        String[] keys = {"_id", "name", "apn", "proxy", "port", "user", "server", "password", "mmsc", "mmsproxy", "mmsport",
                "mcc", "mnc", "numeric", "type", "protocol", "roaming_protocol", "authtype"};
        String[] values = {_id != null ? _id : id, name, apn, proxy, port, user, server, password, mmsc, mmsproxy, mmsport,
                mcc, mnc, numeric, type, protocol, roaming_protocol, authtype};
        org.json.JSONObject record = new org.json.JSONObject();
        for (int i = 0; i < keys.length; i++) {
            record.put(keys[i], values[i] == null ? "" : values[i]);
        }
        return record;
    }
}
