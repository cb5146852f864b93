/*
 * Builds an ETermInfoKeySP map for a PAX terminal. Version, configuration and serial fields are
 * copied key by key from the ISys terminal info map, and the part number comes from ISys.getPN.
 * Memory, storage and screen size come from the Android Context. The IMEI is tried through the
 * NeptuneLite phone manager first and TelephonyManager second. The IMEI lookup never fails the
 * whole call, since every path ends with a value, but exceptions from the ISys calls or Android
 * services are not caught and reach the caller.
 */
package br.com.priritix.tectoysallmodules;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import br.com.calmeza.sys.enums.ETermInfoKeySP;

import com.pax.dal.ISys;
import com.pax.dal.entity.ETermInfoKey;
import com.pax.neptunelite.api.NeptuneLiteUser;

import java.io.File;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public final class TermInfoCollector2 {
    public final ISys sys;
    public final Context context;

    public TermInfoCollector2(Context context, ISys iSys) {
        this.sys = iSys;
        this.context = context;
    }


    public final HashMap<br.com.calmeza.sys.enums.ETermInfoKeySP, String> collectTermInfo() {
        HashMap<br.com.calmeza.sys.enums.ETermInfoKeySP, String> hashMap = new HashMap();
        // Each key is copied with Map.get, so a key the PAX map lacks is stored with a null value
        // rather than left out. The map returned by getTermInfo is only read.
        Map<ETermInfoKey, String> termInfo = sys.getTermInfo();
        hashMap.put(br.com.calmeza.sys.enums.ETermInfoKeySP.MODEL, termInfo.get(ETermInfoKey.MODEL));
        hashMap.put(br.com.calmeza.sys.enums.ETermInfoKeySP.MODEL_ORIG, termInfo.get(ETermInfoKey.MODEL_ORIG));
        hashMap.put(br.com.calmeza.sys.enums.ETermInfoKeySP.SP_VER, termInfo.get(ETermInfoKey.SP_VER));
        hashMap.put(br.com.calmeza.sys.enums.ETermInfoKeySP.BIOS_VER, termInfo.get(ETermInfoKey.BIOS_VER));
        hashMap.put(br.com.calmeza.sys.enums.ETermInfoKeySP.AP_VER, termInfo.get(ETermInfoKey.AP_VER));
        hashMap.put(br.com.calmeza.sys.enums.ETermInfoKeySP.CSN, termInfo.get(ETermInfoKey.CSN));
        hashMap.put(br.com.calmeza.sys.enums.ETermInfoKeySP.EXTB_CFG, termInfo.get(ETermInfoKey.EXTB_CFG));
        hashMap.put(br.com.calmeza.sys.enums.ETermInfoKeySP.MAGB_CFG, termInfo.get(ETermInfoKey.MAGB_CFG));
        hashMap.put(br.com.calmeza.sys.enums.ETermInfoKeySP.MAINB_VER, termInfo.get(ETermInfoKey.MAINB_VER));
        hashMap.put(br.com.calmeza.sys.enums.ETermInfoKeySP.MON_VER, termInfo.get(ETermInfoKey.MON_VER));
        hashMap.put(br.com.calmeza.sys.enums.ETermInfoKeySP.SN, termInfo.get(ETermInfoKey.SN));
        hashMap.put(br.com.calmeza.sys.enums.ETermInfoKeySP.PORTB_CFG, termInfo.get(ETermInfoKey.PORTB_CFG));
        hashMap.put(br.com.calmeza.sys.enums.ETermInfoKeySP.RF_TYPE, termInfo.get(ETermInfoKey.RF_TYPE));
        hashMap.put(br.com.calmeza.sys.enums.ETermInfoKeySP.RPC_VER, termInfo.get(ETermInfoKey.RPC_VER));
        // The part number comes from a separate ISys call, not from the terminal info map.
        hashMap.put(br.com.calmeza.sys.enums.ETermInfoKeySP.PN, this.sys.getPN());
        // Sizes are reported in MB
        double d10 = (double) 1048576;
        // Free space of the volume holding the app's files directory is divided as a double and
        // truncated by the int cast, so 2,147,483,648 bytes gives 2048.
        hashMap.put(br.com.calmeza.sys.enums.ETermInfoKeySP.AVAILABLE_STORAGE,
                String.valueOf((int) (((double) new File(this.context.getFilesDir().getAbsoluteFile().toString()).getFreeSpace()) / d10)));

        ActivityManager activityManager = (ActivityManager) this.context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        // availMem is divided as a long, dropping any remainder: 1,073,741,824 bytes gives 1024.
        hashMap.put(
                br.com.calmeza.sys.enums.ETermInfoKeySP.AVAILABLE_MEMORY,
                String.valueOf((int) (memoryInfo.availMem / 1048576L))
        );
        ActivityManager totalActivityManager = (ActivityManager) this.context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo totalMemoryInfo = new ActivityManager.MemoryInfo();
        totalActivityManager.getMemoryInfo(totalMemoryInfo);
        hashMap.put(
                br.com.calmeza.sys.enums.ETermInfoKeySP.TOTAL_MEMORY,
                String.valueOf((int) (totalMemoryInfo.totalMem / 1048576L))
        );

        hashMap.put(br.com.calmeza.sys.enums.ETermInfoKeySP.TOTAL_STORAGE,
                String.valueOf((int) (((double) new File(this.context.getFilesDir().getAbsoluteFile().toString()).getTotalSpace()) / d10)));
        // Width and height come from two separate reads of the default display's metrics, in
        // pixels.
        DisplayMetrics widthMetrics = new DisplayMetrics();
        ((WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(widthMetrics);
        hashMap.put(br.com.calmeza.sys.enums.ETermInfoKeySP.WIDTH_RESOLUTION, String.valueOf(widthMetrics.widthPixels));
        DisplayMetrics heightMetrics = new DisplayMetrics();
        ((WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(heightMetrics);
        hashMap.put(br.com.calmeza.sys.enums.ETermInfoKeySP.HEIGHT_RESOLUTION, String.valueOf(heightMetrics.heightPixels));

        ETermInfoKeySP imei = ETermInfoKeySP.IMEI;
        String imeiValue;

        try {
            // Element 1 of the array from getSIMInfo is taken as the IMEI. A null array, an array
            // shorter than two, or any exception in the NeptuneLite chain falls through to the
            // TelephonyManager path below. A null element 1, however, is stored as null with no
            // fallback.
            imeiValue = NeptuneLiteUser.getInstance().getDal(context).getPhoneManager().getSIMInfo()[1];

        } catch (Exception e) {
            // Fallback para TelephonyManager
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

                // Below API 26, getDeviceId is used. On newer versions getImei is looked up by
                // reflection, so a missing method or a denied permission raises an exception
                // instead of failing to compile.
                if (Build.VERSION.SDK_INT < 26) {
                    @SuppressLint({"MissingPermission", "HardwareIds"})
                    String deviceId = telephonyManager.getDeviceId();
                    imeiValue = deviceId;
                } else {
                    Method getImeiMethod = telephonyManager.getClass().getMethod("getImei");
                    // Method.invoke wraps an exception thrown by getImei, such as a
                    // SecurityException, in InvocationTargetException, which the handler below
                    // also catches.
                    imeiValue = (String) getImeiMethod.invoke(telephonyManager);
                }
            } catch (Exception ex) {
                // Last resort: a fixed text message is stored under IMEI instead of a number, so
                // consumers cannot assume the value is numeric.
                imeiValue = "Não foi possível obter o IMEI";
            }
        }

        hashMap.put(imei, imeiValue);


        return hashMap;
    }


}
