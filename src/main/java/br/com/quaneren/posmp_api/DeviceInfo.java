/*
 * Holds, with no setters, the merchant and terminal identifiers delivered by the store status
 * callback, plus the device model read at construction. SytaDexHelper builds one per status update
 * and uses equals to skip repeated notifications. DeviceInfoListener is the callback through which
 * it delivers them.
 */
package br.com.quaneren.posmp_api;

import android.os.Build;

public class DeviceInfo {
    private String merchantName;
    private String merchantDocumentNumber;
    private String serialNumber;
    private String logicNumber;
    private String platform;

    DeviceInfo(String merchantName, String merchantDocumentNumber, String serialNumber, String logicNumber) {
        this.merchantName = merchantName;
        this.merchantDocumentNumber = merchantDocumentNumber;
        this.serialNumber = serialNumber;
        this.logicNumber = logicNumber;
        // The model comes from the running device rather than from the caller.
        this.platform = Build.MODEL;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == null) {
            return false;
        }
        // Only the four identifiers are compared, through EqualityUtils, so the platform never
        // affects equality.
        final DeviceInfo other = (DeviceInfo) obj;
        return EqualityUtils.isEqual(this.merchantName, other.merchantName)
                && EqualityUtils.isEqual(this.merchantDocumentNumber, other.merchantDocumentNumber)
                && EqualityUtils.isEqual(this.serialNumber, other.serialNumber)
                && EqualityUtils.isEqual(this.logicNumber, other.logicNumber);
    }

    public String getMerchantName() { return this.merchantName; }

    public String getMerchantDocumentNumber() {
        return this.merchantDocumentNumber;
    }

    public String getSerialNumber() {
        return this.serialNumber;
    }

    public String getLogicNumber() {
        return this.logicNumber;
    }

    public String getPlatform() {
        return this.platform;
    }

    /**
     * Active only when all four identifiers are non-null and non-empty; for example, an empty
     * logic number makes the device inactive.
     */
    public boolean isActive() {
        return this.merchantName != null && !this.merchantName.isEmpty()
                && this.merchantDocumentNumber != null && !this.merchantDocumentNumber.isEmpty()
                && this.serialNumber != null && !this.serialNumber.isEmpty()
                && this.logicNumber != null && !this.logicNumber.isEmpty();
    }

    /**
     * SytaDexHelper calls this with a new DeviceInfo when the identifiers change, or with null
     * after a status error.
     */
    public interface DeviceInfoListener {
        void OnDeviceInfoReceived(final DeviceInfo deviceInfo);
    }
}
