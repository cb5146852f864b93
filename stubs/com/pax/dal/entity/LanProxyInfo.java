// Stand-in for the PAX terminal SDK (not served by any registry): the members the callers use.
package com.pax.dal.entity;

public class LanProxyInfo {

    private String port;

    public void setPort(String port) {
        this.port = port;
    }

    private String exclusionList;

    public void setExclusionList(String exclusionList) {
        this.exclusionList = exclusionList;
    }

    private String host;

    public void setHost(String host) {
        this.host = host;
    }

    private String pac;

    public void setPac(String pac) {
        this.pac = pac;
    }

    private int type;

    public void setType(int type) {
        this.type = type;
    }
}
