/*
 * Mutable holder for extended device information strings, filled through setters and read back
 * through matching getters, with no validation or conversion.
 */
package br.com.brariren.base;

public class BaseExInfo {
    private String pcbVersion;
    private String exSn;
    private String btMac;
    private String sn;
    private String bootVersion;
    private String monitorVersion;
    private String pn;
    private String fontInfo;

    /**
     * Leaves all eight fields null until their setters are called.
     */
    public BaseExInfo() {
    }

    /**
     * setBoard and getBoard store and return the pcbVersion field, so the accessor name differs
     * from the field it uses.
     */
    public void setBoard(String pcbVersion) {
        this.pcbVersion = pcbVersion;
    }

    public String getBoard() {
        return pcbVersion;
    }

    /**
     * setExsn and getExsn map to the exSn field.
     */
    public void setExsn(String exSn) {
        this.exSn = exSn;
    }

    public String getExsn() {
        return exSn;
    }

    /**
     * setMac and getMac map to the btMac field.
     */
    public void setMac(String btMac) {
        this.btMac = btMac;
    }

    public String getMac() {
        return btMac;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getSn() {
        return sn;
    }

    public void setBootVersion(String bootVersion) {
        this.bootVersion = bootVersion;
    }

    public String getBootVersion() {
        return bootVersion;
    }

    public void setMonitorVersion(String monitorVersion) {
        this.monitorVersion = monitorVersion;
    }

    public String getMonitorVersion() {
        return monitorVersion;
    }

    public void setPn(String pn) {
        this.pn = pn;
    }

    public String getPn() {
        return pn;
    }

    public void setFontInfo(String fontInfo) {
        this.fontInfo = fontInfo;
    }

    public String getFontInfo() {
        return fontInfo;
    }
}
