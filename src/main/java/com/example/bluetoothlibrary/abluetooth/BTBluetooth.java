/*
 * Wraps the Android Bluetooth adapter in a process-wide singleton. It needs init first;
 * discoveryDevice then finds devices through classic discovery broadcasts, and connectBLEDevice
 * opens a GATT link. A connection runs through connect, service discovery, enabling notifications
 * on the notify characteristic and picking the write characteristic. The listener hears
 * onConnectSuccess only after the write characteristic is found and, if a descriptor write was
 * started, after that write completes. sendData and setMtuValue then act on the stored mGatt and
 * mWrite. A main-looper Handler enforces the scan and connect timeouts.
 */
package com.example.bluetoothlibrary.abluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.example.bluetoothlibrary.bluetooth.OnConnectListener;
import com.example.bluetoothlibrary.bluetooth.OnSearchListener;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * A BLE (GATT) client: scans, connects to one device, writes to its write characteristic and
 * reports what arrives on its notify characteristic.
 */
public class BTBluetooth {
    private static final String TAG = "BTBluetooth";
    /**
     * The descriptor that gets ENABLE_NOTIFICATION_VALUE so the remote side sends notifications.
     * onDescriptorWrite also matches it to finish the connect.
     */
    private static final UUID CCC_DESCRIPTOR = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static BTBluetooth sInstance;

    /**
     * Bound to the main looper, so the discovery and connect timeouts run on the main thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Context mContext;
    private BluetoothAdapter mAdapter;
    private boolean mIsBle;
    private BluetoothGatt mGatt;
    /**
     * Non-null only once service discovery has found the write characteristic. The connect timeout
     * and sendData both test it to tell whether the link is usable, and a disconnect clears it.
     */
    private BluetoothGattCharacteristic mWrite;
    private OnConnectListener mConnectListener;
    private OnSearchListener mSearchListener;
    /**
     * Registered on the first discovery and kept for later scans. It always reports to whatever
     * mSearchListener currently holds.
     */
    private BroadcastReceiver mScanReceiver;

    /**
     * Lazily creates the single instance; synchronized so two threads cannot each create one.
     */
    public static synchronized BTBluetooth getInstance() {
        if (sInstance == null) sInstance = new BTBluetooth();
        return sInstance;
    }

    public void init(Context context, boolean isBle) {
        // Prefers the application context, which lives as long as the process, and falls back to
        // the given context.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mIsBle = isBle;
        BluetoothManager manager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
        // Falls back to the default adapter when the system service is missing. mAdapter can still
        // end up null, and the other methods check for that.
        mAdapter = manager != null ? manager.getAdapter() : BluetoothAdapter.getDefaultAdapter();
    }

    public List<BluetoothDevice> getBoundDeviceList() {
        // Returns an empty list rather than null when there is no adapter. The result is a new
        // list each call.
        return mAdapter == null ? new ArrayList<>() : new ArrayList<>(mAdapter.getBondedDevices());
    }

