/*
 * Callbacks for IBLEAdvertiseManager.startAdvertising; the start and stop events carry their times
 * as text.
 */
package com.example.bluetoothlibrary.bluetooth4;

/**
 * Events of a BLE advertisement.
 */
public interface AdvertiseStateListener {
    void onStartSuccess(String info);

    void onStartFailure(String info);

    void onStartAdvertise(String startTime);

    void onStopAdvertise(String stopTime);
}
