// Stand-in for the PAX terminal SDK (not served by any registry): the members the callers use.
package com.pax.dal.entity;

public class AppNetworkStats {
    private long totalTxBytes;

    private long totalRxBytes;

    private long wifiTxBytes;

    private long wifiRxBytes;

    private long mobileTxBytes;

    private long mobileRxBytes;

    public long getMobileRxBytes() {
        return mobileRxBytes;
    }

    public long getMobileTxBytes() {
        return mobileTxBytes;
    }

    /**
     * This throws here, where the SDK's stats give the app's package name.
     */
    public String getmPackageName() { throw new UnsupportedOperationException("getmPackageName");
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
