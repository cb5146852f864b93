/*
 * Carries one app's traffic counters, split into received and sent for mobile, Wi-Fi and total,
 * plus the package name. DeviceInfoImpl fills it, and toString prints every field for logging.
 */
package com.dorvafen.spiralis.deviceinfo;

/**
 * @description 指定应用网络流量统计
 */
public class AppNetworkStatsSP {
    /**
     * As DeviceInfoImpl fills them, the mobile counters are read without a package uid, while the
     * totals are read per uid.
     */
    private long mobileRxBytes;
    private long mobileTxBytes;
    /**
     * Echoes the name the caller passed in, not one read back from the package manager.
     */
    private String packageName;
    private long totalRxBytes;
    private long totalTxBytes;
    /**
     * DeviceInfoImpl derives these as total minus mobile; for example, a total of 1000 and mobile
     * of 300 give 700.
     */
    private long wifiRxBytes;
    private long wifiTxBytes;

    public long getMobileRxBytes() {
        return mobileRxBytes;
    }

    public long getMobileTxBytes() {
        return mobileTxBytes;
    }

    public String getPackageName() {
        return packageName;
    }

    public long getTotalRxBytes() {
        return totalRxBytes;
    }

    public long getTotalTxBytes() {
        return totalTxBytes;
    }

    public long getWifiRxBytes() {
        return wifiRxBytes;
    }

    public long getWifiTxBytes() {
        return wifiTxBytes;
    }

    public void setMobileRxBytes(long mobileRxBytes) {
        this.mobileRxBytes = mobileRxBytes;
    }

    public void setMobileTxBytes(long mobileTxBytes) {
        this.mobileTxBytes = mobileTxBytes;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setTotalRxBytes(long totalRxBytes) {
        this.totalRxBytes = totalRxBytes;
    }

    public void setTotalTxBytes(long totalTxBytes) {
        this.totalTxBytes = totalTxBytes;
    }

    public void setWifiRxBytes(long wifiRxBytes) {
        this.wifiRxBytes = wifiRxBytes;
    }

    public void setWifiTxBytes(long wifiTxBytes) {
        this.wifiTxBytes = wifiTxBytes;
    }

    @Override
    public String toString() {
        return "AppNetworkStatsSP{" +
                "mobileRxBytes=" + mobileRxBytes +
                ", mobileTxBytes=" + mobileTxBytes +
                ", packageName='" + packageName + '\'' +
                ", totalRxBytes=" + totalRxBytes +
                ", totalTxBytes=" + totalTxBytes +
                ", wifiRxBytes=" + wifiRxBytes +
                ", wifiTxBytes=" + wifiTxBytes +
                '}';
    }
}
