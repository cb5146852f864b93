// Stand-in for the bound Spiralis system service of another app: hands out the ISP* managers; the printer renders to a PNG under target/ with a status a test sets, system and phone facts come from Android.
package com.dorvafen.spiralis.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.IBinder;
import android.os.RemoteException;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.dorvafen.spiralis.service.commmanager.ISPCommManager;
import com.dorvafen.spiralis.service.deviceinfo.ISPDeviceInfo;
import com.dorvafen.spiralis.service.network.ISPNetWork;
import com.dorvafen.spiralis.service.pedmanager.ISPPed;
import com.dorvafen.spiralis.service.phonemanager.ISPPhonemanager;
import com.dorvafen.spiralis.service.printermanager.ISPPrinterManager;
import com.dorvafen.spiralis.service.sys.ISPSys;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each manager is an anonymous binder stub held in a final field, and onBind hands out one root
 * binder that returns them, so every client shares this service's fields and a test holding the
 * service can read back what clients did. Printing draws onto a 384-pixel-wide bitmap whose cursor
 * y advances by textSize plus 4 per text line (28 at the default size), and ensure regrows it as a
 * taller white copy. Only the direct-print, cut-mode and startPrint calls write the rows above y
 * to a new PNG and start a fresh sheet; printStrSP and the plain bitmap calls only accumulate.
 * Every print call that draws first throws RemoteException unless printerStatus is 1.
 */
public class SpiralisService extends Service {
    /** Printer status getStatusSP answers: 1 ready, 0 out of paper, -1 busy. */
    public volatile int printerStatus = 1;
    /** Folder the printed receipts are written to, one PNG per print job. */
    public File printOutput = new File("target/spiralis-printer");
    /** The last receipt image written, and the text lines printed on it. */
    public File lastReceipt;
    public final List<String> printedText = new ArrayList<>();
    /** What the system side was asked to do. */
    public final List<String> installedApps = new ArrayList<>();
    public final List<String> wifiConnections = new ArrayList<>();
    private final Map<Integer, String> ksns = new HashMap<>();
    private String ntpServer;
    private long ntpTimeout;

    private static final int WIDTH = 384;
    private Bitmap paper = Bitmap.createBitmap(WIDTH, 1, Bitmap.Config.ARGB_8888);
    private int y;
    private String alignment = "LEFT";
    private int textSize = 24;
    private int gray = 1;

    private void ensure(int height) {
        if (y + height <= paper.getHeight()) {
            return;
        }
        Bitmap bigger = Bitmap.createBitmap(WIDTH, y + height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bigger);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(paper, 0, 0, null);
        paper = bigger;
    }

