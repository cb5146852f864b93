/*
 * Mutable holder for three device identifiers: serial number, WLAN MAC address and product model.
 * Each field stays null until its setter is called.
 */
package com.dorvafen.spiralis.sys;

/**
 * 基本信息
 */

public class SPBaseInfo {

    private String snSP;		// 机器 SN 号码
    private String macSP;		// WLAN MAC地址
    private String pnSP;		// 产品型号

    public String getMacSP() {
        return macSP;
    }

    public String getPnSP() {
        return pnSP;
    }

    public String getSnSP() {
        return snSP;
    }

    public void setMacSP(String macSP) {
        this.macSP = macSP;
    }

    public void setPnSP(String pnSP) {
        this.pnSP = pnSP;
    }

    public void setSnSP(String snSP) {
        this.snSP = snSP;
    }
}
