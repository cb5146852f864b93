/*
 * Mutable holder of eight string properties, returned by SPIBase.getBaseExInfoSP and filled
 * through its setters.
 */
package com.dorvafen.spiralis.base;

public class SPBaseExInfo {

    /**
     * Every field stays null until its setter runs, and setters store the value as given with no
     * checks.
     */
    private String board;
    private String monitorVersionSP;
    private String bootVersionSP;
    private String fontInfoSP;
    private String snSP;
    private String macSP;
    private String pnSP;
    private String exsnSP;

    /**
     * No defaults are applied, so callers must handle null for any property the producer left
     * unset.
     */
    public String getBoard() {
        return board;
    }

    public String getMonitorVersionSP() {
        return monitorVersionSP;
    }

    public String getBootVersionSP() {
        return bootVersionSP;
    }

    public String getFontInfoSP() {
        return fontInfoSP;
    }

    public String getSnSP() {
        return snSP;
    }

    public String getMacSP() {
        return macSP;
    }

    public String getPnSP() {
        return pnSP;
    }

    public String getExsnSP() {
        return exsnSP;
    }

    /**
     * Setters can be called in any order and repeatedly; the last value written wins.
     */
    public void setBoard(String board) {
        this.board = board;
    }

    public void setMonitorVersionSP(String monitorVersionSP) {
        this.monitorVersionSP = monitorVersionSP;
    }

    public void setBootVersionSP(String bootVersionSP) {
        this.bootVersionSP = bootVersionSP;
    }

    public void setFontInfoSP(String fontInfoSP) {
        this.fontInfoSP = fontInfoSP;
    }

    public void setSnSP(String snSP) {
        this.snSP = snSP;
    }

    public void setMacSP(String macSP) {
        this.macSP = macSP;
    }

    public void setPnSP(String pnSP) {
        this.pnSP = pnSP;
    }

    public void setExsnSP(String exsnSP) {
        this.exsnSP = exsnSP;
    }
}
