/*
 * Talks to a Bluetooth-attached base through BluetoothPrinterHelper by sending three-byte commands
 * that start with 0x23 and end with 0x01. Queries then poll the helper's bufferRead for a reply
 * whose first three bytes echo the command; byte 3 holds a length and the payload starts at byte
 * 4. getBaseExInfo combines a locally stored font name with MAC, serial and part number queries,
 * getBaseFirmwareVersion makes one such query, and baseReboot only sends. updateBaseFirmware
 * checks a .bin path, shows a progress dialog and runs the OTA manager on its own looper thread.
 * The listener saves the outcome, which the next call reads to decide between switching the
 * connected device into OTA mode and reconnecting to a saved address.
 */
package br.com.brariren.base.impl;

import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.util.Log;

import br.com.brariren.base.BaseErrorCode;
import br.com.brariren.base.BaseExInfo;
import br.com.brariren.base.BaseException;
import br.com.brariren.base.IBase;
import br.com.brariren.base.TTFParser;
import br.com.brariren.util.MatrizProperty;

import com.printer.printersdk.BluetoothPrinterHelper;

import java.io.File;
import java.io.IOException;

import yqy.yichip.yc_lib_ota_2_gen._2GenOtaManager;
import yqy.yichip.yc_lib_ota_2_gen.listener._2GenOtaManagerListener;

public class Base implements IBase {
    private final String TAG = "Base";
	private Context mContext;
    private BluetoothDevice device;
    /**
     * Holds the ota_upgrade preferences: upgrade_callback (read as -1 when absent, 0 after
     * onError, 1 after onSuccess) and the address of the device being upgraded.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Created anew by each updateBaseFirmware call; the listener callbacks dereference it, so they
     * rely on that call having run first.
     */
    private ProgressDialog progressDialog;
    /**
     * Kept in a field so the worker thread started by updateBaseFirmware can read it through
     * Base.this.
     */
    private String otaPath;
    private _2GenOtaManagerListener otaListener = new _2GenOtaManagerListener() {
        @Override
        public void onProgressChange(int i) {
            // updateBaseFirmware sets the dialog maximum to 100, so i is shown on a 0 to 100
            // scale.
            progressDialog.setProgress(i);
        }

        @Override
        public void onError() {
            Log.i(TAG, "xxxxxx onError");
            SharedPreferences.Editor edit = sharedPreferences.edit();
            // A 0 makes the next updateBaseFirmware skip the connection check and reconnect to the
            // saved address instead of sending the OTA-mode command.
            edit.putInt("upgrade_callback", 0);
            // commit writes synchronously, so the result is stored before the dialog is updated.
            edit.commit();
            progressDialog.setMessage("Upgrade failed!");
            // The dialog was made non-cancelable for the upgrade; it can be dismissed only once a
            // result arrives.
            progressDialog.setCancelable(true);
        }

        @Override
        public void onSuccess() {
            Log.i(TAG, "xxxxxx onSuccess");
            SharedPreferences.Editor edit = sharedPreferences.edit();
            // A 1 is handled like an absent value: the next upgrade starts from a live Bluetooth
            // connection.
            edit.putInt("upgrade_callback", 1);
            edit.commit();
            progressDialog.setMessage("Upgrade Successful!");
            progressDialog.setCancelable(true);
        }
    };

	public Base(Context context) {
		mContext = context;
        // Only the OTA state lives in this file; getBaseExInfo reads the separate printer
        // preferences.
        sharedPreferences = context.getSharedPreferences("ota_upgrade", Context.MODE_PRIVATE);
	}

    @Override
    public void baseReboot() throws BaseException {
        // Reboot sends its command without waiting for any reply.
        if (!BluetoothPrinterHelper.btConnected) {
            throw new BaseException(BaseErrorCode.BLUETOOTH_NOT_CONNECTED_CODE, "Bluetooth not connected");
        }
        BluetoothPrinterHelper.sendData(mContext, new byte[]{0x23, 0x22, 0x01});
    }

