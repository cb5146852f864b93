/*
 * Receives both the GATT callback events and the connect timeout that BTBluetooth.connectBLEDevice
 * produces; BTBluetooth runs the timeout on the main thread.
 */
package com.example.bluetoothlibrary.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

/**
 * Events of a BLE connection: connect/disconnect, service discovery, data sent and received, MTU.
 */
public interface OnConnectListener {
    void onStartConnect();

    /**
     * Sent only after the write characteristic is found and any notification descriptor write has
     * finished.
     */
    void onConnectSuccess();

    /**
     * status is the GATT status, or -1 for a connect timeout.
     */
    void onConnectFailure(String info, int status);

    void onServiceDiscovery(BluetoothGatt gatt);

    void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status);

    /**
     * Called on every disconnect, after onConnectFailure when the status was not success.
     */
    void onDisConnectSuccess(int status);

    void onSendSuccess(BluetoothDevice device, BluetoothGattCharacteristic characteristic, byte[] bytes);

    void onSendError(BluetoothDevice device, BluetoothGattCharacteristic characteristic, byte[] bytes, String errorInfo);

    void onReceiveSuccess(BluetoothGattCharacteristic characteristic, byte[] bytes);

    void onReceiveError(String errorInfo);

    void onMTUSetSuccess(String address, int mtu);

    void onMTUSetFailure(String errorInfo);
}
