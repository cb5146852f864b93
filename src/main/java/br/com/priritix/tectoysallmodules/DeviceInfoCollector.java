/*
 * Builds a map of terminal facts keyed by the calmeza ETermInfoKeySP enum from three sources: the
 * IDeviceInfo service for versions, model, serial and IMEI, the BasicOptV2 service for CPU usage
 * and temperature, and the Android Context for memory, storage and screen size. Keys with no
 * source get a fixed placeholder text. Any RemoteException from a service call makes the whole
 * result null, so callers must check for null before reading any key.
 */
package br.com.priritix.tectoysallmodules;

import android.app.ActivityManager;
import android.content.Context;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import br.com.calmeza.sys.enums.ETermInfoKeySP;

import com.sunmi.pay.hardware.aidlv2.system.BasicOptV2;
import com.sunmi.tmsmaster.aidl.deviceinfo.IDeviceInfo;

import java.io.File;
import java.util.HashMap;

public final class DeviceInfoCollector {
    public final IDeviceInfo deviceInfo;

    public final BasicOptV2 basicOpt;

    public final Context context;

    public DeviceInfoCollector(IDeviceInfo iDeviceInfo, BasicOptV2 basicOptV2, Context context) {
        this.deviceInfo = iDeviceInfo;
        this.basicOpt = basicOptV2;
        this.context = context;
    }

    /**
     * Reads every value in one pass inside a single try. Entries already put before a failing
     * remote call are lost, because the map reference is replaced with null.
     */
    public final HashMap<br.com.calmeza.sys.enums.ETermInfoKeySP, String> collectDeviceInfo() {
        HashMap hashMap = new HashMap();
        // Sizes are reported in MB
        double d10 = (double) 1048576;
        try {
            hashMap.put(br.com.calmeza.sys.enums.ETermInfoKeySP.AP_VER, this.deviceInfo.getROMVersion());
            hashMap.put(br.com.calmeza.sys.enums.ETermInfoKeySP.BIOS_VER, this.deviceInfo.getFirmwareVersion());
            hashMap.put(br.com.calmeza.sys.enums.ETermInfoKeySP.CSN, "Not applicable to this device");
            hashMap.put(br.com.calmeza.sys.enums.ETermInfoKeySP.EXTB_CFG, "Not applicable to this device");
            hashMap.put(br.com.calmeza.sys.enums.ETermInfoKeySP.MAGB_CFG, "Not applicable to this device");
            hashMap.put(br.com.calmeza.sys.enums.ETermInfoKeySP.MAINB_VER, this.deviceInfo.getHardwareVersion());
            // MODEL is the model upper-cased with the default locale, while MODEL_ORIG keeps it as
            // returned, so a model of "abc" yields "ABC" and "abc".
            hashMap.put(br.com.calmeza.sys.enums.ETermInfoKeySP.MODEL, this.deviceInfo.getModel().toUpperCase());
            hashMap.put(br.com.calmeza.sys.enums.ETermInfoKeySP.MON_VER, "Not applicable to this device");
            hashMap.put(br.com.calmeza.sys.enums.ETermInfoKeySP.MODEL_ORIG, this.deviceInfo.getModel());
            hashMap.put(br.com.calmeza.sys.enums.ETermInfoKeySP.SP_VER, "Not applicable to this device");
            hashMap.put(br.com.calmeza.sys.enums.ETermInfoKeySP.PORTB_CFG, "Not applicable to this device");
            hashMap.put(br.com.calmeza.sys.enums.ETermInfoKeySP.SN, this.deviceInfo.getSerialNo());
            hashMap.put(br.com.calmeza.sys.enums.ETermInfoKeySP.RPC_VER, "Not applicable to this device");
            hashMap.put(br.com.calmeza.sys.enums.ETermInfoKeySP.RF_TYPE, "Not applicable to this device");
            ActivityManager activityManager = (ActivityManager) this.context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            // availMem is divided as a long, so the remainder is dropped before the int cast:
            // 3,221,225,472 bytes gives 3072.
            hashMap.put(br.com.calmeza.sys.enums.ETermInfoKeySP.AVAILABLE_MEMORY, String.valueOf((int) (memoryInfo.availMem / 1048576L)));
            // Free space of the volume holding the app's files directory is divided as a double
            // and then truncated by the cast. For example, 1,610,612,736 bytes gives 1536.0 and
            // then 1536, and any fraction of a MB is rounded toward zero.
            hashMap.put(br.com.calmeza.sys.enums.ETermInfoKeySP.AVAILABLE_STORAGE,
                    String.valueOf((int) (((double) new File(this.context.getFilesDir().getAbsoluteFile().toString()).getFreeSpace()) / d10)));
            hashMap.put(br.com.calmeza.sys.enums.ETermInfoKeySP.CPU_USAGE, this.basicOpt.getCpuUsage());
            ActivityManager totalActivityManager = (ActivityManager) this.context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo totalMemoryInfo = new ActivityManager.MemoryInfo();
            totalActivityManager.getMemoryInfo(totalMemoryInfo);
            hashMap.put(br.com.calmeza.sys.enums.ETermInfoKeySP.TOTAL_MEMORY, String.valueOf((int) (totalMemoryInfo.totalMem / 1048576L)));
            hashMap.put(br.com.calmeza.sys.enums.ETermInfoKeySP.TOTAL_STORAGE,
                    String.valueOf((int) (((double) new File(this.context.getFilesDir().getAbsoluteFile().toString()).getTotalSpace()) / d10)));
            // PN is filled with the hardware version, the same value stored under MAINB_VER.
            hashMap.put(br.com.calmeza.sys.enums.ETermInfoKeySP.PN, this.deviceInfo.getHardwareVersion());
            hashMap.put(br.com.calmeza.sys.enums.ETermInfoKeySP.CPU_TEMPERATURE, this.basicOpt.getCpuTemperature());
            // Width and height each come from a separate query of the default display's metrics,
            // in pixels.
            DisplayMetrics widthMetrics = new DisplayMetrics();
            ((WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(widthMetrics);
            hashMap.put(br.com.calmeza.sys.enums.ETermInfoKeySP.WIDTH_RESOLUTION, String.valueOf(widthMetrics.widthPixels));
            DisplayMetrics heightMetrics = new DisplayMetrics();
            ((WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(heightMetrics);
            hashMap.put(br.com.calmeza.sys.enums.ETermInfoKeySP.HEIGHT_RESOLUTION, String.valueOf(heightMetrics.heightPixels));
            hashMap.put(br.com.calmeza.sys.enums.ETermInfoKeySP.IMEI, this.deviceInfo.getIMEI());
        } catch (RemoteException unused) {
            // Nulling the map signals failure to the caller instead of returning a partly filled
            // map.
            hashMap = null;
        }
        return hashMap;
    }
}
