/*
 * Implemented by callers of BTBluetooth.discoveryDevice, which always passes null as scanRecord.
 */
package com.example.bluetoothlibrary.bluetooth;

import android.bluetooth.BluetoothDevice;

/**
 * Events of a Bluetooth device scan.
 */
public interface OnSearchListener {
    void onDiscoveryStart();

    void onDiscoveryStop();

    void onDeviceFound(BluetoothDevice device, int rssi, byte[] scanRecord);

    void onDeviceSearchOutTime();
}
