/*
 * Implements the SPISys system-control interface with Android framework calls. Most methods throw
 * SPSysException with METHOD_UNAVAILABLE. The working ones read or write Android settings
 * (brightness, auto time, location mode), use PowerManager to reboot, launch the package installer
 * through a FileProvider URI, and call hidden framework methods by reflection to shut down and to
 * change language. All device access goes through the Context given to the constructor. The class
 * keeps no other state, so its methods can be called in any order. Methods that return fixed
 * values (false, null, a version string) do not touch the device.
 */
package br.com.priritix.tectoysallmodules;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.LocaleList;
import android.os.PowerManager;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import br.com.calmeza.ped.enums.EBeepVolume;
import br.com.calmeza.sys.ASCallerSP;
import br.com.calmeza.sys.SPBaseInfo;
import br.com.calmeza.sys.SPIStateLamp;
import br.com.calmeza.sys.SPISys;
import br.com.calmeza.sys.SPNtpServerParam;
import br.com.calmeza.sys.SPSysException;
import br.com.calmeza.sys.enums.EBeepModeSP;
import br.com.calmeza.sys.enums.ELocationModeSP;
import br.com.calmeza.sys.enums.ENavigationKeySP;
import br.com.calmeza.sys.enums.ERepeat;
import br.com.calmeza.sys.enums.ESysReturnsSP;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class SysApiImpl implements SPISys {

    /**
     * Every working method gets its content resolver, system services, package name and
     * FileProvider authority from this Context, so it must stay valid for the whole life of the
     * object.
     */
    public final Context context;

    /**
     * The Context is stored as given and nothing is read from it here. A null Context only fails
     * later, with NullPointerException, when a method first uses it.
     */
    public SysApiImpl(Context context) {
        this.context = context;
    }

    @Override
    public final int uninstallAppSP(String packageName) throws SPSysException {
        // Like most methods in this class, this throws SPSysException with METHOD_UNAVAILABLE
        // instead of acting. A caller should catch it and treat the feature as absent.
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final int installAppSP(String path) {
        // The MIME type is the standard APK type, so the package installer is the activity that
        // resolves this intent. The file goes as a content URI of the app's FileProvider, readable
        // by the installer through the grant flag; a path outside the provider's folders (files,
        // cache, external storage) throws IllegalArgumentException.
        Intent installIntent = new Intent(Intent.ACTION_VIEW)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_GRANT_READ_URI_PERMISSION)
                .setDataAndType(
                        FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path)),
                        "application/vnd.android.package-archive");
        // The intent has no FLAG_ACTIVITY_NEW_TASK, so the Context should be an Activity. Starting
        // an activity from an application or service context without that flag throws on most
        // Android versions.
        context.startActivity(installIntent);
        // Returns 0 as soon as the installer activity is started. It does not wait for the install
        // and does not report whether it succeeded or was cancelled.
        return 0;
    }

    @Override
    public final boolean beepSP(EBeepModeSP beepMode, int repeat) throws SPSysException {
        // Both beep overloads and the file-based beep throw METHOD_UNAVAILABLE, so no sound API
        // works through this class.
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final boolean beepSP(EBeepModeSP mode, int repeat, int voice, int duration) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final void beepSP(String fileName) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final void disablePosMenuSP(Map whiteList) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final void enableAutoTimeZoneSP(boolean autoTimeZone) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final void enableAutoTimeSP(boolean autoTime) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final boolean getWifiHotspotStatusSP() throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final boolean set24HourSP(boolean autoTime) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final String getDateSP() {
        // Calendar.getInstance uses the device's default time zone, so the string below is local
        // time, not UTC.
        Calendar calendar = Calendar.getInstance();

        // Each letter in the pattern is a SimpleDateFormat field. "HH" is the 24-hour clock field.
        // Example: 3:05:09 PM on 2 Jan 2024 formats as
        // 20240102150509.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");

        // Every field has a fixed width, so for four-digit years the result is 14 digits. Within
        // one time zone, a later time then sorts after an earlier one as plain text.
        return simpleDateFormat.format(calendar.getTime());
    }

    @Override
    public final void setDateSP(String date) throws SPSysException {
        // getDateSP reads the clock, but this setter does not write it. It always throws, so a
        // value from getDateSP cannot be written back.
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final void setTimeZoneSP(String timeZone) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final void lightControlSP(byte light, byte state) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final void ledControlSP(int led, int state) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final void enableApplicationSP(String connectName, boolean autoTime) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final String getDevInterfaceVerSP() {
        // A constant returned without querying the device, so callers always see this same version
        // whatever the hardware.
        return "1.5.9";
    }

    @Override
    public final boolean checkPermissionSP(String permission, String name) {
        // A new checker is built from the stored Context on every call. Its answer is returned
        // unchanged and nothing is cached between calls.
        NullSafePermissionChecker permissionChecker = new NullSafePermissionChecker(context);
        return permissionChecker.hasPermission(permission, name);
    }

    @Override
    public final void setBootLogoSP(String logo) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final void setBootAnimationSP(String param) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final int updateFirmwareSP(String binFile) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final void setScreenSaverSP(String normalScreenSaver, String longScreenSaver) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final List getAppsWhitelistSP(byte[] data, ASCallerSP caller) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final void setAppsWhitelistSP(byte[] spt, byte[] caller, ASCallerSP tp) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final String getScreenSaverSP() throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final void setShortcutActionSP(String action) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final void removeRecentTasksSP(List tasks) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final void resetStatusBarSP() throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final boolean setWakeupModeSP(boolean wake) {
        // Returns false at once and changes nothing. Unlike the stubs around it, it does not
        // throw, so a caller sees a plain failure rather than an exception.
        return false;
    }

    @Override
    public final boolean setBatteryOptimizationSP(boolean disable) {
        // The same as setWakeupModeSP: false is returned whatever the argument, and no battery
        // setting is touched.
        return false;
    }

    @Override
    public final void addServiceSP(String blackList, IBinder service) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final void rebootSP() {
        // PowerManager.reboot needs the REBOOT permission, which only system or privileged apps
        // hold. Without it, a SecurityException reaches the caller. On success the device restarts
        // and the call does not return normally.
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        pm.reboot("reboot");
    }

    @Override
    public final void shutdownSP() {
        final PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        try {
            // shutdown(boolean, String, boolean) is not in the public SDK, so it is looked up by
            // name on the runtime class. It is called with true, null and false, in that order.
            powerManager.getClass()
                    .getMethod("shutdown", new Class[]{boolean.class, String.class, boolean.class})
                    .invoke(powerManager, true, null, false);
        } catch (Exception e) {
            // Any failure is caught here and only printed: the method being absent, access being
            // refused, or an exception thrown inside shutdown. shutdownSP then returns normally,
            // and the caller cannot tell whether the device is powering off.
            e.printStackTrace();
        }
    }

    @Override
    public final void setScreenOffTimeSP(int timeout) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final void setScreenSaverTimeSP(int timeout) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final SPBaseInfo getBaseInfoSP() throws SPSysException {
        // Even this read-only query throws METHOD_UNAVAILABLE, so callers cannot get base
        // information through this class.
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final SPIStateLamp getStateLampSP() throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final boolean turnOnWifiHotspotSP(String ssid, String password, int controlValue) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final boolean turnOffWifiHotspotSP() throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final boolean setScheduleRebootSP(int year, int month, int day, int num) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final List getProhibitUninstallAppsSP() {
        // Returns null rather than an empty list or an exception, so a caller must check for null
        // before iterating.
        return null;
    }

    @Override
    public final void setScreenSaverActivateTypeSP(int type) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final void enableShortPressPowerKeySP(boolean enable) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final void setScanResultModeSP(int mode) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final void setLauncherSP(String packageName, String serviceName, boolean isEnable) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final void setSchedulePowerOnOff(int type, boolean enable, int hour, int minute, ERepeat repeat, int[] days) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final boolean isSystemOTAEnableSP() throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final void setProhibitUninstallSP(String paramName, boolean isProhibit) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final void enableUsbPermissionDialogSP(boolean enable) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final void resetNetworkSettingsSP() throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final void showNavigationBarSP(boolean isShow) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final void enablePowerKeySP(boolean isEnable) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final int setBeepVolume(EBeepVolume volume) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final void enableScreenSaverSP(boolean isEnable) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final void enableStatusBarSP(boolean isEnable) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final void enableNavigationKeySP(ENavigationKeySP key, boolean isEnable) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final int getPedModeSP() throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final void enableNavigationBarSP(boolean isEnable) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final byte[] getTermInfoExtSP() throws SPSysException {
        // Extended terminal info is not provided: this throws, and callers get no byte array to
        // parse.
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final void enableScreenshotSP(boolean isEnable) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final boolean setWifiStaticIpSP(String ip, String mask, int gateway, String dns1, String dns2, boolean isEnable) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final boolean installCA(String path) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final boolean isNavigationBarEnabledSP() throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final String getSystemLanguageSP() {
        // Locale.toString joins language and country with an underscore. For example, Portuguese
        // in Brazil gives "pt_BR", and English with no country gives "en". This is the process
        // default locale, which follows the system setting unless the app has changed its own
        // default.
        return Locale.getDefault().toString();
    }

    @Override
    public final void setScreenBrightnessSP(int value) {
        // Values outside 0 to 255 are dropped silently, with no exception. For example, 128 is
        // written, while 300 or -1 leave the brightness unchanged. Writing Settings.System needs
        // the WRITE_SETTINGS permission, otherwise putInt throws SecurityException.
        if (value >= 0 && value <= 255) {
            Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, value);
        }
    }

    @Override
    public final boolean uninstallCA(String path) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final boolean getAppLogsSP(String filePath, String destZipPath, String destSystemLogPath) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final boolean switchSimCardSP(int slot) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final boolean isPowerKeyEnabledSP() throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final void enableEthernetTetherSP(boolean isEnable) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final void enableVolumeKeySP(boolean isEnable) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final int getOSVersion() throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final void setPermissionDynamic(String permission) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final boolean clearScheduleRebootSP() throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final boolean enableKeyEventSP(boolean isEnable) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final boolean isOnBaseSP() throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final boolean setLocationModeSP(ELocationModeSP mode) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final boolean enableWifiDHCPSP() throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final int updateCustomerResource(String customerBin) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final void setUsbModeSP(int mode) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final int getScreenOffTimeSP() throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final void setApplicationNeedPasswordSP(String passName, String appName) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final void enableBaseUsbSP(boolean isEnable) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final void setSettingsNeedPasswordSP(boolean needPassword) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final void setAutomaticScreenBrightnessSP(boolean enable) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final byte[] getRandomSP(int length) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final void setSystemLanguageSP(Locale lang) throws SPSysException {
        // LocalePicker is an internal framework class, so the class and its static
        // updateLocales(LocaleList) are found by name. The new LocaleList holds only lang, so the
        // call replaces the whole system locale list and drops any other languages the user had.
        // An exception thrown inside updateLocales, such as a permission refusal, comes back
        // wrapped in InvocationTargetException.
        try {
            // Get the class object
            Class<?> localePickerClass = Class.forName("com.android.internal.app.LocalePicker");

            // Get the method
            Method updateMethod = localePickerClass.getMethod("updateLocales", LocaleList.class);

            // Prepare the argument (must be a LocaleList)
            Locale[] locales = { lang };
            // The list is built here from the requested locale.
            LocaleList newLocales = new LocaleList(locales);

            // Invoke the method (static method -> first arg is null)
            updateMethod.invoke(null, newLocales);

        } catch (ClassNotFoundException |
                 NoSuchMethodException |
                 InvocationTargetException |
                 IllegalAccessException e) {
            // Every caught reflection failure becomes GENERIC_ERROR, and the original exception is
            // discarded. A null lang makes the LocaleList constructor throw NullPointerException,
            // which is not in the caught list and so reaches the caller.
            throw new SPSysException(ESysReturnsSP.GENERIC_ERROR);
        }
    }

    @Override
    public final int getUsbModeSP() throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final int getLocationModeSP() throws SPSysException {
        try {
            // Returns the raw LOCATION_MODE value: 0 is off, 1 sensors only, 2 battery saving, 3
            // high accuracy. No mapping to ELocationModeSP is done.
            return Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
        } catch (Settings.SettingNotFoundException e) {
            InstanceHolder logger = InstanceHolder.getInstance();
            e.getMessage();
            logger.getClass();
            // A missing setting is reported as METHOD_UNAVAILABLE, the same code the stubs use, so
            // a caller cannot tell an absent setting from an unsupported call.
            throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
        }
    }

    @Override
    public final void setSettingNeedPasswordSP(byte[] data, boolean needPassword, ASCallerSP caller) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final void enableShutdownConfirmSP(boolean enable) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final boolean enableLocationSP(boolean enable) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final boolean isVolumeKeyEnableSP() throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final boolean isNavigationKeyEnabledSP(ENavigationKeySP key) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final void setChargeLimitSP(boolean enable) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final boolean isAutoTimeZoneSP() {
        // Global.getString returns null when the key is unset. Only the exact string "1" counts as
        // enabled, so null, "0" or any other text gives false.
        String autoTimeZone = Settings.Global.getString(context.getContentResolver(),
                "auto_time_zone");
        return "1".equals(autoTimeZone);
    }

    @Override
    public final boolean isAutoTimeSP() {
        // The same rule applies to auto_time: "1" gives true, and "0" or an unset key gives false.
        // This only reads the setting, while enableAutoTimeSP throws, so the value cannot be
        // changed through this class.
        String autoTime = Settings.Global.getString(context.getContentResolver(),
                "auto_time");
        return "1".equals(autoTime);
    }

    @Override
    public final void showStatusBarSP(boolean isShow) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final boolean verifySignSP(int type, String path) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final SPNtpServerParam getNTPServerParamSP() throws SPSysException {
        // NTP settings can be neither read nor written here: this getter and setNTPServerParamSP
        // both throw METHOD_UNAVAILABLE.
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final boolean setNTPServerParamSP(SPNtpServerParam param) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final boolean isStatusBarVisibleSP() throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final void setSettingsPasswordSP(byte[] data, String password, ASCallerSP caller) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final boolean isNavigationBarVisibleSP() throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final boolean isStatusBarEnabledSP() throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final boolean enableADBandMTPSP(boolean enable) throws SPSysException {
        // The last stub: like the others, it throws before looking at enable, so the ADB and MTP
        // state is left as it is.
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }
}
