/*
 * Carries per-package byte counts between processes: received and sent, split into mobile, Wi‑Fi
 * and total. writeToParcel writes six longs and then the package name, and CREATOR reads them back
 * in that same order. CREATOR builds the result on an instance from the protected no-argument
 * constructor, so the write and read lists must change together. The fields are public and also
 * have getters and setters. The copy constructor duplicates all seven values.
 */
package android.app.sunmi;

import android.os.Parcel;
import android.os.Parcelable;

public class SunmiAppNetworkStats implements Parcelable {
    // app流量信息展示类
    public long mobileRxBytes;
    public long mobileTxBytes;
    /**
     * The totals are stored as given; nothing here checks that they equal mobile plus Wi‑Fi, e.g.
     * 300 and 200 with a total of 100 is accepted.
     */
    public long totalRxBytes;
    public long totalTxBytes;
    public long wifiRxBytes;
    public long wifiTxBytes;
    public String packageName;

    public long getMobileRxBytes() {
        return mobileRxBytes;
    }

    public void setMobileRxBytes(long mobileRxBytes) {
        this.mobileRxBytes = mobileRxBytes;
    }

    public long getMobileTxBytes() {
        return mobileTxBytes;
    }

    public void setMobileTxBytes(long mobileTxBytes) {
        this.mobileTxBytes = mobileTxBytes;
    }

    public long getTotalRxBytes() {
        return totalRxBytes;
    }

    public void setTotalRxBytes(long totalRxBytes) {
        this.totalRxBytes = totalRxBytes;
    }

    public long getTotalTxBytes() {
        return totalTxBytes;
    }

    public void setTotalTxBytes(long totalTxBytes) {
        this.totalTxBytes = totalTxBytes;
    }

    public long getWifiRxBytes() {
        return wifiRxBytes;
    }

    public void setWifiRxBytes(long wifiRxBytes) {
        this.wifiRxBytes = wifiRxBytes;
    }

    public long getWifiTxBytes() {
        return wifiTxBytes;
    }

    public void setWifiTxBytes(long wifiTxBytes) {
        this.wifiTxBytes = wifiTxBytes;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * Protected, so code outside this package and its subclasses gets instances only through
     * CREATOR or a subclass.
     */
    protected  SunmiAppNetworkStats() {
    }

    /**
     * Copies field by field, sharing the immutable packageName string. A null argument throws
     * NullPointerException on the first read.
     */
    protected SunmiAppNetworkStats(SunmiAppNetworkStats appNetworkStats) {
        this.mobileRxBytes = appNetworkStats.mobileRxBytes;
        this.mobileTxBytes= appNetworkStats.mobileTxBytes;
        this.totalRxBytes = appNetworkStats.totalRxBytes;
        this.totalTxBytes = appNetworkStats.totalTxBytes;
        this.wifiRxBytes = appNetworkStats.wifiRxBytes;
        this.wifiTxBytes = appNetworkStats.wifiTxBytes;
        this.packageName = appNetworkStats.packageName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is unused. This order (six longs, then the name) is the format that CREATOR reads
     * back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mobileRxBytes);
        dest.writeLong(mobileTxBytes);
        dest.writeLong(totalRxBytes);
        dest.writeLong(totalTxBytes);
        dest.writeLong(wifiRxBytes);
        dest.writeLong(wifiTxBytes);
        dest.writeString(packageName);
    }

    public static final Parcelable.Creator<SunmiAppNetworkStats> CREATOR = new Parcelable.Creator<SunmiAppNetworkStats>() {

        @Override
        public SunmiAppNetworkStats createFromParcel(Parcel source) {
            // Reads the six longs and then the package name, which is null if null was written.
            SunmiAppNetworkStats appNetworkStats = new SunmiAppNetworkStats();
            appNetworkStats.mobileRxBytes = source.readLong();
            appNetworkStats.mobileTxBytes = source.readLong();
            appNetworkStats.totalRxBytes = source.readLong();
            appNetworkStats.totalTxBytes = source.readLong();
            appNetworkStats.wifiRxBytes = source.readLong();
            appNetworkStats.wifiTxBytes = source.readLong();
            appNetworkStats.packageName= source.readString();

            return appNetworkStats;
        }

        @Override
        public SunmiAppNetworkStats[] newArray(int size) {
            return new SunmiAppNetworkStats[size];
        }
    };
}
