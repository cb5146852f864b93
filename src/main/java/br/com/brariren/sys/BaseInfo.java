/*
 * Mutable bean with one getter and setter per identity field. All fields start null and the
 * setters store values unchecked, so callers must fill them before reading.
 */
package br.com.brariren.sys;

/**
 * Identity of the cradle (base): serial number, MAC address and part number.
 */
public class BaseInfo {
    private String sn;
    private String mac;
    private String pn;

    public BaseInfo() {
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getPn() {
        return pn;
    }

    public void setPn(String pn) {
        this.pn = pn;
    }

}
