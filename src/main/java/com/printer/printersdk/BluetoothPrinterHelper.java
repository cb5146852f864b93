package com.printer.printersdk;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * The Bluetooth (SPP) link to the printer and its cradle: connects, sends commands and keeps the
 * last reply in bufferRead.
 */
public final class BluetoothPrinterHelper {
    private static final String TAG = "BluetoothPrinterHelper";
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    /** What the handler given to connect receives: connected, or the link failed or closed. */
    public static final int MESSAGE_CONNECTED = 1;
    public static final int MESSAGE_DISCONNECTED = 0;

    public static volatile boolean btConnected;
    /** The last reply read from the link. */
    public static byte[] bufferRead = new byte[1024];
    public static BluetoothDevice mBluetoothDevice;
    public static BluetoothSocket mSocket;

    private static OutputStream sOut;
    private static Thread sReader;

    private BluetoothPrinterHelper() {
    }

    public static synchronized void connect(final BluetoothDevice device, final Handler handler) {
        stop();
        mBluetoothDevice = device;
        new Thread(() -> {
            try {
                BluetoothSocket socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
                socket.connect();
                synchronized (BluetoothPrinterHelper.class) {
                    mSocket = socket;
                    sOut = socket.getOutputStream();
                    btConnected = true;
                }
                startReader(socket.getInputStream(), handler);
                if (handler != null) handler.obtainMessage(MESSAGE_CONNECTED, device).sendToTarget();
            } catch (IOException e) {
                Log.e(TAG, "connect failed: " + e);
                btConnected = false;
                if (handler != null) handler.obtainMessage(MESSAGE_DISCONNECTED, device).sendToTarget();
            }
        }, TAG).start();
    }

    private static void startReader(final InputStream in, final Handler handler) {
        sReader = new Thread(() -> {
            byte[] buf = new byte[1024];
            try {
                int n;
                while ((n = in.read(buf)) > 0) {
                    byte[] reply = new byte[Math.max(n, 1024)];
                    System.arraycopy(buf, 0, reply, 0, n);
                    bufferRead = reply;
                }
            } catch (IOException e) {
                Log.i(TAG, "link closed: " + e);
            }
            btConnected = false;
            if (handler != null) handler.obtainMessage(MESSAGE_DISCONNECTED, mBluetoothDevice).sendToTarget();
        }, TAG + "-reader");
        sReader.start();
    }

    public static synchronized boolean sendData(Context context, byte[] data) {
        if (!btConnected || sOut == null || data == null) return false;
        try {
            sOut.write(data);
            sOut.flush();
            return true;
        } catch (IOException e) {
            Log.e(TAG, "send failed: " + e);
            return false;
        }
    }

    public static synchronized void stop() {
        btConnected = false;
        if (mSocket != null) {
            try {
                mSocket.close();
            } catch (IOException e) {
                Log.e(TAG, "close failed: " + e);
            }
        }
        mSocket = null;
        sOut = null;
    }

    public static String bytesToHexString(byte[] src) {
        if (src == null) return null;
        StringBuilder sb = new StringBuilder();
        for (byte b : src) sb.append(String.format("%02X", b & 0xFF));
        return sb.toString();
    }
}
