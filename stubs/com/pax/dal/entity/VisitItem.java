// Stand-in for the PAX terminal SDK (not served by any registry): the members the callers use.
package com.pax.dal.entity;

public class VisitItem {
    private int count;

    private String pkgName;

    private String ipAddr;

    public String getIpAddr() {
        return ipAddr;
    }

    public String getPkgName() {
        return pkgName;
    }

    public int getCount() {
        return count;
    }
}
