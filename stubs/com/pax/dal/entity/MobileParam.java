// Stand-in for the PAX terminal SDK (not served by any registry): the members the callers use.
package com.pax.dal.entity;

public class MobileParam {

    private String apn;

    public void setApn(String apn) {
        this.apn = apn;
    }

    private String password;

    public void setPassword(String password) {
        this.password = password;
    }

    private String username;

    public void setUsername(String username) {
        this.username = username;
    }
}
