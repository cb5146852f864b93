/*
 * Carries the LAN proxy settings for setLanProxyInfoSP: host, port, PAC value, exclusion list and
 * an int type.
 */
package br.com.calmeza.commmanager;

public class SPLanProxyInfo {
    private String exclusionListSP;
    private String hostSP;
    private String pacSP;
    /**
     * The port is kept as a String, so no numeric range check happens here; like the other strings
     * it starts null, while typeSP starts at 0.
     */
    private String portSP;
    private int typeSP;

    public String getExclusionListSP() {
        return exclusionListSP;
    }

    public void setExclusionListSP(String exclusionListSP) {
        this.exclusionListSP = exclusionListSP;
    }

    public String getHostSP() {
        return hostSP;
    }

    public void setHostSP(String hostSP) {
        this.hostSP = hostSP;
    }

    public String getPacSP() {
        return pacSP;
    }

    public void setPacSP(String pacSP) {
        this.pacSP = pacSP;
    }

    public String getPortSP() {
        return portSP;
    }

    public void setPortSP(String portSP) {
        this.portSP = portSP;
    }

    public int getTypeSP() {
        return typeSP;
    }

    public void setTypeSP(int typeSP) {
        this.typeSP = typeSP;
    }
}
