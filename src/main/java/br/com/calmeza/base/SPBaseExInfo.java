/*
 * Mutable holder for the device details returned by SPIBase.getBaseExInfoSP: eight String fields,
 * each behind a getter and setter that store and return the value as given, with no validation.
 */
package br.com.calmeza.base;

public class SPBaseExInfo {
    /**
     * Every field starts as null, so any value a producer never sets reads back as null; setters
     * accept null or empty strings, so callers must check before use.
     */
    private String board;
    private String bootVersionSP;
    private String exsnSP;
    private String fontInfoSP;
    private String macSP;
    private String monitorVersionSP;
    private String pnSP;
    private String snSP;


    public String getBoard() {
        return board;
    }

    public void setBoard(String board) {
        this.board = board;
    }

    public String getBootVersionSP() {
        return bootVersionSP;
    }

    public void setBootVersionSP(String bootVersionSP) {
        this.bootVersionSP = bootVersionSP;
    }

    public String getExsnSP() {
        return exsnSP;
    }

    public void setExsnSP(String exsnSP) {
        this.exsnSP = exsnSP;
    }

    public String getFontInfoSP() {
        return fontInfoSP;
    }

    public void setFontInfoSP(String fontInfoSP) {
        this.fontInfoSP = fontInfoSP;
    }

    public String getMacSP() {
        return macSP;
    }

    public void setMacSP(String macSP) {
        this.macSP = macSP;
    }

    public String getMonitorVersionSP() {
        return monitorVersionSP;
    }

    public void setMonitorVersionSP(String monitorVersionSP) {
        this.monitorVersionSP = monitorVersionSP;
    }

    public String getPnSP() {
        return pnSP;
    }

    public void setPnSP(String pnSP) {
        this.pnSP = pnSP;
    }

    public String getSnSP() {
        return snSP;
    }

    public void setSnSP(String snSP) {
        this.snSP = snSP;
    }
}
