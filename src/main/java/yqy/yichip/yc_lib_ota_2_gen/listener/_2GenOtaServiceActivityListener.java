/*
 * Callbacks for Bluetooth scan results with RSSI and scan record, scan end and timeout, errors,
 * success, progress and UI text with a flag.
 */
package yqy.yichip.yc_lib_ota_2_gen.listener;

import android.bluetooth.BluetoothDevice;

public interface _2GenOtaServiceActivityListener {
    void onFoundDevice(BluetoothDevice device, int rssi, byte[] scanRecord);

    void onError(String errMsg);

    void onProgressChange(int percent);

    void onSuccess(String info);

    void onScanFinished();

    void onScanOutTime();

    void onUiStringNotify(String info, int flag);
}
