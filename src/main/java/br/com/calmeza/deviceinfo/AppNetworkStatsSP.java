/*
 * Mutable holder for one package's network byte counts, filled through setters and returned from
 * SPIDeviceInfo.getAppNetworkStatsSP. Every counter starts at -1, so a fresh instance reads -1,
 * not 0, for any value never set. The package name starts as a non-null string. Setters store
 * values as given, with no checks.
 */
package br.com.calmeza.deviceinfo;

/**
     * Application network usage statistics.
     * <p>
     * Helper class to flat the response when getting information by
     * application identifier.
     * */
    public class AppNetworkStatsSP {
        private String packageName = "";
        private long wifiTxBytes = -1;
        private long wifiRxBytes = -1;
        private long mobileTxBytes = -1;
        private long mobileRxBytes = -1;
        /**
         * Totals are plain fields, not computed from the Wi-Fi and mobile counters, so a producer
         * must set them itself; e.g. setting wifiTxBytes to 100 and mobileTxBytes to 50 leaves
         * totalTxBytes at -1.
         */
        private long totalTxBytes = -1;
        private long totalRxBytes = -1;

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public long getWifiTxBytes() {
            return wifiTxBytes;
        }

        public void setWifiTxBytes(long wifiTxBytes) {
            this.wifiTxBytes = wifiTxBytes;
        }

        public long getWifiRxBytes() {
            return wifiRxBytes;
        }

        public void setWifiRxBytes(long wifiRxBytes) {
            this.wifiRxBytes = wifiRxBytes;
        }

        public long getMobileTxBytes() {
            return mobileTxBytes;
        }

        public void setMobileTxBytes(long mobileTxBytes) {
            this.mobileTxBytes = mobileTxBytes;
        }

        public long getMobileRxBytes() {
            return mobileRxBytes;
        }

        public void setMobileRxBytes(long mobileRxBytes) {
            this.mobileRxBytes = mobileRxBytes;
        }

        public long getTotalTxBytes() {
            return totalTxBytes;
        }

        public void setTotalTxBytes(long totalTxBytes) {
            this.totalTxBytes = totalTxBytes;
        }

        public long getTotalRxBytes() {
            return totalRxBytes;
        }

        public void setTotalRxBytes(long totalRxBytes) {
            this.totalRxBytes = totalRxBytes;
        }
    }
