/*
 * Holds per-package traffic counters (transmitted and received, split into Wi-Fi, mobile and
 * total), as returned by ISys.getAppNetworkStats. Only the package name is set at construction.
 * Each counter stays null until its setter is called, and toString renders the whole set as
 * labelled lines.
 */
package br.com.brariren.sys;

public class AppNetworkStats {

    /**
     * Boxed Long rather than long, so an unset counter is null instead of zero.
     */
    private Long wifitx;
    private Long wifirx;
    private Long mobiletx;
    private Long mobilerx;
    private Long totaltx;
    private Long totalrx;
    private String name;

    public AppNetworkStats(String name) {
        this.name = name;
    }

    /**
     * Returns the constructor's name; with no setter it stays fixed for the instance.
     */
    public String getPackageName() {
        return name;
    }

    public Long getWifiTX() {
        return wifitx;
    }

    public Long getWifiRX() {
        return wifirx;
    }

    public Long getMobileTX() {
        return mobiletx;
    }

    public Long getMobileRX() {
        return mobilerx;
    }

    public Long getTotalTX() {
        return totaltx;
    }

    public Long getTotalRX() {
        return totalrx;
    }

    public void setWifiTX(Long wifitx) {
        this.wifitx = wifitx;
    }

    public void setWifiRX(Long wifirx) {
        this.wifirx = wifirx;
    }

    public void setMobileTX(Long mobiletx) {
        this.mobiletx = mobiletx;
    }

    public void setMobileRX(Long mobilerx) {
        this.mobilerx = mobilerx;
    }

    public void setTotalTX(Long totaltx) {
        this.totaltx = totaltx;
    }

    public void setTotalRX(Long totalrx) {
        this.totalrx = totalrx;
    }

    @Override
    public String toString() {
        // Concatenation prints an unset counter as null, e.g. "WifiTX: null", rather than
        // throwing.
        String packagename = "PackageName: " + name + "\n";
        String wifitxString = "WifiTX: " + wifitx + "\n";
        String wifirxString = "WifiRX: " + wifirx + "\n";
        String mobiletxString = "MobileTX: " + mobiletx + "\n";
        String mobilerxString = "MobileRX: " + mobilerx + "\n";
        String totaltxString = "TotalTX: " + totaltx + "\n";
        String totalrxString = "TotalRX: " + totalrx + "\n";
        String appNetStats = "AppNetworkStats:\n";

        return appNetStats + packagename + wifitxString + wifirxString + mobiletxString + mobilerxString +
                totaltxString + totalrxString;
    }
}
