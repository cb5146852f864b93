/*
 * A contract taking advertising settings, advertisement content and a listener, and building the
 * GATT service from three UUID strings. Only getBluetoothState returns a value.
 */
package com.example.bluetoothlibrary.bluetooth4;

import android.content.Context;

/**
 * BLE peripheral role: advertise and serve one GATT service.
 */
public interface IBLEAdvertiseManager {
    void initBluetooth(Context context);

    boolean getBluetoothState();

    void startAdvertising(AdSetting adSetting, AdDataModel adData, AdvertiseStateListener advertiseStateListener);

    void stopAdvertising();

    void startBLEServer(String serviceUuid, String readUuid, String writeUuid);
}
