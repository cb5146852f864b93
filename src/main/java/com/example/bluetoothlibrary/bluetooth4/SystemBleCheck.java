/*
 * A process-wide singleton that needs initBle before use. initBle caches the BluetoothManager and
 * adapter in public fields, which checkBleAdvertiser and openBluetooth then read. Without initBle,
 * or with no Bluetooth service, the adapter stays null, so checkBleAdvertiser returns null and
 * openBluetooth does nothing.
 */
package com.example.bluetoothlibrary.bluetooth4;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.content.Context;
import android.content.Intent;

/**
 * Finds the Bluetooth adapter and whether it can advertise (BLE peripheral role).
 */
public class SystemBleCheck {
    private static SystemBleCheck sInstance;

    /**
     * Public and mutable, and replaced on every initBle call.
     */
    public BluetoothManager bluetoothManager;
    public BluetoothAdapter bluetooth4Adapter;

    public static synchronized SystemBleCheck getInstance() {
        if (sInstance == null) sInstance = new SystemBleCheck();
        return sInstance;
    }

    public void initBle(Context context) {
        bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        bluetooth4Adapter = bluetoothManager != null ? bluetoothManager.getAdapter() : null;
    }

    /** The advertiser, or null without an adapter or peripheral support. */
    public BluetoothLeAdvertiser checkBleAdvertiser() {
        return bluetooth4Adapter == null ? null : bluetooth4Adapter.getBluetoothLeAdvertiser();
    }

    /** Turns Bluetooth on: asks the user when showDialog, else enables it directly. */
    public void openBluetooth(Context context, boolean showDialog) {
        // Returns early when Bluetooth is already on, so no request is made.
        if (bluetooth4Adapter == null || bluetooth4Adapter.isEnabled()) return;
        if (showDialog) {
            // FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start the request
            // screen.
            context.startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            bluetooth4Adapter.enable();
        }
    }
}
