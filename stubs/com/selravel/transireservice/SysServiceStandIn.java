// Stand-in for the terminal's system service (ISysService): settings kept in memory, information from Android's own values (Build, memory, storage, display, clock).
package com.selravel.transireservice;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.RemoteException;
import android.os.StatFs;
import android.util.DisplayMetrics;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

public class SysServiceStandIn extends ISysService.Stub {
    /** Results the client maps: 1 installed/uninstalled, else the ESysReturns code of the failure. */
    public static final int DONE = 1;
    public static final int INSTALL_FAIL = 4;
    public static final int UNINSTALL_FAILED = 21;

    /** The context Android values are read through. */
    public Context context;
    /** Every setting written, by its method name (e.g. "enableStatusBarSP" -> true). */
    public final Map<String, Object> settings = new HashMap<>();
    /** Each beep as {frequency, time ms}. */
    public final List<int[]> beeps = new ArrayList<>();
    public final Set<String> installed = new HashSet<>();
    public final List<String> broadcasts = new ArrayList<>();
    /** The cradle's identity as getBaseInfoSP reports it. */
    public String baseSn = "B01234567", baseMac = "00:11:22:AA:BB:CC", basePn = "PN-BASE-01";
    public String pn = "PN-0001";
    private long clockOffsetMs;
    private String timeZone = TimeZone.getDefault().getID();
    private ISysCallbackSP listener;

    public SysServiceStandIn(Context context) {
        this.context = context;
    }

    private boolean flag(String key, boolean def) {
        Object v = settings.get(key);
        return v instanceof Boolean ? (Boolean) v : def;
    }

    private void set(String key, Object value) {
        settings.put(key, value);
    }

