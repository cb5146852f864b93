/*
 * Answers device-information queries for the terminal through a lazy singleton that broadcasts a
 * USB configuration once when it is built. Its values come from the manufacturer manager, Android
 * system services, remote services reached through ServiceHelper, and the key-reading utilities.
 * Most remote calls catch their failure and return a fixed fallback such as 0, "-1" or null
 * instead of throwing. The per-app traffic counters are static and reused across calls, and the
 * stored context is replaced on every getInstance call.
 */
package com.dorvafen.spiralis.deviceinfo;

import app.hardware.ipc.MfManager;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Debug;
import android.os.RemoteException;

import com.google.gson.Gson;
import com.dorvafen.spiralis.deviceinfo.enums.ETermInfoKeySP;
import com.dorvafen.spiralis.ped.PedKey;
import com.dorvafen.spiralis.ped.ReadKeyUtil;
import com.dorvafen.spiralis.ped.utils.DukptUtil;
import com.dorvafen.spiralis.sys.SPBaseInfo;
import com.dorvafen.spiralis.util.DeviceUtil;
import com.dorvafen.spiralis.util.Log;
import com.dorvafen.spiralis.util.ServiceHelper;

import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class DeviceInfoImpl implements SPIDeviceInfo {

    private final String TAG = getClass().getSimpleName();
    private static Context mContext;
    private static DeviceInfoImpl deviceInfo;

    /**
     * Created once in the constructor; supplies the serial number and the BIOS_VER entry.
     */
    private MfManager mfManager;
    /**
     * Static and carried between calls of getAppNetworkStatsSP, so one call's values can remain
     * when a later call reads zero from TrafficBean.
     */
    private static Long mobileRX, mobileTX;
    private static Long wifiRX, wifiTX;

    /**
     * Broadcasts the USB configuration only when the singleton is first built. API level 29 or
     * higher picks the first list and older levels the longer one. It uses the constructor's own
     * context, because getInstance sets mContext only afterwards.
     */
    private DeviceInfoImpl(Context context) {
        mfManager = new MfManager();
        mobileRX = 0L;
        mobileTX = 0L;
        wifiRX = 0L;
        wifiTX = 0L;
        String configStr;
        if (Build.VERSION.SDK_INT >= 29) {
            configStr = "dorvafen_tty,adb";
        } else {
            configStr = "diag,serial_tty,serial_smd,adb";
        }
        Intent intent = new Intent("com.dorvafen.usbconfig");
        intent.putExtra("UsbConfig", configStr);
        context.sendBroadcast(intent);
    }

    /**
     * Unlike SpiDalImpl, this replaces the stored context on every call, while the constructor
     * broadcast used the first context.
     */
    public static synchronized DeviceInfoImpl getInstance(Context context) {
        if (deviceInfo == null) {
            deviceInfo = new DeviceInfoImpl(context);
        }
        mContext = context;
        return deviceInfo;
    }

    /**
     * Returns null when the package is not installed, because the uid lookup throws
     * NameNotFoundException. For each direction, a nonzero mobile reading becomes the mobile
     * figure and Wi-Fi is the uid total minus mobile, so a total of 1000 with mobile 300 gives
     * Wi-Fi 700.
     */
    @Override
    public AppNetworkStatsSP getAppNetworkStatsSP(String pkgName) {
        try {
            AppNetworkStatsSP appNetworkStatsSP = new AppNetworkStatsSP();
            PackageManager pm = mContext.getPackageManager();
            ApplicationInfo applicationInfo = pm.getApplicationInfo(pkgName, PackageManager.GET_META_DATA);

            if (TrafficBean.getMobileRxBytes() != 0) {
                // mobile RX
                mobileRX = TrafficBean.getMobileRxBytes();
                // total - mobile
                wifiRX = TrafficBean.getNetworkRxBytes(applicationInfo.uid) - mobileRX;
            }
            if (TrafficBean.getMobileTxBytes() != 0) {
                // mobile TX
                mobileTX = TrafficBean.getMobileTxBytes();
                // total - mobile
                wifiTX = TrafficBean.getNetworkTxBytes(applicationInfo.uid) - mobileTX;
            }
            // Checks the stored value rather than the fresh reading, so a zero reading after an
            // earlier nonzero one keeps both the old mobile and the old Wi-Fi values.
            if (mobileRX == 0) {
                wifiRX = TrafficBean.getNetworkRxBytes(applicationInfo.uid);
            }
            if (mobileTX == 0) {
                wifiTX = TrafficBean.getNetworkTxBytes(applicationInfo.uid);
            }
            appNetworkStatsSP.setMobileRxBytes(mobileRX);
            appNetworkStatsSP.setMobileTxBytes(mobileTX);
            appNetworkStatsSP.setTotalRxBytes(TrafficBean.getNetworkRxBytes(applicationInfo.uid));
            appNetworkStatsSP.setTotalTxBytes(TrafficBean.getNetworkTxBytes(applicationInfo.uid));
            appNetworkStatsSP.setPackageName(pkgName);
            appNetworkStatsSP.setWifiRxBytes(wifiRX);
            appNetworkStatsSP.setWifiTxBytes(wifiTX);
            return appNetworkStatsSP;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Passes null to clear any network binding of the process before reading the MAC. A
     * SocketException leaves the MAC unset, the PN is the literal "01", and the serial comes from
     * mfManager.
     */
    public SPBaseInfo getBaseInfoSP() {
        Log.d(TAG, "######getBaseInfoSP######");
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        connectivityManager.bindProcessToNetwork(null);
        SPBaseInfo baseInfo = new SPBaseInfo();
        try {
            baseInfo.setMacSP(DeviceUtil.getLocalMacAddressFromWifiInfo());
        } catch (SocketException e) {
            e.printStackTrace();
        }
        baseInfo.setPnSP("01");
        baseInfo.setSnSP(mfManager.getSn());
        Log.d(TAG, "getBaseInfoSP:" + new Gson().toJson(baseInfo));
        return baseInfo;
    }

    /**
     * A RemoteException from the remote service yields 0 instead of an error.
     */
    @Override
    public int getBatteryCycleCountSP() {
        try {
            return ServiceHelper.getDeviceInfo().getBatteryCycleCountSP();
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * A RemoteException yields the string "-1"; the CPU usage getter below follows the same rule.
     */
    @Override
    public String getCPUTemperatureSP() {
        Log.d(TAG, "######getCPUTemperatureSP######");
        try {
            return ServiceHelper.getSpSys().getCPUTemperature();
        } catch (RemoteException e) {
            e.printStackTrace();
            return "-1";
        }
    }

    @Override
    public String getCPUUsageSP() {
        Log.d(TAG, "######getCPUUsageSP######");
        try {
            return ServiceHelper.getSpSys().getCPUUsage();
        } catch (RemoteException e) {
            e.printStackTrace();
            return "-1";
        }
    }

    @Override
    public long getCardUsageCountSP(int cardType, boolean needRestore) throws RemoteException {
        return 0;
    }

    @Override
    public String getCustomerResVerSP() {
        return "Not CustomerResVer";
    }

    /**
     * Scans slots 0 to 99 inclusive twice. A slot counts as a master key when its read key has a
     * non-null TMK. It counts as DUKPT when its current KSN is non-null and does not start with
     * the all-F prefix. The TreeMap keeps DUKPT entries in slot order.
     */
    @Override
    public InjectedKeysSP getInjectedKeys() {
        InjectedKeysSP injectedKeys = new InjectedKeysSP();
        Map<Integer, String> listDUKPT = new TreeMap<>();
        List<Integer> listMasterKey = new ArrayList<>();

        for (int i = 0; i <= 99; i++) {
            PedKey data = ReadKeyUtil.readKey(i);
            try {
                // A null PedKey from readKey throws here and is caught below, so that slot is
                // logged and skipped.
                if (data.getTMK() != null) {
                    listMasterKey.add(i);
                }
            } catch (Exception e) {
                Log.e("mk null");
            }
        }

        for (int i = 0; i <= 99; i++) {
            String ksn = DukptUtil.getCurrentKSN(i);
            Log.d(TAG, "ksn " + i + " :" + ksn);
            try {
                if (ksn != null && !ksn.startsWith("FFFFFFFFFFFFFFFFFFFF")) {
                    listDUKPT.put(i, ksn);
                }
            } catch (Exception e) {
                Log.e("ksn null");
            }
        }

        Collections.sort(listMasterKey);
        injectedKeys.setListMasterKey(listMasterKey);
        injectedKeys.setListDUKPT(listDUKPT);
        return injectedKeys;
    }

    @Override
    public String getInterceptorVersionSP() {
        return null;
    }

    /**
     * Builds the whole base info, including the MAC and serial lookups, only to return its PN.
     */
    @Override
    public String getPNSP() {
        Log.d(TAG, "######getPNSP######");
        return getBaseInfoSP().getPnSP();
    }

    /**
     * Catches any exception, not only RemoteException, and returns 0.
     */
    @Override
    public float getPrinterUsageSP() {
        try {
            return ServiceHelper.getDeviceInfo().getPrinterUsageSP();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Returns each running process's share of total RAM as a percent, keyed by process name. PSS
     * in KB times 1024 gives bytes, which are divided by totalMem and multiplied by 100. For
     * example, 51200 KB is 52,428,800 bytes, and with 2,147,483,648 bytes in total that comes to
     * about 2.44. A later process with the same name overwrites an earlier one.
     */
    @Override
    public Map<String, Double> getRamUsage() {
        ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(outInfo);

        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        Long totalMemory = outInfo.totalMem;
        Map<String, Double> runningApplication = new HashMap<>();

        for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcesses) {
            int pid = processInfo.pid;
            String processName = processInfo.processName;
            Debug.MemoryInfo[] memoryInfo = activityManager.getProcessMemoryInfo(new int[]{pid});

            // 获取应用内存占用(Integer:KB)
            Integer memorySize = memoryInfo[0].getTotalPss();
            Long memoryUsage = (long) (memorySize * 1024);
            Log.d("memoryUsage", "memoryUsage : " + memoryUsage);

            double resStr = Double.valueOf(memoryUsage / (double) totalMemory);
            Log.d("processName ", "processName : " + processName);
            Log.d("resStr ", "resStr : " + resStr);
            runningApplication.put(processName, resStr * 100);
        }

        Long availableMemory = outInfo.availMem;
        Log.d(TAG, "availableMemory : " + availableMemory);
        Log.d(TAG, "totalMemory : " + totalMemory);
        String usage = String.format("%.2f", availableMemory / (double) totalMemory * 100) + "%";
        Log.d(TAG, "RAM usage : " + usage);
        return runningApplication;
    }

    /**
     * Returns null when the phone-manager service throws RemoteException.
     */
    @Override
    public String getSimSerialNumber() {
        String simSerialNumber = null;
        try {
            simSerialNumber = ServiceHelper.getSpPhonemanager().getSimSerialNumber();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return simSerialNumber;
    }

    /**
     * Only SN, AP_VER and BIOS_VER are read from the device or OS; the other six entries are fixed
     * strings. Any exception is printed and null is returned rather than thrown.
     */
    @Override
    public Map<ETermInfoKeySP, String> getTermInfoSP() throws Exception {
        try {
            Log.d(TAG, "######getTermInfoSP######");
            Map<ETermInfoKeySP, String> map = new HashMap<>();
            String spSn = mfManager.getSn();
            map.put(ETermInfoKeySP.SN, spSn);

            String apVer = Build.VERSION.RELEASE;
            map.put(ETermInfoKeySP.AP_VER, apVer);

            String biosVer = mfManager.getUbootVersion();
            map.put(ETermInfoKeySP.BIOS_VER, biosVer);

            String rfType = "FM17550";
            map.put(ETermInfoKeySP.RF_TYPE, rfType);

            String model = "MF960";
            map.put(ETermInfoKeySP.MODEL, model);

            String spVer = "1cd st7701 boe397 hc_mipi";
            map.put(ETermInfoKeySP.SP_VER, spVer);

            String modelOrig = "mf960";
            map.put(ETermInfoKeySP.MODEL_ORIG, modelOrig);

            String monVer = "1cd st7701 boe397 hc_mipi";
            map.put(ETermInfoKeySP.MON_VER, monVer);

            String rpcVer = "v1.0";
            map.put(ETermInfoKeySP.RPC_VER, rpcVer);

            return map;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * True only when Build.TYPE equals "userdebug". A null type gives false through
     * Objects.equals, and so does any exception.
     */
    @Override
    public boolean isDebugSP() {
        Log.d(TAG, "######isDebugSP######");
        boolean isDebug = false;
        try {
            String terminalMode = Build.TYPE;
            Log.d(TAG, "Terminal Mode : " + terminalMode);
            isDebug = Objects.equals(terminalMode, "userdebug");
        } catch (Exception e) {
            return false;
        }
        return isDebug;
    }

}
