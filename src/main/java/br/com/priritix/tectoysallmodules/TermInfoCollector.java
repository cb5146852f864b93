/*
 * Gathers terminal details for the given Context into one HashMap keyed by ETermInfoKeySP. It
 * copies fourteen entries from the ISys term-info map and adds the PN from ISys. It then fills in
 * storage, memory, screen size and IMEI from Android services, storing every value as a String. A
 * SysException thrown inside the try makes the whole method return null.
 */
package br.com.priritix.tectoysallmodules;

import android.app.ActivityManager;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import br.com.brariren.sys.ISys;
import br.com.brariren.sys.SysException;
import br.com.brariren.sys.enums.ETermInfoKey;
import br.com.brariren.sys.impl.Sys;
import br.com.calmeza.sys.enums.ETermInfoKeySP;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class TermInfoCollector {

    /**
     * Declared as ISys although the constructor takes Sys; only getTermInfo and getPN are called
     * on it.
     */
    public final ISys sys;

    public TermInfoCollector(Sys sys) {
        this.sys = sys;
    }

    public final HashMap collectDeviceInfo(Context context) {
        try {
            Map<ETermInfoKey, String> termInfoKeyStringMap = this.sys.getTermInfo();
            HashMap<ETermInfoKeySP, String> spMap = new HashMap<>();
            // A key missing from the term-info map is still added, with a null value, since
            // HashMap accepts null values.
            spMap.put(ETermInfoKeySP.MODEL, termInfoKeyStringMap.get(ETermInfoKey.MODEL));
            spMap.put(ETermInfoKeySP.MODEL_ORIG, termInfoKeyStringMap.get(ETermInfoKey.MODEL_ORIG));
            spMap.put(ETermInfoKeySP.SP_VER, termInfoKeyStringMap.get(ETermInfoKey.SP_VER));
            spMap.put(ETermInfoKeySP.BIOS_VER, termInfoKeyStringMap.get(ETermInfoKey.BIOS_VER));
            spMap.put(ETermInfoKeySP.AP_VER, termInfoKeyStringMap.get(ETermInfoKey.AP_VER));
            spMap.put(ETermInfoKeySP.CSN, termInfoKeyStringMap.get(ETermInfoKey.CSN));
            spMap.put(ETermInfoKeySP.EXTB_CFG, termInfoKeyStringMap.get(ETermInfoKey.EXTB_CFG));
            spMap.put(ETermInfoKeySP.MAGB_CFG, termInfoKeyStringMap.get(ETermInfoKey.MAGB_CFG));
            spMap.put(ETermInfoKeySP.MAINB_VER, termInfoKeyStringMap.get(ETermInfoKey.MAINB_VER));
            spMap.put(ETermInfoKeySP.MON_VER, termInfoKeyStringMap.get(ETermInfoKey.MON_VER));
            spMap.put(ETermInfoKeySP.SN, termInfoKeyStringMap.get(ETermInfoKey.SN));
            spMap.put(ETermInfoKeySP.PORTB_CFG, termInfoKeyStringMap.get(ETermInfoKey.PORTB_CFG));
            spMap.put(ETermInfoKeySP.RF_TYPE, termInfoKeyStringMap.get(ETermInfoKey.RF_TYPE));
            spMap.put(ETermInfoKeySP.RPC_VER, termInfoKeyStringMap.get(ETermInfoKey.RPC_VER));
            spMap.put(ETermInfoKeySP.PN, this.sys.getPN());
            // Free space of the app's files directory in MiB: bytes are divided by 1048576 (1024 ×
            // 1024) and truncated by the int cast. For example, 3,221,225,472 bytes gives "3072".
            spMap.put(ETermInfoKeySP.AVAILABLE_STORAGE, String.valueOf((int) (new File(context.getFilesDir().getAbsoluteFile().toString()).getFreeSpace() / 1048576.0)));
            ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
            ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memInfo);
            // Available RAM in MiB, truncated the same way, so anything under 1 MiB gives "0".
            spMap.put(ETermInfoKeySP.AVAILABLE_MEMORY, String.valueOf((int) (memInfo.availMem / 1048576L)));
            ActivityManager totalActivityManager = (ActivityManager) context.getSystemService("activity");
            ActivityManager.MemoryInfo totalMemInfo = new ActivityManager.MemoryInfo();
            totalActivityManager.getMemoryInfo(totalMemInfo);
            // Total RAM comes from a second MemoryInfo snapshot, read separately from the
            // available figure above.
            spMap.put(ETermInfoKeySP.TOTAL_MEMORY, String.valueOf((int) (totalMemInfo.totalMem / 1048576L)));
            spMap.put(ETermInfoKeySP.TOTAL_STORAGE, String.valueOf((int) (new File(context.getFilesDir().getAbsoluteFile().toString()).getTotalSpace() / 1048576.0)));
            DisplayMetrics metrics = new DisplayMetrics();
            ((WindowManager) context.getSystemService("window")).getDefaultDisplay().getMetrics(metrics);
            // Width and height come from two separate DisplayMetrics reads of the default display.
            spMap.put(ETermInfoKeySP.WIDTH_RESOLUTION, String.valueOf(metrics.widthPixels));
            DisplayMetrics heightMetrics = new DisplayMetrics();
            ((WindowManager) context.getSystemService("window")).getDefaultDisplay().getMetrics(heightMetrics);
            spMap.put(ETermInfoKeySP.HEIGHT_RESOLUTION, String.valueOf(heightMetrics.heightPixels));
            // Only SysException is caught. A SecurityException from getDeviceId when phone-state
            // permission is missing, or any other exception from these Android calls, reaches the
            // caller.
            spMap.put(ETermInfoKeySP.IMEI, ((TelephonyManager) context.getSystemService("phone")).getDeviceId());

            return spMap;

        } catch (SysException e) {
            InstanceHolder.getInstance().getClass();
            // Any values already put into the map are dropped, since null is returned instead.
            return null;
        }
    }

}