    @Override
    public BaseExInfo getBaseExInfo() throws BaseException {
        String fontInfo;
        BaseExInfo baseExInfo = new BaseExInfo();

        try {
            // This local variable shadows the ota_upgrade field and reads the printer preferences
            // instead.
            SharedPreferences sharedPreferences = mContext.getSharedPreferences("printer", Context.MODE_PRIVATE);
            String path = sharedPreferences.getString("font_path", null);
            Log.i(TAG, "fontPath = " + path);
            // The TTF file is parsed only when a non-empty path is saved and the file exists;
            // otherwise the fixed default name below is used.
            if (path != null && !"".equals(path) && new File(path).exists()) {
                TTFParser ttfParser = new TTFParser();
                ttfParser.parse(path);
                fontInfo = ttfParser.getFontName();
                Log.i(TAG, "fontInfo: " + fontInfo);
            } else {
                fontInfo = "Ubuntu Mono";
            }
            baseExInfo.setFontInfo(fontInfo);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The property defaults to -1, so on devices without it only the font info is returned.
        if (Integer.parseInt(MatrizProperty.getProperty("persist.sys.printer.type", "-1")) == 2) {
            if (!BluetoothPrinterHelper.btConnected) {
                throw new BaseException(BaseErrorCode.BLUETOOTH_NOT_CONNECTED_CODE, "Bluetooth not connected");
            }
            // Get mac
            byte[] bufferWrite = new byte[] {0x23, 0x66, 0x01};
            Log.i(TAG, "bufferWrite = " + BluetoothPrinterHelper.bytesToHexString(bufferWrite));
            BluetoothPrinterHelper.sendData(mContext, bufferWrite);
            // Up to 300 polls of at least 5 ms each, about 1.5 s. If no matching reply arrives,
            // the MAC stays unset and the serial query still runs.
            for (int i = 0; i < 300; ++i) {
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // A reply counts only when its first three bytes echo the command sent.
                if (BluetoothPrinterHelper.bufferRead[0] == 0x23 && BluetoothPrinterHelper.bufferRead[1] == 0x66
                        && BluetoothPrinterHelper.bufferRead[2] == 0x01) {
                    // bufferRead holds signed bytes: a length byte of 0x12 gives len 17, so bytes
                    // 4 to 20 are copied, while a byte of 0x80 or above gives a negative len and
                    // the loop keeps polling.
                    int commLen = BluetoothPrinterHelper.bufferRead[3];
                    int len = commLen - 0x01;
                    Log.i(TAG, "dbg len = " + len);
                    if (len > 0) {
                        byte[] macBytes = new byte[len];
                        System.arraycopy(BluetoothPrinterHelper.bufferRead, 4, macBytes, 0, len);
                        // Payload bytes are decoded with the platform default charset.
                        String mac = new String(macBytes);
                        Log.i(TAG, "btMac: " + mac);
                        baseExInfo.setMac(mac);
                        break;
                    }
                }
            }

            // Get sn
            bufferWrite = new byte[] {0x23, 0x77, 0x01};
            Log.i(TAG, "bufferWrite = " + BluetoothPrinterHelper.bytesToHexString(bufferWrite));
            BluetoothPrinterHelper.sendData(mContext, bufferWrite);
            for (int i = 0; i < 300; ++i) {
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (BluetoothPrinterHelper.bufferRead[0] == 0x23 && BluetoothPrinterHelper.bufferRead[1] == 0x77
                        && BluetoothPrinterHelper.bufferRead[2] == 0x01) {
                    int commLen = BluetoothPrinterHelper.bufferRead[3];
                    int len = commLen - 0x01;
                    Log.i(TAG, "dbg len = " + len);
                    if (len > 0) {
                        byte[] snBytes = new byte[len];
                        System.arraycopy(BluetoothPrinterHelper.bufferRead, 4, snBytes, 0, len);
                        String sn = new String(snBytes);
                        Log.i(TAG, "sn: " + sn);
                        baseExInfo.setSn(sn);
                        break;
                    }
                }
            }

            // Get pn
            bufferWrite = new byte[] {0x23, (byte) 0xAA, 0x01};
            Log.i(TAG, "bufferWrite = " + BluetoothPrinterHelper.bytesToHexString(bufferWrite));
            BluetoothPrinterHelper.sendData(mContext, bufferWrite);
            for (int i = 0; i < 300; ++i) {
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (BluetoothPrinterHelper.bufferRead[0] == 0x23 && BluetoothPrinterHelper.bufferRead[1] == (byte) 0xAA
                        && BluetoothPrinterHelper.bufferRead[2] == 0x01) {
                    int commLen = BluetoothPrinterHelper.bufferRead[3];
                    int len = commLen - 0x01;
                    Log.i(TAG, "dbg len = " + len);
                    if (len > 0) {
                        byte[] pnBytes = new byte[len];
                        System.arraycopy(BluetoothPrinterHelper.bufferRead, 4, pnBytes, 0, len);
                        String pn = new String(pnBytes);
                        Log.i(TAG, "pn: " + pn);
                        baseExInfo.setPn(pn);
                        break;
                    }
                }
            }
        } else {
            Log.i(TAG, "Not connected to the cradle");
        }
        return baseExInfo;
    }

    @Override
    public void updateBaseFirmware(String otaPath) throws BaseException {
        // Check if otaPath is correct
        if (otaPath == null || "".equals(otaPath) || !otaPath.endsWith(".bin")) {
            Log.i(TAG, "Incorrect ota file");
            // A wrong extension is reported with the same code and message as a missing file.
            throw new BaseException(BaseErrorCode.OTA_FILE_NOT_EXIST_CODE, "Ota file does not exist");
        }
        // Check if otaPath exists
        File file = new File(otaPath);
        if (!file.exists() || !file.isFile()) {
            Log.i(TAG, "Ota file does not exist");
            // A missing file is reported to the caller and no dialog is shown.
            throw new BaseException(BaseErrorCode.OTA_FILE_NOT_EXIST_CODE, "Ota file does not exist");
        }
        // Stored only after validation passes, so a rejected call leaves the earlier path in
        // place.
        this.otaPath = otaPath;

        // Read before any dialog is created, so a missing connection throws below without leaving
        // a dialog on screen.
        int nUpgradeCallback = sharedPreferences.getInt("upgrade_callback", -1);
        Log.i(TAG, "nUpgradeCallback = " + nUpgradeCallback);

        // Only a first upgrade (-1) or one after a success (1) needs a live connection; after a
        // failure (0) the device is reached through the saved address instead.
        if ((-1 == nUpgradeCallback || 1 == nUpgradeCallback) && !BluetoothPrinterHelper.btConnected) {
            throw new BaseException(BaseErrorCode.BLUETOOTH_NOT_CONNECTED_CODE, "Bluetooth not connected");
        }

        // start pop-up
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setTitle("Ota Upgrade");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(100);
        progressDialog.setMessage("Upgrading...");
        progressDialog.setCancelable(false);
        // Shown on mContext, which must be able to host a dialog; it stays non-cancelable until a
        // listener callback changes it.
        progressDialog.show();

        // This branch takes the currently connected device and saves its address, so a later retry
        // after a failure can find it again.
        if (-1 == nUpgradeCallback || 1 == nUpgradeCallback) {
            device = BluetoothPrinterHelper.mBluetoothDevice;
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putString("address", device.getAddress());
            edit.commit();

            // The log labels this command as entering OTA mode; the 100 ms pause lets it go out
            // before the helper connection is stopped.
            byte[] bufferSend = new byte[] {0x23, 0x33, 0x01};
            Log.i(TAG, "Enter ota mode: send = " + new String(bufferSend));
            BluetoothPrinterHelper.sendData(mContext, bufferSend);
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            BluetoothPrinterHelper.stop();
        } else {
            // Previous upgrade failed: reconnect to the device stored at that time
            BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
            // If no address was saved, device keeps whatever value this object already had.
            String address = sharedPreferences.getString("address", null);
            Log.i(TAG, "address = " + address);
            if (address != null) {
                device = defaultAdapter.getRemoteDevice(address);
                Log.i(TAG, "device = " + device);
            }
        }

        // The OTA manager runs on its own thread so this method returns right after starting it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "ota start");
                // Looper.prepare gives the worker thread a message queue; Looper.loop then blocks
                // to process it, so ota end is logged only after the looper quits.
                Looper.prepare();
                _2GenOtaManager instance = _2GenOtaManager.getManager(mContext);
                instance.setOtaListener(otaListener);
                instance.startOta(Base.this.otaPath, 2, device);
                Looper.loop();
                Log.i(TAG, "ota end");
            }
        }).start();
    }

    @Override
    public String getBaseFirmwareVersion() throws BaseException {
        if (!BluetoothPrinterHelper.btConnected) {
            throw new BaseException(BaseErrorCode.BLUETOOTH_NOT_CONNECTED_CODE, "Bluetooth not connected");
        }
        byte[] bufferWrite = new byte[] {0x23, 0x44, 0x01};
        Log.i(TAG, "bufferWrite = " + BluetoothPrinterHelper.bytesToHexString(bufferWrite));
        BluetoothPrinterHelper.sendData(mContext, bufferWrite);

        // Up to 300 polls of at least 10 ms each, about 3 s, twice the wait used per query in
        // getBaseExInfo.
        for (int i = 0; i < 300; ++i) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (BluetoothPrinterHelper.bufferRead[0] == 0x23 && BluetoothPrinterHelper.bufferRead[1] == 0x44
                    && BluetoothPrinterHelper.bufferRead[2] == 0x01) {
                int commLen = BluetoothPrinterHelper.bufferRead[3];
                int len = commLen - 0x01;
                Log.i(TAG, "dbg len = " + len);
                if (len > 0) {
                    byte[] versionBytes = new byte[len];
                    System.arraycopy(BluetoothPrinterHelper.bufferRead, 4, versionBytes, 0, len);
                    String version = new String(versionBytes);
                    Log.i(TAG, "Version: " + version);
                    return version;
                }
            }
        }
        // null means no reply with a positive length arrived within the polling window.
        return null;
    }
}
