/*
 * Implements the SPISys system-control contract for a payment terminal by passing each call to one
 * of several service handles that the constructor receives and keeps in final fields. Remote
 * failures are turned into a result that varies by method: an SPSysException with GENERIC_ERROR, a
 * false or null return, or a numeric error code. App install, app uninstall and firmware update
 * start an asynchronous service call with a listener. They then poll a static field every 200 ms
 * until it no longer holds -10000, and reset it afterwards, so every caller of a given operation
 * shares that field. Operations the device cannot perform throw METHOD_UNAVAILABLE or DEPRECATED,
 * and a few calls block the caller with fixed sleeps.
 */
package br.com.priritix.tectoysallmodules;

import android.content.Context;

import br.com.calmeza.EGenericsReturnsSP;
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

import com.sunmi.pay.hardware.aidlv2.system.BasicOptV2;
import com.sunmi.tmsmaster.aidl.certificatemanager.ICertificateManager;
import com.sunmi.tmsmaster.aidl.deviceinfo.IDeviceInfo;
import com.sunmi.tmsmaster.aidl.devicemanager.IDeviceManager;
import com.sunmi.tmsmaster.aidl.networkmanager.INetworkManager;
import com.sunmi.tmsmaster.aidl.pm.IServicePreference;
import com.sunmi.tmsmaster.aidl.softwaremanager.ISoftwareManager;
import com.sunmi.tmsmaster.aidl.systemmanager.ISystemManager;
import com.sunmi.tmsmaster.aidl.systemuimanager.ISystemUIManager;

import java.text.SimpleDateFormat;

import sunmi.paylib.SunmiCustomApi;

/**
 * Every method is final and reads only the final handles, so an instance holds no mutable state of
 * its own; mutable state used by the polling methods lives in static fields of other classes.
 */
public final class SystemSPImpl implements SPISys {
    /**
     * Source of the package name for LMK registration, the PackageManager used by setLauncherSP,
     * and the helper objects for permission, location-mode and auto-time queries.
     */
    public final android.content.Context context;
    /**
     * Payment-hardware handle behind the buzzer, LEDs, navigation-bar hiding, status-bar
     * drop-down, function keys, random bytes, scheduled reboot, wakeup sources, LMK registration
     * and dynamic permissions.
     */
    public final BasicOptV2 basicOpt;
    /**
     * Handle for time and date, time zone, key enabling, power actions, screen timeouts, boot
     * animation and system language.
     */
    public final IDeviceManager deviceManager;
    public final INetworkManager networkManager;
    public final ICertificateManager certificateManager;
    public final IServicePreference servicePreference;
    /**
     * Calls made through this API are never wrapped in try blocks except in addServiceSP and
     * setApplicationNeedPasswordSP, so its runtime exceptions reach the caller unchanged, and
     * several wrappers return true without checking anything.
     */
    public final SunmiCustomApi customApi;
    public final ISoftwareManager softwareManager;
    /**
     * Supplies the device model checked by enableVolumeKeySP and the ROM version string parsed by
     * getOSVersion.
     */
    public final IDeviceInfo deviceInfo;
    /**
     * Queried for bar visibility and enablement, and used to set screen brightness and to show or
     * reset the status bar.
     */
    public final ISystemUIManager systemUIManager;
    public final ISystemManager systemManager;

    /**
     * Stores the handles without null checks, so a null handle shows up only as a
     * NullPointerException when a method that uses it runs.
     */
    public SystemSPImpl(Context context, SunmiCustomApi customApi, BasicOptV2 basicOpt, IDeviceInfo deviceInfo, ISoftwareManager softwareManager, IDeviceManager deviceManager, ISystemUIManager systemUIManager, ISystemManager systemManager, INetworkManager networkManager, ICertificateManager certificateManager, IServicePreference servicePreference) {
        this.context = context;
        this.basicOpt = basicOpt;
        this.deviceManager = deviceManager;
        this.networkManager = networkManager;
        this.certificateManager = certificateManager;
        this.servicePreference = servicePreference;
        this.customApi = customApi;
        this.softwareManager = softwareManager;
        this.deviceInfo = deviceInfo;
        this.systemUIManager = systemUIManager;
        this.systemManager = systemManager;
    }

    @Override
    public final void addServiceSP(java.lang.String serviceName, android.os.IBinder binder) throws SPSysException {
        SunmiCustomApi customApi = this.customApi;
        try {
            if (serviceName == null || binder == null) {
                throw new SPSysException(ESysReturnsSP.INVALID_PARAMETER);
            }
            customApi.addService(serviceName, binder);
        } catch (Exception e) {
            InstanceHolder instanceHolder = InstanceHolder.getInstance();
            e.getMessage();
            instanceHolder.getClass();
            throw new SPSysException(ESysReturnsSP.GENERIC_ERROR);
        }
    }

    @Override
    public final boolean beepSP(EBeepModeSP beepMode, int type) throws SPSysException {
        BasicOptV2 basicOpt = this.basicOpt;
        try {
            basicOpt.buzzerOnDevice(1, beepMode.getFreq(), type, 1);
            return true;
        } catch (android.os.RemoteException e) {
            throw new SPSysException(ESysReturnsSP.GENERIC_ERROR);
        }
    }

    @Override
    public final boolean checkPermissionSP(java.lang.String permission, java.lang.String packageName) {
        return new PermissionChecker(context).hasPermission(permission, packageName);
    }