    private String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone(timeZone));
        return f.format(new Date(System.currentTimeMillis() + clockOffsetMs));
    }

    @Override public void setSysListener(ISysCallbackSP cb) { listener = cb; }
    /**
     * A beep is only recorded and makes no sound, unlike the terminal's buzzer.
     */
    @Override public boolean beepSP(int frequency, int timeMs) { if (timeMs <= 0) return false; beeps.add(new int[]{frequency, timeMs}); return true; }
    /**
     * Volume is ignored, and beepFrequency replaces frequency whenever it is positive.
     */
    @Override public boolean beepSPA(int frequency, int timeMs, int volume, int beepFrequency) { return beepSP(beepFrequency > 0 ? beepFrequency : frequency, timeMs); }
    @Override public void beepSPB(String pattern) {
        for (String part : pattern.split(";")) {
            String[] fd = part.split(":");
            if (fd.length == 2) beepSP(Integer.parseInt(fd[0]), Integer.parseInt(fd[1]));
        }
    }
    @Override public boolean checkPermissionSP(String permission, String data) { return context.checkCallingOrSelfPermission(permission) == 0; }
    @Override public boolean disableKeyEventSP() { set("keyEvent", false); return true; }
    @Override public void disablePosMenuSP(Map map) { set("posMenu", new HashMap<>(map)); }
    @Override public boolean enableADBandMTPSP(boolean enable) { set("adb", enable); return true; }
    @Override public void enableApplicationSP(String pkg, boolean disabled) { set("app." + pkg, !disabled); }
    @Override public void enableAutoTimeSP(boolean e) { set("autoTime", e); }
    @Override public void enableAutoTimeZoneSP(boolean e) { set("autoTimeZone", e); }
    @Override public void enableBaseUsbSP(boolean e) { set("baseUsb", e); }
    @Override public void enableEthernetTetherSP(boolean e) { set("ethernetTether", e); }
    @Override public boolean enableKeyEventSP() { set("keyEvent", true); return true; }
    @Override public boolean enableLocationSP(boolean e) { set("location", e); return true; }
    @Override public void enableNavigationBarSP(boolean e) { set("navigationBar", e); }
    @Override public void enableNavigationKeySP(int key, boolean e) { set("navigationKey." + key, e); }
    @Override public void enablePowerKeySP(boolean e) { set("powerKey", e); }
    @Override public void enableScreenSaverSP(boolean e) { set("screenSaver", e); }
    @Override public void enableShortPressPowerKeySP(boolean e) { set("shortPressPowerKey", e); }
    @Override public void enableShutdownConfirmSP(boolean e) { set("shutdownConfirm", e); }
    @Override public void enableStatusBarSP(boolean e) { set("statusBar", e); }
    @Override public void enableSystemOTASP(boolean e) { set("systemOta", e); }
    @Override public void enableUsbPermissionDialogSP(boolean e) { set("usbPermissionDialog", e); }
    @Override public void enableVolumeKeySP(boolean e) { set("volumeKey", e); }
    @Override public boolean getAppLogsSP(String pkg, String cls, String dest) { return dest != null && new File(dest).getParentFile() != null; }
    @Override public List<String> getAppsWhitelist() {
        Object w = settings.get("appsWhitelist");
        List<String> out = new ArrayList<>();
        if (w instanceof Map) for (Object e : ((Map<?, ?>) w).entrySet()) if (Boolean.TRUE.equals(((Map.Entry<?, ?>) e).getValue())) out.add(String.valueOf(((Map.Entry<?, ?>) e).getKey()));
        return out;
    }
    @Override public Map getBaseInfoSP() {
        Map<String, String> m = new HashMap<>();
        m.put("sn", baseSn);
        m.put("mac", baseMac);
        m.put("pn", basePn);
        return m;
    }
    @Override public String getCPUTemperatureSP() {
        java.io.File f = new java.io.File("/sys/class/thermal/thermal_zone0/temp");
        try (java.io.BufferedReader r = new java.io.BufferedReader(new java.io.FileReader(f))) {
            return String.valueOf(Integer.parseInt(r.readLine().trim()) / 1000.0);
        } catch (Exception e) {
            return "0";
        }
    }
    @Override public String getCPUUsageSP() {
        double load = java.lang.management.ManagementFactory.getOperatingSystemMXBean().getSystemLoadAverage();
        int cpus = Runtime.getRuntime().availableProcessors();
        return String.format(Locale.US, "%.1f%%", Math.max(0, Math.min(100, load * 100.0 / cpus)));
    }
    @Override public String getCustomerResName() { Object v = settings.get("customerRes"); return v == null ? "" : new File((String) v).getName(); }
    @Override public String getCustomerResVerSP() { Object v = settings.get("customerRes"); return v == null ? "" : String.valueOf(new File((String) v).lastModified()); }
    @Override public String getDateSP() { return now(); }
    @Override public String getNTPServerParamSP() { Object v = settings.get("ntp"); return v == null ? "time.android.com##5000" : (String) v; }
    @Override public String getPNSP() { return pn; }
    @Override public int getScreenOffTimeSP() { Object v = settings.get("screenOffTime"); return v == null ? 60000 : (Integer) v; }
    @Override public String getScreenSaverSP() { Object v = settings.get("screenSaverComponent"); return v == null ? "" : (String) v; }
    @Override public String getSystemLanguageSP() { Object v = settings.get("language"); return v == null ? Locale.getDefault().toString() : (String) v; }
    @Override public Map getTermInfoSP() {
        Map<Integer, String> m = new HashMap<>();
        ActivityManager.MemoryInfo mem = new ActivityManager.MemoryInfo();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) am.getMemoryInfo(mem);
        StatFs fs = new StatFs(Environment.getDataDirectory().getPath());
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        m.put(0, Build.DISPLAY);
        m.put(1, String.valueOf(mem.availMem));
        m.put(2, String.valueOf(fs.getAvailableBytes()));
        m.put(3, Build.BOOTLOADER);
        m.put(4, getCPUTemperatureSP());
        m.put(5, getCPUUsageSP());
        m.put(8, String.valueOf(dm.heightPixels));
        m.put(11, Build.HARDWARE);
        m.put(12, Build.MODEL);
        m.put(13, Build.PRODUCT);
        m.put(15, pn);
        m.put(19, Build.SERIAL);
        m.put(21, String.valueOf(mem.totalMem));
        m.put(22, String.valueOf(fs.getTotalBytes()));
        m.put(23, String.valueOf(dm.widthPixels));
        return m;
    }
    @Override public int getUsbModeSP() { Object v = settings.get("usbMode"); return v == null ? 0 : (Integer) v; }
    /**
     * Nothing is installed: only the package name is recorded, or the file name if the archive
     * cannot be parsed, and uninstallAppSP succeeds only for names recorded here.
     */
    @Override public int installAppSP(String path) {
        if (path == null || !new File(path).isFile()) return INSTALL_FAIL;
        android.content.pm.PackageInfo info = context.getPackageManager().getPackageArchiveInfo(path, 0);
        installed.add(info != null ? info.packageName : new File(path).getName());
        return DONE;
    }
    @Override public boolean isAutoTimeSP() { return flag("autoTime", true); }
    @Override public boolean isAutoTimeZoneSP() { return flag("autoTimeZone", true); }
    @Override public boolean isDebugSP() { return Build.TYPE.contains("debug") || Build.TYPE.equals("eng"); }
    @Override public boolean isNavigationBarEnabledSP() { return flag("navigationBar", true); }
    @Override public boolean isNavigationBarVisibleSP() { return flag("navigationBarShown", true); }
    @Override public boolean isNavigationKeyEnabledSP(int key) { return flag("navigationKey." + key, true); }
    @Override public boolean isPowerKeyEnabledSP() { return flag("powerKey", true); }
    @Override public boolean isStatusBarEnabledSP() { return flag("statusBar", true); }
    @Override public boolean isStatusBarVisibleSP() { return flag("statusBarShown", true); }
    @Override public boolean isSystemOTAEnableSP() { return flag("systemOta", true); }
    @Override public boolean isVolumeKeyEnableSP() { return flag("volumeKey", true); }
    /**
     * Only "reboot" is recorded and the device keeps running; shutdownSP behaves the same way.
     */
    @Override public void rebootSP() { broadcasts.add("reboot"); }
    @Override public void removeRecentTasksSP(List<String> list) { set("removedRecentTasks", new ArrayList<>(list)); }
    @Override public void resetNetworkSettingsSP() { broadcasts.add("resetNetworkSettings"); }
    @Override public boolean set24HourSP(boolean e) { set("24hour", e); return true; }
    @Override public boolean setAirplaneModeSP(boolean e) { set("airplane", e); return true; }
    @Override public void setAppsWhitelist(Map whitelist) { set("appsWhitelist", new HashMap<>(whitelist)); }
    @Override public void setBootAnimationSP(String path) { set("bootAnimation", path); }
    @Override public void setChargeLimitSP(boolean e, int min, int max) { set("chargeLimit", e ? min + "-" + max : "off"); }
    @Override public void setDateSP(String date) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
            f.setTimeZone(TimeZone.getTimeZone(timeZone));
            // The system clock is never changed: only the offset is kept, and it affects nothing
            // but the strings that getDateSP returns.
            clockOffsetMs = f.parse(date).getTime() - System.currentTimeMillis();
        } catch (java.text.ParseException e) {
            throw new IllegalArgumentException(date);
        }
    }
    @Override public void setLauncherSP(String pkg, String cls, boolean e) { set("launcher", e ? pkg + "/" + cls : null); }
    @Override public boolean setNTPServerParamSP(String param) { if (param == null || !param.contains("##")) return false; set("ntp", param); return true; }
    @Override public void setScreenBrightnessSP(int level) { set("brightness", level); }
    @Override public void setScreenOffTimeSP(int ms) { set("screenOffTime", ms); }
    @Override public void setScreenSaverActivateTypeSP(int type) { set("screenSaverType", type); }
    @Override public void setScreenSaverSP(String pkg, String cls) { set("screenSaverComponent", pkg + "/" + cls); }
    @Override public void setScreenSaverTimeSP(int ms) { set("screenSaverTime", ms); }
    @Override public void setSettingsNeedPasswordSP(boolean e) { set("settingsNeedPassword", e); }
    @Override public void setSettingsPasswordSP(String p) { set("settingsPassword", p); }
    @Override public void setSystemLanguageSP(String language, String country, String variant) { set("language", new Locale(language, country, variant).toString()); }
    @Override public void setTimeZoneSP(String tz) { timeZone = tz; }
    @Override public int setUsbModeSP(int mode) { if (mode < 0 || mode > 3) return -1; set("usbMode", mode); return 0; }
    @Override public void showNavigationBarSP(boolean show) { set("navigationBarShown", show); }
    @Override public void showStatusBarSP(boolean show) { set("statusBarShown", show); }
    @Override public void shutdownSP() { broadcasts.add("shutdown"); }
    @Override public boolean switchSimCardSP(int slot) { if (slot < 0 || slot > 1) return false; set("sim", slot); return true; }
    @Override public int uninstallAppSP(String pkg) { return installed.remove(pkg) ? DONE : UNINSTALL_FAILED; }
    @Override public int updateFirmwareSP(String path) { return path != null && new File(path).isFile() ? 0 : -1; }
    /**
     * alg is ignored, and any file that exists passes without its signature being checked, unlike
     * the terminal's service, which verifies it.
     */
    @Override public boolean verifySignSP(int alg, String path) { return path != null && new File(path).isFile(); }
    @Override public void writeCSNSP(String csn) { set("csn", csn); }
    @Override public int writeCustomerResConfigSP(String path) { if (path == null || !new File(path).isFile()) return -1; set("customerRes", path); return 0; }
    @Override public boolean clearScheduleRebootSP() { return settings.remove("scheduleReboot") != null; }
    @Override public boolean setScheduleRebootSP(int week, int hour, int minute, int second) { if (hour > 23 || minute > 59 || second > 59) return false; set("scheduleReboot", week + " " + hour + ":" + minute + ":" + second); return true; }
    @Override public boolean enableWifiDHCPSP() { set("wifiIp", "dhcp"); return true; }
    @Override public boolean setWifiStaticIpSP(String ip, String gw, int mask, String dns1, String dns2, boolean autoDns) { set("wifiIp", ip + "/" + mask + " via " + gw); return true; }
    @Override public boolean getWifiHotspotStatusSP() { return flag("hotspot", false); }
    @Override public boolean turnOffWifiHotspotSP() { set("hotspot", false); return true; }
    /**
     * Only the settings map is cleared and "factoryReset" is recorded; no device data is wiped.
     */
    @Override public void factoryReset() { settings.clear(); broadcasts.add("factoryReset"); }
    @Override public void prohibitUninstall(List<String> packages) { set("prohibitUninstall", new ArrayList<>(packages)); }
    @Override public boolean setDoubleClickWakeUpSP(boolean e) { set("doubleClickWakeUp", e); return true; }
    @Override public void resetStatusBarSP() { settings.remove("statusBar"); settings.remove("statusBarShown"); }
    @Override public int setKeyboardLight(boolean e) { set("keyboardLight", e); return 0; }
    @Override public void setBatteryOptimizationExclude(String pkg) { set("batteryOptimizationExclude", pkg); }
    @Override public int setActionToButton(int keyCode, String action) { set("button." + keyCode, action); return 0; }
    /**
     * The number is built from a hash of Build.SERIAL plus the slot, not read from a SIM card.
     */
    @Override public String getSimSerialNumber(int slot) { return slot == 0 || slot == 1 ? "8955" + String.format(Locale.US, "%015d", Math.abs((long) Build.SERIAL.hashCode()) + slot) : null; }
    @Override public Map getAppNetworkStats(String pkg) {
        Map<String, Long> m = new HashMap<>();
        // pkg is ignored, and the counts are those of this app's own uid.
        int uid = context.getApplicationInfo().uid;
        m.put("rx", android.net.TrafficStats.getUidRxBytes(uid));
        m.put("tx", android.net.TrafficStats.getUidTxBytes(uid));
        return m;
    }
    @Override public void setWakeupModeEnable(boolean e) { set("wakeupMode", e); }
    @Override public boolean setLocationMode(int mode) { if (mode < 0 || mode > 3) return false; set("locationMode", mode); return true; }
    @Override public int installCAAsSystem(String path) { return path != null && new File(path).isFile() ? 1 : 0; }
    @Override public int uninstallSystemCAbyPath(String path) { return path != null ? 1 : 0; }
    @Override public int setKeyListener(ISysCallback cb) { set("keyListener", cb != null); return 0; }
    @Override public void wakeupdevice(boolean wakeup) { set("awake", wakeup); }
    @Override public void setScheduleOnOffSP(SchedulePowerOnOffBean bean) { set("schedule." + (bean.isOnOff() ? "on" : "off"), bean.getHour() + ":" + bean.getMinute() + " repeat " + bean.getRepeat()); }
    /** ECustResReturns ordinals: 3 the file cannot be read, 5 installed. */
    @Override public int doInstallCustRes(String path) { return writeCustomerResConfigSP(path) == 0 ? 5 : 3; }
    @Override public void setApplicationNeedPasswordSP(String pkg, String cls) { set("appNeedPassword", pkg + "/" + cls); }
    @Override public void setKioskMode(boolean e, String pkg, String cls) { set("kiosk", e ? pkg + "/" + cls : null); }
    @Override public int getOSVersion() { return Build.VERSION.SDK_INT; }
    @Override public void setAppHide(boolean hide, List<String> packages) { for (String p : packages) set("hidden." + p, hide); }
    @Override public int setBeepVolume(int volume) { if (volume < 0) return -1; set("beepVolume", volume); return 0; }
    @Override public int controlBeepVolume(boolean e) { set("beepVolumeControl", e); return 0; }
    @Override public String getSPBackKeyAsDel() { return String.valueOf(flag("backKeyAsDel", false)); }
    @Override public int setSPBackKeyAsDel(boolean e) { set("backKeyAsDel", e); return 0; }
    @Override public int setSIMSwitchChecked(boolean e) { set("simSwitchChecked", e); return 0; }
    /**
     * The values are fixed and no sensor is read.
     */
    @Override public float[] getAccelerometerValues() { return new float[]{0f, 0f, 9.81f}; }
    @Override public boolean setDeviceOwner(String component) { if (component == null || !component.contains("/")) return false; set("deviceOwner", component); return true; }
    @Override public boolean clearDeviceOwner(String pkg) { Object o = settings.get("deviceOwner"); if (o == null || !((String) o).startsWith(pkg + "/")) return false; settings.remove("deviceOwner"); return true; }
    @Override public int isKeyboardBeepEnable() { return flag("keyboardBeep", true) ? 1 : 0; }
    @Override public int enableKeyboardBeepSP(boolean e) { set("keyboardBeep", e); return 0; }
    @Override public void clearAppCache(String pkg) throws RemoteException {
        // pkg is ignored: the files cleared are those in this app's own cache directory.
        File cache = context.getCacheDir();
        boolean ok = true;
        File[] files = cache == null ? null : cache.listFiles();
        if (files != null) for (File f : files) ok &= f.delete();
        if (listener != null) listener.onCacheCleared(ok);
    }
    @Override public String getSPXKeyAsBack() { return String.valueOf(flag("xKeyAsBack", false)); }
    @Override public int setSPXKeyAsBack(boolean e) { set("xKeyAsBack", e); return 0; }
    @Override public String getBatteryRestriction(String pkg) { return String.valueOf(flag("batteryRestriction." + pkg, false)); }
    @Override public int setBatteryRestriction(String pkg, boolean allowed) { set("batteryRestriction." + pkg, allowed); return 0; }
    @Override public int getSPXKeyValid() { Object v = settings.get("xKeyValid"); return v == null ? 0 : (Integer) v; }
    @Override public int setSPXKeyValid(int value) { set("xKeyValid", value); return 0; }
}
