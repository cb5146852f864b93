// Stand-in for the SUNMI terminal SDK (not served by any registry): the members the callers use.
package com.sunmi.tmsmaster.aidl.softwaremanager;

/**
 * Nothing here sets the fields, so getters give 0 or null; the SDK's parcelled objects carry
 * counts.
 */
public class AppNetworkStats {
    private long totalTxBytes;

    private long totalRxBytes;

    private long wifiTxBytes;

    private long wifiRxBytes;

    private String packageName;

    private long mobileTxBytes;

    private long mobileRxBytes;

    public long getMobileRxBytes() {
        return mobileRxBytes;
    }

    public long getMobileTxBytes() {
        return mobileTxBytes;
    }

    public String getPackageName() {
        return packageName;
    }

    public long getWifiRxBytes() {
        return wifiRxBytes;
    }

    public long getWifiTxBytes() {
        return wifiTxBytes;
    }

    public long getTotalRxBytes() {
        return totalRxBytes;
    }

    public long getTotalTxBytes() {
        return totalTxBytes;
    }
}