    @Override
    public final boolean clearScheduleRebootSP() {
        BasicOptV2 basicOpt = this.basicOpt;
        boolean result = false;
        try {
            result = basicOpt.clearScheduleReboot() == 0;
        } catch (android.os.RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public final void disablePosMenuSP(java.util.Map<br.com.calmeza.sys.enums.EPosMenuSP, java.lang.Boolean> configMap) throws SPSysException {
        PosMenuController2.applyPosMenuSettings(configMap);
    }

    @Override
    public final boolean enableADBandMTPSP(boolean healthKeysTEK) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final void enableApplicationSP(java.lang.String packageName, boolean state) throws SPSysException {
        ISoftwareManager softwareManager = this.softwareManager;
        try {
            java.util.List<java.lang.String> undeletableAppList = softwareManager.getUndeletableAppList();
            java.lang.String foregroundPackage = softwareManager.getForegroundPackage();
            android.util.Log.d("Retorno lista: ", "Ret: " + undeletableAppList);
            android.util.Log.d("Retorno string: ", "Ret: " + foregroundPackage);
            android.util.Log.d("Retorno bool: ", "Ret: " + softwareManager.switchAppEnable(packageName, state));
        } catch (android.os.RemoteException e) {
            throw new SPSysException(ESysReturnsSP.GENERIC_ERROR);
        }
    }

    @Override
    public final void enableAutoTimeSP(boolean enable) throws SPSysException {
        IDeviceManager deviceManager = this.deviceManager;
        try {
            if (!deviceManager.enableAutoTime(enable)) {
                throw new SPSysException(ESysReturnsSP.GENERIC_ERROR);
            }
        } catch (android.os.RemoteException e) {
            throw new SPSysException(ESysReturnsSP.GENERIC_ERROR);
        }
    }

    @Override
    public final void enableAutoTimeZoneSP(boolean enable) throws SPSysException {
        IDeviceManager deviceManager = this.deviceManager;
        try {
            if (!deviceManager.enableAutoTimeZone(enable)) {
                throw new SPSysException(ESysReturnsSP.GENERIC_ERROR);
            }
        } catch (android.os.RemoteException e) {
            throw new SPSysException(ESysReturnsSP.GENERIC_ERROR);
        }
    }

    @Override
    public final void enableBaseUsbSP(boolean reset) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final void enableEthernetTetherSP(boolean enable) {
        customApi.enableEthernetTether(enable);
    }

    @Override
    public final boolean enableKeyEventSP(boolean enable) {
        IDeviceManager deviceManager = this.deviceManager;
        boolean result = false;
        try {
            deviceManager.enableKeyEvent(enable);
            result = true;
        } catch (android.os.RemoteException unused) {
        }
        return result;
    }

    @Override
    public final boolean enableLocationSP(boolean state) {
        IDeviceManager deviceManager = this.deviceManager;
        boolean result = false;
        try {
            deviceManager.enableLocation(state);
            result = true;
        } catch (android.os.RemoteException unused) {
        }
        return result;
    }

    @Override
    public final void enableNavigationBarSP(boolean state) throws SPSysException {
        BasicOptV2 basicOpt = this.basicOpt;
        try {
            if (state) {
                basicOpt.setHideNavigationBarItems(0);
            } else {
                basicOpt.setHideNavigationBarItems(23068672);
            }
        } catch (android.os.RemoteException e) {
            throw new SPSysException(ESysReturnsSP.GENERIC_ERROR);
        }
    }

    @Override
    public final void enableNavigationKeySP(ENavigationKeySP key, boolean enabled) throws SPSysException {
        int hideFlags;
        BasicOptV2 basicOpt = this.basicOpt;
        switch (key) {
            case BACK:
                hideFlags = 4194304;
                break;
            case HOME:
                hideFlags = 2097152;
                break;
            case RECENT:
                hideFlags = 16777216;
                break;
            case BACK_HOME:
                // Each combined value is the sum of its single-key values, for example BACK
                // 4194304 plus HOME 2097152 gives 6291456; BACK_HOME_RECENT adds all three to
                // 23068672.
                hideFlags = 6291456;
                break;
            case BACK_RECENT:
                hideFlags = 20971520;
                break;
            case RECENT_HOME:
                hideFlags = 18874368;
                break;
            case BACK_HOME_RECENT:
                hideFlags = 23068672;
                break;
            default:
                // A key outside the listed cases yields mask 0, so disabling it hides nothing; a
                // null key throws NullPointerException at the switch, before any remote call.
                hideFlags = 0;
                break;
        }
        try {
            // The service receives one mask that replaces the current one: disabling BACK hides
            // only BACK, and enabling any key sends 0, which clears the hide flags of every key,
            // not just the chosen one.
            if (!enabled) {
                basicOpt.setHideNavigationBarItems(hideFlags);
            } else {
                basicOpt.setHideNavigationBarItems(0);
            }
        } catch (android.os.RemoteException e) {
            throw new SPSysException(ESysReturnsSP.GENERIC_ERROR);
        }
    }

    @Override
    public final void enablePowerKeySP(boolean enable) throws SPSysException {
        IDeviceManager deviceManager = this.deviceManager;
        try {
            deviceManager.enablePowerKey(enable);
        } catch (android.os.RemoteException e) {
            throw new SPSysException(ESysReturnsSP.GENERIC_ERROR);
        }
    }

    @Override
    public final void enableScreenSaverSP(boolean state) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final void enableScreenshotSP(boolean state) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final void enableShortPressPowerKeySP(boolean enable) throws SPSysException {
        IDeviceManager deviceManager = this.deviceManager;
        try {
            deviceManager.enableShortPressPowerKey(enable);
        } catch (android.os.RemoteException e) {
            throw new SPSysException(ESysReturnsSP.GENERIC_ERROR);
        }
    }

    @Override
    public final void enableShutdownConfirmSP(boolean enabled) {
        // Forwards to the custom API with no result check.
        customApi.enableShutdownConfirm(enabled);
    }

    @Override
    public final void enableStatusBarSP(boolean state) throws SPSysException {
        // true maps to mode 0 and false to mode 1.
        int dropDownMode = !state ? 1 : 0;
        BasicOptV2 basicOpt = this.basicOpt;
        try {
            basicOpt.setStatusBarDropDownMode(dropDownMode);
        } catch (android.os.RemoteException e) {
            throw new SPSysException(ESysReturnsSP.GENERIC_ERROR);
        }
    }

    @Override
    public final void enableUsbPermissionDialogSP(boolean state) throws SPSysException {
        IDeviceManager deviceManager = this.deviceManager;
        try {
            deviceManager.enableUsbPermissionDialog(state);
        } catch (android.os.RemoteException e) {
            throw new SPSysException(ESysReturnsSP.GENERIC_ERROR);
        }
    }

    @Override
    public final void enableVolumeKeySP(boolean enabled) throws SPSysException {
        IDeviceInfo deviceInfo = this.deviceInfo;
        BasicOptV2 basicOpt = this.basicOpt;
        try {
            // On model "P2-B" only volume_2 is sent, and always with false whatever `enabled` is;
            // other models send volume_1 and then volume_2 with the caller's flag. A null model
            // string would throw NullPointerException.
            if (deviceInfo.getModel().equals("P2-B")) {
                basicOpt.customizeFunctionKey(ResultBundleFactory.createResultBundle(false, "volume_2"));
            } else {
                basicOpt.customizeFunctionKey(ResultBundleFactory.createResultBundle(enabled, "volume_1"));
                basicOpt.customizeFunctionKey(ResultBundleFactory.createResultBundle(enabled, "volume_2"));
            }
        } catch (android.os.RemoteException e) {
            e.printStackTrace();
            throw new SPSysException(ESysReturnsSP.GENERIC_ERROR);
        }
    }

    @Override
    public final boolean enableWifiDHCPSP() {
        customApi.enableWifiDHCP(true);
        return true;
    }

    @Override
    public final boolean getAppLogsSP(java.lang.String appName, java.lang.String callbackUrl, java.lang.String authToken) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final java.util.List<java.lang.String> getAppsWhitelistSP(byte[] certPsw, ASCallerSP caller) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final SPBaseInfo getBaseInfoSP() throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final java.lang.String getDateSP() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(java.util.Calendar.getInstance().getTime());
    }

    @Override
    public final int getLocationModeSP() {
        return new LocationModeReader3(context).getLocationMode();
    }

    @Override
    public final SPNtpServerParam getNTPServerParamSP() throws SPSysException {
        android.app.sunmi.NTPServerParam ntpServerParam = customApi.getNTPServerParam();
        if (ntpServerParam == null) {
            throw new SPSysException(ESysReturnsSP.GENERIC_ERROR);
        }
        SPNtpServerParam spNtpServerParam = new SPNtpServerParam();
        spNtpServerParam.setNtpServer(ntpServerParam.getNtpServer());
        // Only the server string is copied, and the timeout is always reported as 0.
        spNtpServerParam.setTimeout(0L);
        return spNtpServerParam;
    }

    @Override
    public final int getOSVersion() {
        IDeviceInfo deviceInfo = this.deviceInfo;
        try {
            // For example "3.1.2" becomes "312" and returns 312; any other non-digit character
            // makes parseInt throw NumberFormatException, and a RemoteException is rethrown
            // unchecked as RuntimeException.
            return Integer.parseInt(deviceInfo.getROMVersion().replace(".", ""));
        } catch (android.os.RemoteException e) {
            throw new java.lang.RuntimeException(e);
        }
    }

    @Override
    public final int getPedModeSP() {
        BasicOptV2 basicOpt = this.basicOpt;
        int code = ESysReturnsSP.GENERIC_ERROR.getCod();
        try {
            code = basicOpt.getPedMode();
        } catch (android.os.RemoteException e) {
            e.printStackTrace();
        }
        return code;
    }

    @Override
    public final java.util.List<java.lang.String> getProhibitUninstallAppsSP() {
        try {
            return softwareManager.getUndeletableAppList();
        } catch (android.os.RemoteException unused) {
            return null;
        }
    }

    @Override
    public final byte[] getRandomSP(int byteLength) throws SPSysException {
        BasicOptV2 basicOpt = this.basicOpt;
        // For example -5 gives an empty array and the service is still called with length 0, while
        // 300 gives 256 bytes.
        if (byteLength < 0) {
            byteLength = 0;
        }
        if (byteLength > 256) {
            byteLength = 256;
        }
        byte[] randomBytes = new byte[byteLength];
        try {
            basicOpt.sysGetRandom(randomBytes, byteLength);
            return randomBytes;
        } catch (android.os.RemoteException e) {
            e.printStackTrace();
            throw new SPSysException(ESysReturnsSP.GENERIC_ERROR);
        }
    }

    @Override
    public final int getScreenOffTimeSP() throws SPSysException {
        IDeviceManager deviceManager = this.deviceManager;
        try {
            return deviceManager.getScreenTimeout();
        } catch (android.os.RemoteException e) {
            e.printStackTrace();
            throw new SPSysException(ESysReturnsSP.GENERIC_ERROR);
        }
    }

    @Override
    public final java.lang.String getScreenSaverSP() throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final SPIStateLamp getStateLampSP() throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final java.lang.String getSystemLanguageSP() {
        return java.util.Locale.getDefault().toString();
    }

    @Override
    public final byte[] getTermInfoExtSP() throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final int getUsbModeSP() throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final boolean getWifiHotspotStatusSP() {
        return customApi.isWifiHotspotEnable();
    }

    @Override
    public final int installAppSP(java.lang.String path) {
        ISoftwareManager softwareManager = this.softwareManager;
        EGenericsReturnsSP.GENERIC_ERROR.getCode();
        int code;
        try {
            // The listener is expected to write the result into the static ReturnCodes.errorCode,
            // which this method polls.
            softwareManager.installApp(path, new AppInstallListener());
            // Wait until the listener replaces the -10000 placeholder with a result
            while (true) {
                code = ReturnCodes.errorCode;
                if (code != -10000) {
                    break;
                }
                SleepUtil.sleep(200);
            }
            // Putting the placeholder back is what makes the next install wait; without it the
            // next call would return this call's result at once.
            ReturnCodes.errorCode = -10000;
        } catch (android.os.RemoteException e) {
            // A RemoteException at start returns the generic code without polling or touching the
            // static field.
            return EGenericsReturnsSP.GENERIC_ERROR.getCode();
        }
        return SysReturnCodes.toSysReturnCode(code);
    }

    @Override
    public final boolean installCA(java.lang.String caPath) throws SPSysException {
        ICertificateManager certificateManager = this.certificateManager;
        // An empty path throws INVALID_PARAMETER; a null path throws NullPointerException on the
        // equals call.
        if (caPath.equals("")) {
            InstanceHolder.getInstance().getClass();
            throw new SPSysException(ESysReturnsSP.INVALID_PARAMETER);
        }
        java.io.File file = new java.io.File(caPath);
        // The path must name an existing regular file; directories and missing paths throw
        // INVALID_PARAMETER.
        if (!file.exists() || !file.isFile()) {
            InstanceHolder.getInstance().getClass();
            throw new SPSysException(ESysReturnsSP.INVALID_PARAMETER);
        }
        java.lang.String name = file.getName();
        // The text after the last dot must be "0", so "abcd1234.0" passes and "cert.pem" fails; a
        // name with no dot makes lastIndexOf return -1 and the whole name is compared, so only a
        // file named "0" passes that way.
        if (!name.substring(name.lastIndexOf(".") + 1).equalsIgnoreCase("0")) {
            InstanceHolder.getInstance().getClass();
            throw new SPSysException(ESysReturnsSP.INVALID_PARAMETER);
        }
        try {
            return certificateManager.installSystemCA(caPath);
        } catch (android.os.RemoteException e) {
            InstanceHolder instanceHolder = InstanceHolder.getInstance();
            e.getMessage();
            instanceHolder.getClass();
            // Unlike most methods, a RemoteException here is reported as INVALID_PARAMETER.
            throw new SPSysException(ESysReturnsSP.INVALID_PARAMETER);
        }
    }

    @Override
    public final boolean isAutoTimeSP() {
        return new AutoTimeZoneChecker(context).isAutoTimeZone();
    }

    @Override
    public final boolean isAutoTimeZoneSP() {
        // Same shape as isAutoTimeSP, using a different helper class.
        return new AutoTimeZoneChecker2(context).isAutoTimeZoneEnabled();
    }

    @Override
    public final boolean isNavigationBarEnabledSP() throws SPSysException {
        ISystemUIManager systemUIManager = this.systemUIManager;
        try {
            return systemUIManager.isNavigationBarEnabled();
        } catch (android.os.RemoteException e) {
            throw new SPSysException(ESysReturnsSP.GENERIC_ERROR);
        }
    }

    @Override
    public final boolean isNavigationBarVisibleSP() throws SPSysException {
        ISystemUIManager systemUIManager = this.systemUIManager;
        try {
            return systemUIManager.isNavigationBarVisible();
        } catch (android.os.RemoteException e) {
            throw new SPSysException(ESysReturnsSP.GENERIC_ERROR);
        }
    }

    @Override
    public final boolean isNavigationKeyEnabledSP(ENavigationKeySP key) {
        SystemUiManagerWrapper systemUiManagerWrapper = new SystemUiManagerWrapper(systemUIManager);
        switch (key) {
            case BACK:
                return systemUiManagerWrapper.isNavigationKeyEnabled(1);
            case HOME:
                return systemUiManagerWrapper.isNavigationKeyEnabled(2);
            case RECENT:
                return systemUiManagerWrapper.isNavigationKeyEnabled(3);
            case BACK_HOME:
                // The && operator stops at the first disabled key, so for example BACK_HOME with
                // BACK disabled never queries HOME.
                if (systemUiManagerWrapper.isNavigationKeyEnabled(1) && systemUiManagerWrapper.isNavigationKeyEnabled(2)) {
                    return true;
                }
                return false;
            case BACK_RECENT:
                if (systemUiManagerWrapper.isNavigationKeyEnabled(1) && systemUiManagerWrapper.isNavigationKeyEnabled(3)) {
                    return true;
                }
                return false;
            case RECENT_HOME:
                if (systemUiManagerWrapper.isNavigationKeyEnabled(2) && systemUiManagerWrapper.isNavigationKeyEnabled(3)) {
                    return true;
                }
                return false;
            case BACK_HOME_RECENT:
                if (systemUiManagerWrapper.isNavigationKeyEnabled(1) && systemUiManagerWrapper.isNavigationKeyEnabled(2) && systemUiManagerWrapper.isNavigationKeyEnabled(3)) {
                    return true;
                }
                return false;
            default:
                // Unmatched keys report false; a null key throws NullPointerException at the
                // switch.
                return false;
        }
    }

    @Override
    public final boolean isOnBaseSP() throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final boolean isPowerKeyEnabledSP() {
        IDeviceManager deviceManager = this.deviceManager;
        boolean result = false;
        try {
            result = deviceManager.isPowerKeyEnabled();
        } catch (android.os.RemoteException unused) {
        }
        return result;
    }

    @Override
    public final boolean isStatusBarEnabledSP() throws SPSysException {
        ISystemUIManager systemUIManager = this.systemUIManager;
        try {
            return systemUIManager.isStatusBarEnabled();
        } catch (android.os.RemoteException e) {
            throw new SPSysException(ESysReturnsSP.GENERIC_ERROR);
        }
    }

    @Override
    public final boolean isStatusBarVisibleSP() throws SPSysException {
        ISystemUIManager systemUIManager = this.systemUIManager;
        try {
            return systemUIManager.isStatusBarVisible();
        } catch (android.os.RemoteException e) {
            throw new SPSysException(ESysReturnsSP.GENERIC_ERROR);
        }
    }

    @Override
    public final boolean isSystemOTAEnableSP() {
        ISystemManager systemManager = this.systemManager;
        boolean result = false;
        try {
            result = systemManager.isSystemOTAEnable();
        } catch (android.os.RemoteException unused) {
        }
        return result;
    }

    @Override
    public final boolean isVolumeKeyEnableSP() {
        return customApi.isVolumeKeyEnabled();
    }

    @Override
    public final void ledControlSP(int state, int led) throws SPSysException {
        // Only indices 0 and 1 are swapped, so 0 becomes 1 and 1 becomes 0; any other index, such
        // as 2, is passed through unchanged.
        if (led == 0 || led == 1) {
            led = led != 1 ? 1 : 0;
        }
        BasicOptV2 basicOpt = this.basicOpt;
        try {
            if (basicOpt.ledStatusOnDevice(state, led) != 0) {
                throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
            }
        } catch (android.os.RemoteException e) {
            e.printStackTrace();
            throw new SPSysException(ESysReturnsSP.GENERIC_ERROR);
        }
    }

    @Override
    public final void lightControlSP(byte status, byte param) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final void rebootSP() {
        IDeviceManager deviceManager = this.deviceManager;
        try {
            deviceManager.powerReboot();
        } catch (android.os.RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void removeRecentTasksSP(java.util.List<java.lang.String> packageNames) {
        customApi.removeRecentTasks(packageNames);
    }

    @Override
    public final void resetNetworkSettingsSP() {
        INetworkManager networkManager = this.networkManager;
        try {
            networkManager.resetNetworkSettings();
        } catch (android.os.RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void resetStatusBarSP() throws SPSysException {
        ISystemUIManager systemUIManager = this.systemUIManager;
        try {
            systemUIManager.resetStatusBar();
        } catch (android.os.RemoteException e) {
            throw new SPSysException(ESysReturnsSP.GENERIC_ERROR);
        }
    }

    @Override
    public final boolean set24HourSP(boolean enabled) {
        IDeviceManager deviceManager = this.deviceManager;
        boolean result = false;
        try {
            deviceManager.set24Hour(enabled);
            result = true;
        } catch (android.os.RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public final void setApplicationNeedPasswordSP(java.lang.String packageName, java.lang.String password) throws SPSysException {
        SunmiCustomApi customApi = this.customApi;
        try {
            customApi.setSettingsNeedPassword(password, password);
        } catch (Exception e) {
            InstanceHolder instanceHolder = InstanceHolder.getInstance();
            e.getMessage();
            instanceHolder.getClass();
            throw new SPSysException(ESysReturnsSP.GENERIC_ERROR);
        }
    }

    @Override
    public final void setAppsWhitelistSP(byte[] cKey, byte[] xmlString, ASCallerSP caller) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final void setAutomaticScreenBrightnessSP(boolean enable) throws SPSysException {
        ISystemUIManager systemUIManager = this.systemUIManager;
        try {
            systemUIManager.setScreenBrightness(enable, 50);
        } catch (android.os.RemoteException e) {
            throw new SPSysException(ESysReturnsSP.GENERIC_ERROR);
        }
    }

    @Override
    public final boolean setBatteryOptimizationSP(boolean enabled) {
        BasicOptV2 basicOpt = this.basicOpt;
        android.content.Context context = this.context;
        try {
            if (enabled) {
                if (basicOpt.setLMKPackage(context.getPackageName()) != 0) {
                    return false;
                }
            } else if (basicOpt.removeLMKPackage(context.getPackageName()) != 0) {
                return false;
            }
            return true;
        } catch (android.os.RemoteException unused) {
            return false;
        }
    }

    @Override
    public final int setBeepVolume(EBeepVolume level) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final void setBootAnimationSP(java.lang.String filePath) throws SPSysException {
        IDeviceManager deviceManager = this.deviceManager;
        try {
            deviceManager.setBootAnimation(filePath);
        } catch (android.os.RemoteException e) {
            throw new SPSysException(ESysReturnsSP.GENERIC_ERROR);
        }
    }

    @Override
    public final void setBootLogoSP(java.lang.String logoPath) {
        // The following custom-API wrappers forward their argument with no validation and no
        // exception translation.
        customApi.setBootLogo(logoPath);
    }

    @Override
    public final void setChargeLimitSP(boolean health) {
        customApi.setChargeLimit(health);
    }

    @Override
    public final void setDateSP(java.lang.String n) throws SPSysException {
        IDeviceManager deviceManager = this.deviceManager;
        // A null string throws NullPointerException here; letters, signs or spaces throw
        // INVALID_PARAMETER before the length is checked.
        if (!n.matches("[0-9]+")) {
            throw new SPSysException(ESysReturnsSP.INVALID_PARAMETER);
        }
        if (n.length() != 14) {
            throw new SPSysException(ESysReturnsSP.INVALID_PARAMETER);
        }
        // Parsing is lenient by default, so out-of-range fields roll over; a month field of 13
        // becomes the first month of the following year instead of failing.
        java.text.SimpleDateFormat simpleDateFormat = new java.text.SimpleDateFormat("yyyyMMddHHmmss", java.util.Locale.US);
        try {
            java.util.Date parse = simpleDateFormat.parse(n);
            try {
                if (parse == null) {
                    throw new java.lang.Exception();
                }
                // format sets the formatter's internal calendar to the parsed instant, which the
                // getCalendar call then reads field by field.
                simpleDateFormat.format(parse);
                java.util.Calendar calendar = simpleDateFormat.getCalendar();
                // Arguments go as second, minute, hour of day, day of month, month and year
                // (Calendar constants 13, 12, 11, 5, 2, 1); one is added to the month because
                // Calendar counts months from 0.
                deviceManager.setSystemTime(calendar.get(13), calendar.get(12), calendar.get(11), calendar.get(5), calendar.get(2) + 1, calendar.get(1));
            } catch (java.lang.Exception unused) {
                // A null parse result or a RemoteException from setSystemTime becomes
                // GENERIC_ERROR, while a ParseException becomes INVALID_PARAMETER.
                throw new SPSysException(ESysReturnsSP.GENERIC_ERROR);
            }
        } catch (java.text.ParseException unused2) {
            throw new SPSysException(ESysReturnsSP.INVALID_PARAMETER);
        }
    }

    @Override
    public final void setLauncherSP(java.lang.String packageName, java.lang.String launcherActivity, boolean keyDownGoLauncher) throws SPSysException {
        ISoftwareManager softwareManager = this.softwareManager;
        android.content.Context context = this.context;
        try {
            if (softwareManager.setLauncherApp(packageName, launcherActivity) == 0) {
                // PackageManager state 2 is disabled and 1 is enabled, so keyDownGoLauncher true
                // disables that component; flags 0 means no DONT_KILL_APP.
                int enabledState = keyDownGoLauncher ? 2 : 1;
                android.content.ComponentName componentName = new android.content.ComponentName("com.sunmi.tms.launcher", "com.android.launcher3.Launcher");
                context.getPackageManager().setComponentEnabledSetting(componentName, enabledState, 0);
                // Blocks the calling thread for 4000 ms, so this must not be called on the main
                // thread.
                SleepUtil.sleep(4000);
            }
            // A nonzero result from setLauncherApp is not reported; the method returns normally
            // without touching the component.
            InstanceHolder.getInstance().getClass();
        } catch (android.os.RemoteException e) {
            e.printStackTrace();
            InstanceHolder instanceHolder = InstanceHolder.getInstance();
            e.getMessage();
            instanceHolder.getClass();
            throw new SPSysException(ESysReturnsSP.GENERIC_ERROR);
        }
    }

    @Override
    public final boolean setLocationModeSP(ELocationModeSP mode) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final boolean setNTPServerParamSP(SPNtpServerParam params) {
        customApi.setNTPServerParam(new android.app.sunmi.NTPServerParam(params.getNtpServer()));
        return true;
    }

    @Override
    public final void setPermissionDynamic(java.lang.String permission) throws SPSysException {
        BasicOptV2 basicOpt = this.basicOpt;
        try {
            if (basicOpt.allowDynamicPermission(permission) != 0) {
                throw new SPSysException(ESysReturnsSP.GENERIC_ERROR);
            }
        } catch (android.os.RemoteException e) {
            e.printStackTrace();
            throw new SPSysException(ESysReturnsSP.GENERIC_ERROR);
        }
    }

    @Override
    public final void setProhibitUninstallSP(java.lang.String packageName, boolean health) throws SPSysException {
        ISoftwareManager softwareManager = this.softwareManager;
        try {
            softwareManager.prohibitUninstall(packageName, health);
        } catch (android.os.RemoteException e) {
            e.printStackTrace();
            throw new SPSysException(ESysReturnsSP.GENERIC_ERROR);
        }
    }

    @Override
    public final void setScanResultModeSP(int type) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final void setSchedulePowerOnOff(int on, boolean isOn, int hour, int minute, ERepeat repeat, int[] day) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final boolean setScheduleRebootSP(int year, int month, int dat, int hour) {
        BasicOptV2 basicOpt = this.basicOpt;
        boolean result = false;
        try {
            if (basicOpt.setScheduleReboot(year, month, dat, hour) == 0) {
                result = true;
            }
        } catch (android.os.RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public final void setScreenBrightnessSP(int value) throws SPSysException {
        ISystemUIManager systemUIManager = this.systemUIManager;
        // Values are clamped into 0..100 first, so 150 acts as 100 and -3 acts as 0.
        if (value > 100) {
            value = 100;
        }
        if (value < 0) {
            value = 0;
        }
        try {
            // For example 50 gives 0.5 × 255 = 127.5, which the cast truncates to 127; 100 gives
            // 255.
            systemUIManager.setScreenBrightness(false, (int) ((value / 100.0f) * 255.0f));
        } catch (android.os.RemoteException e) {
            throw new SPSysException(ESysReturnsSP.GENERIC_ERROR);
        }
    }

    @Override
    public final void setScreenOffTimeSP(int msec) throws SPSysException {
        IDeviceManager deviceManager = this.deviceManager;
        try {
            deviceManager.setScreenTimeout(msec);
        } catch (android.os.RemoteException e) {
            e.printStackTrace();
            throw new SPSysException(ESysReturnsSP.GENERIC_ERROR);
        }
    }

    @Override
    public final void setScreenSaverActivateTypeSP(int type) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final void setScreenSaverSP(java.lang.String packageName, java.lang.String className) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final void setScreenSaverTimeSP(int msec) throws SPSysException {
        IDeviceManager deviceManager = this.deviceManager;
        try {
            deviceManager.setScreenSaverTime(msec);
        } catch (android.os.RemoteException e) {
            e.printStackTrace();
            throw new SPSysException(ESysReturnsSP.GENERIC_ERROR);
        }
    }

    @Override
    public final void setSettingNeedPasswordSP(byte[] cKey, boolean needPassword, ASCallerSP caller) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.DEPRECATED);
    }

    @Override
    public final void setSettingsNeedPasswordSP(boolean needPassword) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.DEPRECATED);
    }

    @Override
    public final void setSettingsPasswordSP(byte[] certPsw, java.lang.String password, ASCallerSP caller) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.DEPRECATED);
    }

    @Override
    public final void setShortcutActionSP(java.lang.String action) throws SPSysException {
        BasicOptV2 basicOpt = this.basicOpt;
        android.os.Bundle bundle = new android.os.Bundle();
        // A null action throws NullPointerException at the string switch.
        switch (action) {
            case "volume_up":
                bundle.putString("key", "volume_2");
                bundle.putString("type", "function");
                bundle.putString("value", "volume_up");
                break;
            case "volume_down":
                bundle.putString("key", "volume_2");
                bundle.putString("type", "function");
                bundle.putString("value", "volume_down");
                break;
            case "ptt":
                bundle.putString("key", "volume_2");
                bundle.putString("type", "native");
                bundle.putString("value", "ptt");
                break;
            // An unknown action leaves the bundle empty, and that empty bundle is still sent to
            // customizeFunctionKey.
            default:
                break;
        }
        try {
            basicOpt.customizeFunctionKey(bundle);
        } catch (android.os.RemoteException e) {
            throw new SPSysException(ESysReturnsSP.GENERIC_ERROR);
        }
    }

    @Override
    public final void setSystemLanguageSP(java.util.Locale lang) throws SPSysException {
        IDeviceManager deviceManager = this.deviceManager;
        try {
            deviceManager.setSystemLanguage(lang.getLanguage());
        } catch (android.os.RemoteException e) {
            e.printStackTrace();
            throw new SPSysException(ESysReturnsSP.GENERIC_ERROR);
        }
    }

    @Override
    public final void setTimeZoneSP(java.lang.String timeZone) throws SPSysException {
        IDeviceManager deviceManager = this.deviceManager;
        try {
            deviceManager.setTimeZone(timeZone);
        } catch (android.os.RemoteException e) {
            e.printStackTrace();
            throw new SPSysException(ESysReturnsSP.GENERIC_ERROR);
        }
    }

    @Override
    public final void setUsbModeSP(int mode) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final boolean setWakeupModeSP(boolean wakeupVolume) {
        BasicOptV2 basicOpt = this.basicOpt;
        try {
            int sysSetWakeup = basicOpt.sysSetWakeup(1, wakeupVolume ? 1 : 0, null);
            int sysSetWakeup2 = basicOpt.sysSetWakeup(2, wakeupVolume ? 1 : 0, null);
            // Trace: if source 1 returns 0 the result is true; otherwise source 2 decides if it
            // returned 0; otherwise source 3's status decides, so statuses -1, -1, 0 give true.
            if (sysSetWakeup != 0) {
                sysSetWakeup = sysSetWakeup2;
            }
            int sysSetWakeup3 = basicOpt.sysSetWakeup(3, wakeupVolume ? 1 : 0, null);
            if (sysSetWakeup == 0) {
                sysSetWakeup3 = sysSetWakeup;
            }
            return sysSetWakeup3 == 0;
        } catch (android.os.RemoteException unused) {
            return false;
        }
    }

    @Override
    public final boolean setWifiStaticIpSP(java.lang.String ip, java.lang.String gateway, int prefixLength, java.lang.String dns1, java.lang.String dns2, boolean forceStaticIP) {
        customApi.setWifiStaticIp(ip, gateway, prefixLength, dns1, dns2, forceStaticIP);
        return true;
    }

    @Override
    public final void showNavigationBarSP(boolean state) throws SPSysException {
        int visibility = state ? 1 : 0;
        BasicOptV2 basicOpt = this.basicOpt;
        try {
            basicOpt.setNavigationBarVisibility(visibility);
        } catch (android.os.RemoteException e) {
            throw new SPSysException(ESysReturnsSP.GENERIC_ERROR);
        }
        // The 100 ms pause runs only after a successful call; a RemoteException throws before it.
        SleepUtil.sleep(100);
    }

    @Override
    public final void showStatusBarSP(boolean state) throws SPSysException {
        ISystemUIManager systemUIManager = this.systemUIManager;
        try {
            systemUIManager.showStatusBar(state);
        } catch (android.os.RemoteException e) {
            throw new SPSysException(ESysReturnsSP.GENERIC_ERROR);
        }
        // Same post-call pause as in showNavigationBarSP.
        SleepUtil.sleep(100);
    }

    @Override
    public final void shutdownSP() {
        IDeviceManager deviceManager = this.deviceManager;
        try {
            deviceManager.shutdown();
        } catch (android.os.RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean switchSimCardSP(int simCardNum) {
        INetworkManager networkManager = this.networkManager;
        boolean result = false;
        if (simCardNum == 0 || simCardNum == 1) {
            try {
                // The chosen SIM is enabled before the other is disabled; if the disable call
                // throws, the method returns false even though both may now be enabled.
                networkManager.enableMobileNetwork(simCardNum, true);
                if (simCardNum == 0) {
                    networkManager.enableMobileNetwork(1, false);
                }
                if (simCardNum == 1) {
                    networkManager.enableMobileNetwork(0, false);
                }
                result = true;
            } catch (android.os.RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    @Override
    public final boolean turnOffWifiHotspotSP() {
        // Both hotspot wrappers return true after forwarding, without checking the outcome.
        customApi.turnOffWifiHotspot();
        return true;
    }

    @Override
    public final boolean turnOnWifiHotspotSP(java.lang.String ssid, java.lang.String password, int broadcast) {
        customApi.turnOnWifiHotspot(ssid, password, broadcast);
        return true;
    }

    @Override
    public final int uninstallAppSP(java.lang.String packageName) {
        ISoftwareManager softwareManager = this.softwareManager;
        int code;
        try {
            softwareManager.uninstallApp(packageName, new UninstallAppListener());
            // Wait until the listener replaces the -10000 placeholder with a result
            while (true) {
                code = ResultCodes.DEFAULT_ERROR;
                if (code != -10000) {
                    break;
                }
                SleepUtil.sleep(200);
            }
            // Restoring -10000 makes the next uninstall wait for its own listener result.
            ResultCodes.DEFAULT_ERROR = -10000;
        } catch (android.os.RemoteException e) {
            return EGenericsReturnsSP.GENERIC_ERROR.getCode();
        }
        return SysReturnCodes.toSysReturnCode(code);
    }

    @Override
    public final boolean uninstallCA(java.lang.String caAlias) throws SPSysException {
        ICertificateManager certificateManager = this.certificateManager;
        // The name is built before the empty check, so a null alias gives "null.0" here and then
        // throws NullPointerException on equals.
        java.lang.String caFileName = caAlias + ".0";
        if (caAlias.equals("")) {
            InstanceHolder.getInstance().getClass();
            throw new SPSysException(ESysReturnsSP.INVALID_PARAMETER);
        }
        try {
            return certificateManager.uninstallSystemCAbyPath(caFileName);
        } catch (android.os.RemoteException e) {
            InstanceHolder instanceHolder = InstanceHolder.getInstance();
            e.getMessage();
            instanceHolder.getClass();
            throw new SPSysException(ESysReturnsSP.GENERIC_ERROR);
        }
    }

    @Override
    public final int updateCustomerResource(java.lang.String resPath) {
        IServicePreference servicePreference = this.servicePreference;
        try {
            int updateResPack = servicePreference.updateResPack(resPath);
            InstanceHolder.getInstance().getClass();
            // Map the service's result code to the SDK's return codes
            switch (updateResPack) {
                case -202:
                    return ESysReturnsSP.UNINSTALL_FAILED_NO_PERMISSION.getCod();
                case -201:
                    return ESysReturnsSP.UNINSTALL_FAILED_APP_NOT_FOUND.getCod();
                case -200:
                    return ESysReturnsSP.UNINSTALL_FAILED.getCod();
                case -111:
                // Several raw codes collapse into one SDK code, for example -111 and -107 both
                // become INSTALL_FAILED_VERSION_DOWNGRADE.
                case -107:
                    return ESysReturnsSP.INSTALL_FAILED_VERSION_DOWNGRADE.getCod();
                case -104:
                case -101:
                // The positive statuses 1, 2 and 3 map to failures or expiry, so only 0 means
                // SUCCESS, and -1 maps to STATUS_NONE.
                case 2:
                    return ESysReturnsSP.INSTALL_FAILED_VERIFICATION_FAILURE.getCod();
                case -103:
                    return ESysReturnsSP.INSTALL_FAILED_NO_SPACE.getCod();
                case -102:
                    return ESysReturnsSP.UPDATE_PERMISSION_ERROR.getCod();
                case -100:
                case 1:
                    return ESysReturnsSP.INSTALL_FAIL.getCod();
                case -1:
                    return ESysReturnsSP.STATUS_NONE.getCod();
                case 0:
                    return ESysReturnsSP.SUCCESS.getCod();
                case 3:
                    return ESysReturnsSP.STATUS_EXPIRED.getCod();
                default:
                    // Any status not listed, such as -105, becomes GENERIC_ERROR.
                    return ESysReturnsSP.GENERIC_ERROR.getCod();
            }
        } catch (android.os.RemoteException e) {
            InstanceHolder instanceHolder = InstanceHolder.getInstance();
            e.getMessage();
            instanceHolder.getClass();
            return ESysReturnsSP.GENERIC_ERROR.getCod();
        }
    }

    @Override
    public final int updateFirmwareSP(java.lang.String firmwarePath) {
        ISystemManager systemManager = this.systemManager;
        int code;
        try {
            systemManager.updateSystem(firmwarePath, new FirmwareUpdateListener());
            // Wait until the listener replaces the -10000 placeholder with a result
            while (true) {
                code = SentinelValues.invalidValue;
                if (code != -10000) {
                    break;
                }
                SleepUtil.sleep(200);
            }
            SentinelValues.invalidValue = -10000;
            // Unlike install and uninstall, the listener's code is returned as is, without
            // SysReturnCodes translation.
            return code;
        } catch (android.os.RemoteException e) {
            code = EGenericsReturnsSP.GENERIC_ERROR.getCode();
        }
        return code;
    }

    @Override
    public final boolean verifySignSP(int type, java.lang.String timeout) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final boolean beepSP(EBeepModeSP beepMode, int expressionMmsec, int interval, int expressionNumber) {
        BasicOptV2 basicOpt = this.basicOpt;
        boolean result = false;
        try {
            // A null mode or an interval below 1 only prints an INVALID_PARAMETER exception and
            // returns false; nothing is thrown to the caller.
            if (beepMode == null || interval < 1) {
                new SPSysException(ESysReturnsSP.INVALID_PARAMETER).printStackTrace();
            } else {
                basicOpt.buzzerOnDevice(interval, beepMode.getFreq(), expressionMmsec, expressionNumber);
                result = true;
            }
        } catch (android.os.RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public final void beepSP(java.lang.String freq) throws SPSysException {
        BasicOptV2 basicOpt = this.basicOpt;
        try {
            // Spaces are removed first, so "2000:100; 3000:200" gives two buzzer calls, the first
            // waiting 100 ms and the second 200 ms.
            for (java.lang.String str : freq.replaceAll(" ", "").split(java.util.regex.Pattern.quote(";"))) {
                java.lang.String[] split = str.split(java.util.regex.Pattern.quote(":"));
                int parseInt = Integer.parseInt(split[0]);
                // A segment without a colon throws ArrayIndexOutOfBoundsException, which is not
                // among the caught types and so reaches the caller unchanged.
                int parseInt2 = Integer.parseInt(split[1]);
                android.util.Log.d("String: ", parseInt + "  " + parseInt2);
                basicOpt.buzzerOnDevice(1, parseInt, parseInt2, 1);
                // The sleep keeps the tones from overlapping, because each buzzer call returns
                // before its tone ends; without it the next tone would start at once.
                java.lang.Thread.sleep((long) parseInt2);
            }
        } catch (android.os.RemoteException | java.lang.InterruptedException | java.lang.NumberFormatException unused) {
            throw new SPSysException(ESysReturnsSP.GENERIC_ERROR);
        }
    }

    @Override
    public final java.lang.String getDevInterfaceVerSP() {
        return "1.5.9";
    }

}
