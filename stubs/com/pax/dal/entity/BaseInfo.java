// Stand-in for the PAX terminal SDK (not served by any registry): the members the callers use.
package com.pax.dal.entity;

public class BaseInfo {
    private String mac;

    private String sn;

    private String pn;

    public String getPn() {
        return pn;
    }

    public String getSn() {
        return sn;
    }

    public String getMac() {
        return mac;
    }
}
