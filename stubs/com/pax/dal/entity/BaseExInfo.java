// Stand-in for the PAX terminal SDK (not served by any registry): the members the callers use.
package com.pax.dal.entity;

public class BaseExInfo {
    private String monitorVersion;

    private String exsn;

    private String bootVersion;

    private String sn;

    private String pn;

    private String mac;

    private String fontInfo;

    private String board;

    public String getBoard() {
        return board;
    }

    public String getFontInfo() {
        return fontInfo;
    }

    public String getMac() {
        return mac;
    }

    public String getPn() {
        return pn;
    }

    public String getSn() {
        return sn;
    }

    public String getBootVersion() {
        return bootVersion;
    }

    public String getExsn() {
        return exsn;
    }

    public String getMonitorVersion() {
        return monitorVersion;
    }
}
