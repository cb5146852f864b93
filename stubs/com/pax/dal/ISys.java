// Stand-in for the PAX terminal SDK (not served by any registry): the calls the adapters make.
package com.pax.dal;

import com.pax.dal.entity.PosMenu;

import com.pax.dal.entity.ENavigationKey;

import android.os.IBinder;
import com.pax.dal.entity.ASCaller;
import com.pax.dal.entity.BaseInfo;
import com.pax.dal.entity.EBeepMode;
import com.pax.dal.entity.ETermInfoKey;
import com.pax.dal.entity.NtpServerParam;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public interface ISys {

    String getPN();

    String getInterceptorVersion();

    String getCustomerResVer();

    boolean isDebug();

    void addService(String p0, IBinder p1);

    boolean beep(EBeepMode p0, int p1);

    boolean checkPermission(String p0, String p1);

    void disablePosMenu(Map<PosMenu,Boolean> p0);

    boolean enableADBAndMTP(boolean p0);

    void enableApplication(String p0, boolean p1);

    void enableAutoTime(boolean p0);

    void enableAutoTimeZone(boolean p0);

    void enableBaseUsb(boolean p0);

    void enableEthernetTether(boolean p0);

    boolean enableKeyEvent();

    boolean disableKeyEvent();

    void enableLocation(boolean p0);

    void enableNavigationBar(boolean p0);

    void enablePowerKey(boolean p0);

    void enableScreenSaver(boolean p0);

    void enableScreenshot(boolean p0);

    void enableShortPressPowerKey(boolean p0);

    void enableStatusBar(boolean p0);

    void enableUsbPermissionDialog(boolean p0);

    void enableVolumeKey(boolean p0);

    boolean enableWiFiDHCP();

    int getAppLogs(String p0, String p1, String p2);

    List getAppsWhitelist(byte[] p0, ASCaller p1);

    BaseInfo getBaseInfo();

    String getDate();

    NtpServerParam getNTPServerParam();

    int getPedMode();

    byte[] getRandom(int p0);

    int getScreenOffTime();

    String getScreenSaver();

    String getSystemLanguage();

    int getUsbMode();

    int getWiFiHotspotStatus();

    int installApp(String p0);

    boolean isAutoTime();

    boolean isAutoTimeZone();

    boolean isNavigationBarEnabled();

    boolean isNavigationBarVisible();

    boolean isOnBase();

    boolean isPowerKeyEnabled();

    boolean isStatusBarEnabled();

    boolean isStatusBarVisible();

    boolean isSystemOTAEnable();

    boolean isVolumeKeyEnable();

    void ledControl(byte p0, byte p1);

    void lightControl(byte p0, byte p1);

    void reboot();

    void removeRecentTasks(List p0);

    void resetNetworkSettings();

    boolean set24Hour(boolean p0);

    void setApplicationNeedPassword(String p0, String p1);

    void setAppsWhitelist(byte[] p0, byte[] p1, ASCaller p2);

    void setBootAnimation(String p0);

    void setBootLogo(String p0);

    void setChargeLimit(boolean p0);

    void setDate(String p0);

    void setLauncher(String p0, String p1, boolean p2);

    boolean setLocationMode(int p0);

    boolean setNTPServerParam(NtpServerParam p0);

    void setScanResultMode(int p0);

    void setScreenBrightness(int p0);

    void setScreenOffTime(int p0);

    void setScreenSaverActivateType(int p0);

    void setScreenSaver(String p0, String p1);

    void setScreenSaverTime(int p0);

    void setSettingsNeedPassword(boolean p0);

    void setShortcutAction(String p0);

    void setSystemLanguage(Locale p0);

    void setTimeZone(String p0);

    void setUsbMode(int p0);

    boolean setWifiStaticIp(String p0, String p1, int p2, String p3, String p4, boolean p5);

    void showNavigationBar(boolean p0);

    void showStatusBar(boolean p0);

    void shutdown();

    boolean switchSimCard(int p0);

    boolean turnOffWiFiHotspot();

    boolean turnOnWiFiHotspot(String p0, String p1, int p2);

    int uninstallApp(String p0);

    int updateFirmware(String p0);

    boolean verifySign(int p0, String p1);

    void beep(String p0);

    Map<ETermInfoKey, String> getTermInfo();

    void enableNavigationKey(ENavigationKey p0, boolean p1);

    boolean isNavigationKeyEnabled(ENavigationKey p0);

    void setInfoCollect(boolean p0);
}