    private void drawText(String text) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(textSize);
        for (String line : text.split("\n", -1)) {
            ensure(textSize + 4);
            float w = paint.measureText(line);
            float x = "CENTER".equals(alignment) ? (WIDTH - w) / 2 : "RIGHT".equals(alignment) ? WIDTH - w : 0;
            new Canvas(paper).drawText(line, x, y + textSize, paint);
            y += textSize + 4;
            printedText.add(line);
        }
    }

    /** Draws the bitmap scaled to the paper width; with a threshold, pixels darker than it print black. */
    private void drawBitmap(Bitmap bitmap, int threshold) {
        if (bitmap == null) {
            return;
        }
        int h = bitmap.getHeight() * Math.min(WIDTH, bitmap.getWidth()) / bitmap.getWidth();
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.min(WIDTH, bitmap.getWidth()), h, false);
        if (threshold > 0) {
            Bitmap mono = scaled.copy(Bitmap.Config.ARGB_8888, true);
            for (int py = 0; py < mono.getHeight(); py++) {
                for (int px = 0; px < mono.getWidth(); px++) {
                    int c = mono.getPixel(px, py);
                    int lum = (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000;
                    mono.setPixel(px, py, lum < threshold ? Color.BLACK : Color.WHITE);
                }
            }
            scaled = mono;
        }
        ensure(h);
        new Canvas(paper).drawBitmap(scaled, 0, y, null);
        y += h;
    }

    /** Writes the paper so far to a PNG under printOutput and starts a new sheet. */
    private synchronized void feedOut() {
        if (y == 0) {
            return;
        }
        printOutput.mkdirs();
        File file = new File(printOutput, "receipt-" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(paper, 0, 0, WIDTH, y).compress(Bitmap.CompressFormat.PNG, 100, out);
            lastReceipt = file;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        paper = Bitmap.createBitmap(WIDTH, 1, Bitmap.Config.ARGB_8888);
        y = 0;
    }

    private void checkPaper() throws RemoteException {
        if (printerStatus != 1) {
            throw new RemoteException("printer status " + printerStatus);
        }
    }

    private final ISPPrinterManager.Stub printer = new ISPPrinterManager.Stub() {
        @Override public void doubleHeightSP(boolean isDouble) { textSize = isDouble ? 48 : 24; }
        @Override public void doubleWidthSP(boolean isDouble) { textSize = isDouble ? 48 : 24; }
        @Override public int getDotLinesp() { return y; }
        @Override public int getStatusSP() { return printerStatus; }
        @Override public int initSP() {
            paper = Bitmap.createBitmap(WIDTH, 1, Bitmap.Config.ARGB_8888);
            y = 0;
            alignment = "LEFT";
            textSize = 24;
            return printerStatus == 1 ? 1 : 0;
        }
        @Override public void spInvert(boolean reverse) { }
        @Override public void spLeftIndent(int left) { }
        @Override public void lineWrapSP(int lines) { ensure(lines * (textSize + 4)); y += lines * (textSize + 4); }
        @Override public void printBitmapSP(Bitmap bitmap) throws RemoteException { checkPaper(); drawBitmap(bitmap, 0); }
        @Override public void printBitmapWithMonoThresholdSP(Bitmap bitmap, String mode) throws RemoteException {
            checkPaper();
            drawBitmap(bitmap, "HIGH_INTENSITY_BLACK_WHITE".equals(mode) ? 200 : "NORMAL".equals(mode) ? 128 : 0);
        }
        @Override public void printSP(Bitmap bitmap) throws RemoteException { checkPaper(); drawBitmap(bitmap, 0); feedOut(); }
        @Override public void printStrDirectlySP(String text) throws RemoteException { checkPaper(); drawText(text); feedOut(); }
        @Override public int printStrSP(String text, String printerMode) throws RemoteException { checkPaper(); drawText(text); return 1; }
        @Override public void setAlignmentSP(String a) { alignment = a; }
        @Override public void setFontPathSP(String fontPath) { }
        @Override public void setGraySP(int g) { gray = g; }
        @Override public void setPrinterStyleSP(String style, boolean enable) { }
        @Override public void spSpaceSet(int line, int word) { }
        @Override public void startPrint() throws RemoteException { checkPaper(); feedOut(); }
        @Override public void stepSP(int step) { ensure(step); y += step; }
        @Override public void setPrinterStyleIntSP(String style, int size) { textSize = size; }
        @Override public void printCutModeSP(Bitmap bitmap, int cutMode) throws RemoteException { checkPaper(); drawBitmap(bitmap, 0); feedOut(); }
    };

    private final ISPPed.Stub ped = new ISPPed.Stub() {
        @Override public String getCurrentKsn(int groupIndex) { return ksns.get(groupIndex); }
        @Override public void setCurrentKSN(int groupIndex, String ksn) { ksns.put(groupIndex, ksn); }
    };

    private final ISPDeviceInfo.Stub deviceInfo = new ISPDeviceInfo.Stub() {
        @Override public int getBatteryCycleCountSP() {
            Intent battery = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            return battery == null ? 0 : battery.getIntExtra("android.os.extra.CYCLE_COUNT", 0);
        }
        @Override public float getPrinterUsageSP() { return printedText.size(); }
    };

    private final ISPNetWork.Stub netWork = new ISPNetWork.Stub() {
        @Override public int connectToWifiNewWork(String ssid, String password) {
            if (ssid == null || ssid.isEmpty()) {
                return -1;
            }
            wifiConnections.add(ssid);
            return 0;
        }
    };

    private final ISPPhonemanager.Stub phone = new ISPPhonemanager.Stub() {
        private TelephonyManager tm() { return (TelephonyManager) getSystemService(TELEPHONY_SERVICE); }
        @Override public void enableAirplaneMode(boolean enable) { Settings.Global.putInt(getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, enable ? 1 : 0); }
        @Override public void forgetSavedWifi() { wifiConnections.clear(); }
        @Override public Map getCellNetworkScanResults(int subId) {
            Map<String, String> m = new HashMap<>();
            m.put("SPState", tm().getSimState() == TelephonyManager.SIM_STATE_READY ? "1" : "6");
            m.put("mOperatorAlphaLong", tm().getNetworkOperatorName());
            m.put("mOperatorAlphaShort", tm().getNetworkOperatorName());
            m.put("mOperatorNumeric", tm().getNetworkOperator());
            return m;
        }
        @Override public boolean getDataRoamingEnabled(int subId) { return Settings.Global.getInt(getContentResolver(), Settings.Global.DATA_ROAMING, 0) == 1; }
        @Override public int[] getSubId(int slotId) { return new int[]{slotId + 1}; }
        @Override public boolean isAirPlaneModeEnabel() { return Settings.Global.getInt(getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) == 1; }
        @Override public boolean isDualSim() { return tm().getPhoneCount() > 1; }
        @Override public boolean isSimCardLock(int subId) {
            int s = tm().getSimState();
            return s == TelephonyManager.SIM_STATE_PIN_REQUIRED || s == TelephonyManager.SIM_STATE_PUK_REQUIRED;
        }
        @Override public void setDataRoamingEnabled(int subId, boolean enable) { Settings.Global.putInt(getContentResolver(), Settings.Global.DATA_ROAMING, enable ? 1 : 0); }
        @Override public void setDefaultDataSubId(int subId) { }
        @Override public String getSimSerialNumber() { return tm().getSimOperator(); }
    };

    private final Map<String, Object> lan = new HashMap<>();

    private final ISPCommManager.Stub comm = new ISPCommManager.Stub() {
        @Override public boolean getEthernetIfaceState() { return lan.containsKey("localIp"); }
        @Override public void setLanParam(String dns1, String dns2, String gateway, String localIp, String subnetMask, boolean dhcp) {
            lan.put("dns1", dns1);
            lan.put("dns2", dns2);
            lan.put("gateway", gateway);
            lan.put("localIp", localIp);
            lan.put("subnetMask", subnetMask);
            lan.put("dhcp", dhcp);
        }
        @Override public void setLanProxyInfo(String exclusionList, String host, String pac, String port, int type) { lan.put("proxy", host + ":" + port); }
        @Override public void setWifiSleepPolicy(int policy) { lan.put("wifiSleepPolicy", policy); }
    };

    /** Settings the system side keeps, read back by the matching getters. */
    public Map<String, Object> lanSettings() {
        return lan;
    }

    private final ISPSys.Stub sys = new ISPSys.Stub() {
        @Override public void installAppSP(String filePath) { installedApps.add(filePath); }
        @Override public void setDate(String date) { Settings.Global.putString(getContentResolver(), "spiralis_date", date); }
        @Override public void setTimeZone(String timeZone) { java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(timeZone)); }
        @Override public String getNTPServerName() { return ntpServer; }
        @Override public int getNTPServerTimeout() { return (int) ntpTimeout; }
        @Override public boolean setNTPServerParam(String server, long timeout) { ntpServer = server; ntpTimeout = timeout; return true; }
        @Override public boolean isAutoTime() { return Settings.Global.getInt(getContentResolver(), Settings.Global.AUTO_TIME, 0) == 1; }
        @Override public void enableAutoTime(boolean enable) { Settings.Global.putInt(getContentResolver(), Settings.Global.AUTO_TIME, enable ? 1 : 0); }
        @Override public boolean isAutoTimeZone() { return Settings.Global.getInt(getContentResolver(), Settings.Global.AUTO_TIME_ZONE, 0) == 1; }
        @Override public void enableAutoTimeZone(boolean enable) { Settings.Global.putInt(getContentResolver(), Settings.Global.AUTO_TIME_ZONE, enable ? 1 : 0); }
        @Override public int getScreenOffTime() { return Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 0); }
        @Override public void setScreenOffTime(int time) { Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, time); }
        @Override public void setScreenBrightness(int brightness) { Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, brightness); }
        @Override public String getCPUTemperature() {
            try (java.io.BufferedReader r = new java.io.BufferedReader(new java.io.FileReader("/sys/class/thermal/thermal_zone0/temp"))) {
                return String.valueOf(Integer.parseInt(r.readLine().trim()) / 1000);
            } catch (Exception e) {
                return "0";
            }
        }
        @Override public String getCPUUsage() {
            Runtime rt = Runtime.getRuntime();
            return String.valueOf(Math.min(100, rt.availableProcessors() == 0 ? 0 : (int) (100 * (rt.totalMemory() - rt.freeMemory()) / Math.max(1, rt.maxMemory()))));
        }
        @Override public void addServiceSP(String name, IBinder service) { }
        @Override public boolean enableADBandMTP(boolean enable) { return false; }
        @Override public void enableApplicationSP(String packageName, boolean enable) { }
        @Override public boolean enableLocation(boolean enable) { return false; }
        @Override public void enableNavigationBarSP(boolean enable) { }
        @Override public void enableNavigationKeySP(int code, boolean enable) { }
        @Override public void enableScreenSaverSP(boolean enable) { }
        @Override public boolean enableWifiDHCP() { return false; }
        @Override public boolean getAppLogsSP(String packageName, String startTime, String endTime) { return false; }
        @Override public String getScreenSaverSP() { return null; }
        @Override public boolean getWifiHotspotStatus() { return false; }
        @Override public void changeCApath() { }
        @Override public boolean isNavigationBarEnabledSP() { return false; }
        @Override public boolean isNavigationKeyEnabledSP(String key) { return false; }
        @Override public void removeRecentTasks(java.util.List<String> packages) { }
        @Override public void resetNetworkSettings() { }
        @Override public void resetStatusBar() { }
        @Override public boolean set24Hour(boolean is24Hour) { return false; }
        @Override public int setApplicationNeedPasswordSP(String packageName, String password) { return 0; }
        @Override public void setAutomaticScreenBrightness(boolean enable) { }
        @Override public void setChargeLimitSP(boolean enable) { }
        @Override public boolean setLocationModeSP(String mode) { return false; }
        @Override public int setProhibitUninstallSP(String packageName, boolean prohibit) { return 0; }
        @Override public void setScheduleRebootSP(int mode, int hour, int minute, int second) { }
        @Override public void setScreenSaverActivateTypeSP(int type) { }
        @Override public void setScreenSaverSP(String packageName, String className) { }
        @Override public void setScreenSaverTime(int time) { }
        @Override public void setShortcutActionSP(String action) { }
        @Override public void setSystemLanguageSP(String languageTag) { }
        @Override public void setTimePower(int mode, long time, boolean enable, boolean[] repeat) { }
        @Override public boolean setWifiStaticIp(String ip, String gateway, int prefixLength, String dns1, String dns2, boolean enable) { return false; }
        @Override public boolean switchSimCard(int subId) { return false; }
        @Override public boolean turnOffWifiHotspot() { return false; }
        @Override public boolean turnOnWifiHotspot(String ssid, String password, int security) { return false; }
    };

    private final ISpiralisService.Stub binder = new ISpiralisService.Stub() {
        @Override public ISPSys getSys() { return sys; }
        @Override public ISPPhonemanager getPhonemanager() { return phone; }
        @Override public ISPCommManager getCommManager() { return comm; }
        @Override public ISPPrinterManager getPrinterManager() { return printer; }
        @Override public ISPDeviceInfo getDeviceInfo() { return deviceInfo; }
        @Override public ISPNetWork getNetWork() { return netWork; }
        @Override public ISPPed getPed() { return ped; }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