    public void discoveryDevice(OnSearchListener listener, long timeoutMs) {
        // Before init, or without an adapter, does nothing and does not even call
        // onDiscoveryStart.
        if (mAdapter == null || mContext == null) return;
        mSearchListener = listener;
        if (mScanReceiver == null) {
            mScanReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Drops discovery events while no search listener is set.
                    if (mSearchListener == null) return;
                    if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
                        BluetoothDevice dev = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                        // The RSSI arrives as a short extra, and Short.MIN_VALUE stands in when it
                        // is absent. Discovery broadcasts carry no scan record, so null is passed.
                        int rssi = intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, Short.MIN_VALUE);
                        mSearchListener.onDeviceFound(dev, rssi, null);
                    } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(intent.getAction())) {
                        mSearchListener.onDiscoveryStop();
                    }
                }
            };
            IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
            mContext.registerReceiver(mScanReceiver, filter);
        }
        mAdapter.startDiscovery();
        listener.onDiscoveryStart();
        // After timeoutMs, cancels discovery and reports onDeviceSearchOutTime only if discovery
        // is still running. A scan that ended on its own has already been reported through
        // ACTION_DISCOVERY_FINISHED.
        mHandler.postDelayed(() -> {
            if (mAdapter.isDiscovering()) {
                mAdapter.cancelDiscovery();
                if (mSearchListener != null) mSearchListener.onDeviceSearchOutTime();
            }
        }, timeoutMs);
    }

    public void stopDiscoveryDevice() {
        // Does nothing before init.
        if (mAdapter != null) mAdapter.cancelDiscovery();
    }

    /**
     * The UUID strings are parsed inside the callbacks, so a malformed one throws there and not at
     * this call. Every callback reports to the listener captured here, not to mConnectListener.
     */
    public void connectBLEDevice(final String serviceUuid, final String writeUuid, final String notifyUuid,
                                 BluetoothDevice device, long timeoutMs, OnConnectListener listener) {
        mConnectListener = listener;
        listener.onStartConnect();
        // Judges success by mWrite alone. If the write characteristic is not found within
        // timeoutMs, it disconnects, closes, and reports "connect timeout" with status -1.
        final Runnable timeout = () -> {
            if (mWrite == null) {
                disConnectDevice();
                if (mGatt != null) mGatt.close();
                listener.onConnectFailure("connect timeout", -1);
            }
        };
        mHandler.postDelayed(timeout, timeoutMs);
        // autoConnect false makes a single direct connection attempt.
        mGatt = device.connectGatt(mContext, false, new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    // Services must be discovered before getService in onServicesDiscovered can
                    // find the configured service.
                    gatt.discoverServices();
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    // Every disconnect cancels the pending timeout and clears mWrite, so sendData
                    // returns false until the next connect. close releases the GATT client.
                    mHandler.removeCallbacks(timeout);
                    mWrite = null;
                    gatt.close();
                    // A non-success status first reports onConnectFailure; onDisConnectSuccess
                    // then follows for every disconnect.
                    if (status != BluetoothGatt.GATT_SUCCESS) listener.onConnectFailure("connect failed", status);
                    listener.onDisConnectSuccess(status);
                }
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                // Called before the service check, so the listener gets the GATT even when the
                // service is missing. That early return comes before the timeout is removed, so
                // the timeout still fires later.
                listener.onServiceDiscovery(gatt);
                BluetoothGattService service = gatt.getService(UUID.fromString(serviceUuid));
                if (service == null) {
                    listener.onConnectFailure("no service " + serviceUuid, status);
                    return;
                }
                // Records whether a descriptor write was started. If it was, success waits for
                // onDescriptorWrite.
                boolean cccPending = false;
                BluetoothGattCharacteristic notify = service.getCharacteristic(UUID.fromString(notifyUuid));
                if (notify != null) {
                    // Enables local delivery of notifications. The remote side starts sending them
                    // after the descriptor write below.
                    gatt.setCharacteristicNotification(notify, true);
                    BluetoothGattDescriptor ccc = notify.getDescriptor(CCC_DESCRIPTOR);
                    if (ccc != null) {
                        ccc.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                        cccPending = gatt.writeDescriptor(ccc);
                    }
                }
                mWrite = service.getCharacteristic(UUID.fromString(writeUuid));
                // Discovery ends the connect phase, so the timeout is cancelled whether or not the
                // write characteristic exists.
                mHandler.removeCallbacks(timeout);
                // For example: write characteristic found and descriptor write started gives
                // success from onDescriptorWrite; write characteristic found and no notify
                // characteristic gives success here; no write characteristic gives failure.
                if (mWrite == null) listener.onConnectFailure("no characteristic " + writeUuid, status);
                else if (!cccPending) listener.onConnectSuccess();
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
                // Reports success whatever the write status is, as long as the write
                // characteristic is set.
                if (CCC_DESCRIPTOR.equals(descriptor.getUuid()) && mWrite != null) listener.onConnectSuccess();
            }

            @Override
            public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                listener.onCharacteristicRead(gatt, characteristic, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    listener.onSendSuccess(gatt.getDevice(), characteristic, characteristic.getValue());
                } else {
                    listener.onSendError(gatt.getDevice(), characteristic, characteristic.getValue(), "write status " + status);
                }
            }

            @Override
            public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
                byte[] value = characteristic.getValue();
                // A null value reports onReceiveError, while an empty array still goes to
                // onReceiveSuccess.
                if (value == null) listener.onReceiveError("empty notification");
                else listener.onReceiveSuccess(characteristic, value);
            }

            @Override
            public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
                if (status == BluetoothGatt.GATT_SUCCESS) listener.onMTUSetSuccess(gatt.getDevice().getAddress(), mtu);
                else listener.onMTUSetFailure("MTU status " + status);
            }
        });
    }

    public boolean sendData(byte[] data) {
        // Returns false before the connect completes and after a disconnect.
        if (mGatt == null || mWrite == null) return false;
        mWrite.setValue(data);
        // The return value only says whether the write was queued. The outcome arrives later
        // through onSendSuccess or onSendError.
        return mGatt.writeCharacteristic(mWrite);
    }

    public boolean setMtuValue(int mtu) {
        // The negotiated value arrives later in onMtuChanged.
        return mGatt != null && mGatt.requestMtu(mtu);
    }

    public void disConnectDevice() {
        // Only requests the disconnect. The cleanup and onDisConnectSuccess happen when
        // onConnectionStateChange reports STATE_DISCONNECTED, and mGatt itself is not cleared.
        if (mGatt != null) {
            mGatt.disconnect();
        } else {
            Log.i(TAG, "disConnectDevice: not connected");
        }
    }
}
