/*
 * An immutable bundle of advertising options, passed with an AdDataModel to
 * IBLEAdvertiseManager.startAdvertising. The values are stored as given, without range checks.
 */
package com.example.bluetoothlibrary.bluetooth4;

/**
 * Settings of a BLE advertisement (AdvertiseSettings values): mode, connectable, timeout in ms
 * (0 = none) and TX power level.
 */
public class AdSetting {
    private int advertiseMode;
    private boolean connectable;
    private int timeout;
    private int txPowerLevel;

    /**
     * There are no setters, so changing any setting needs a new instance.
     */
    public AdSetting(int advertiseMode, boolean connectable, int timeout, int txPowerLevel) {
        this.advertiseMode = advertiseMode;
        this.connectable = connectable;
        this.timeout = timeout;
        this.txPowerLevel = txPowerLevel;
    }

    public int getAdvertiseMode() {
        return advertiseMode;
    }

    public boolean isConnectable() {
        return connectable;
    }

    public int getTimeout() {
        return timeout;
    }

    public int getTxPowerLevel() {
        return txPowerLevel;
    }
}
