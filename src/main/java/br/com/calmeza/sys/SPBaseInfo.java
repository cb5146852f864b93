package br.com.calmeza.sys;

/**
 * The base connection and device information
 */
public class SPBaseInfo {

    /**
     * All three fields start as null, and every getter returns null until its setter has been
     * called.
     */
    private String macSP;
    private String snSP;
    private String pnSP;

    /**
     * @return the mac address
     */
    public String getMacSP() {
        return macSP;
    }

    /**
     * @return the sn
     */
    public String getSnSP() {
        return snSP;
    }

    /**
     * @return the pn
     */
    public String getPnSP() {
        return pnSP;
    }

    /**
     * @param macSP the mac address
     */
    public void setMacSP(String macSP) {
        this.macSP = macSP;
    }

    /**
     * @param snSP the sn
     */
    public void setSnSP(String snSP) {
        this.snSP = snSP;
    }

    /**
     * @param pnSP the pn
     */
    public void setPnSP(String pnSP) {
        this.pnSP = pnSP;
    }
}
