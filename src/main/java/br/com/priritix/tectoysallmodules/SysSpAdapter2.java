/*
 * Adapts the SPISys interface onto a Sys instance, forwarding nearly every call to the matching
 * Sys method and translating parameters, results and errors between the two libraries' types. Most
 * methods swallow a SysException by passing it to SysExceptionHandler.reportError and then return
 * a fallback: false, an empty string, -1, 0 or null. The install, uninstall and firmware methods
 * instead return an integer ESysReturnsSP code, and the certificate and uninstall-protection
 * methods rethrow as SPSysException. Operations with no Sys counterpart throw SPSysException with
 * METHOD_UNAVAILABLE or DEPRECATED. The only state is the two final references passed to the
 * constructor, which every call shares.
 */
package br.com.priritix.tectoysallmodules;

import android.content.Context;
import android.os.IBinder;
import android.text.TextUtils;

import br.com.brariren.sys.BaseInfo;
import br.com.brariren.sys.NtpServerParam;
import br.com.brariren.sys.SysException;
import br.com.brariren.sys.enums.EBeepMode;
import br.com.brariren.sys.enums.ECustResReturns;
import br.com.brariren.sys.enums.ENavigationKey;
import br.com.brariren.sys.impl.Sys;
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
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Holds no mutable state of its own, so its thread behaviour depends entirely on the Sys and
 * Context it wraps.
 */
public final class SysSpAdapter2 implements SPISys {

    /**
     * Stores both references without null checks; the delegating methods dereference sys directly.
     * Context is read only by setBatteryOptimizationSP and getLocationModeSP.
     */
    public SysSpAdapter2(Sys sys, Context context) {
        this.sys = sys;
        this.context = context;
    }

    /**
     * Public and final, so callers can reach the underlying Sys directly, but the reference cannot
     * be swapped after construction.
     */
    public final Sys sys;
    public final Context context;

    @Override
    public int uninstallAppSP(String packageName) {
        try {
            // Sys reports success as 1. That becomes 0 here, and any other value, for example 0,
            // becomes the GENERIC_ERROR code.
            return sys.uninstallApp(packageName) == 1 ? 0 :
                    ESysReturnsSP.GENERIC_ERROR.getCod();
        } catch (SysException e) {
            // Uses ExceptionLog rather than reportError because the error is turned into a return
            // code for the caller, not swallowed.
            InstanceHolder.getInstance().ExceptionLog(e);
            // The sys error code is mapped and returned, as in updateFirmwareSP and installAppSP.
            return SysEnumMapper.toSysReturnsSP(e.getCodeError()).getCod();
        }
    }

    @Override
    public List getProhibitUninstallAppsSP() {
        return null;
    }

    @Override
    public void setApplicationNeedPasswordSP(String packageName, String password) {
        try {
            // Any SysException is handed to the handler and not rethrown, so the caller of this
            // void method cannot see that the password was not set.
            sys.setApplicationNeedPasswordSP(packageName, password);
        } catch (SysException e) {
            SysExceptionHandler.reportError(e);
        }
    }

    @Override
    public void setSettingsNeedPasswordSP(boolean needPassword) {
    }

    @Override
    public void showStatusBarSP(boolean isShow) {
        try {
            sys.showStatusBar(isShow);
        } catch (SysException e) {
            SysExceptionHandler.reportError(e);
        }
    }

    @Override
    public void resetStatusBarSP() {
        try {
            sys.resetStatusBar();
        } catch (SysException e) {
            SysExceptionHandler.reportError(e);
        }
    }

    @Override
    public void setProhibitUninstallSP(String packageName, boolean isShow) throws SPSysException {
        // Wraps the single package/flag pair in a one-entry map because Sys.prohibitUninstall
        // takes a map of package names to booleans.
        HashMap appMap = new HashMap<String, Boolean>();
        appMap.put(packageName, isShow);
        try {
            sys.prohibitUninstall(appMap);
        } catch (SysException e) {
            InstanceHolder.getInstance().ExceptionLog(e);
            // Converts the Sys error code directly with getESysByCode, whereas the int-returning
            // install methods map it through SysEnumMapper.
            throw new SPSysException(ESysReturnsSP.getESysByCode(e.getCodeError()));
        }

    }

    @Override
    public boolean isOnBaseSP() {
        try {
            return sys.isOnBase();
        } catch (SysException e) {
            SysExceptionHandler.reportError(e);
        }
        // Reached only after a caught exception, so a genuine false from Sys and a failure look
        // the same to the caller.
        return false;
    }

    @Override
    public boolean switchSimCardSP(int slotId) {
        try {
            return sys.switchSimCard(slotId);
        } catch (SysException e) {
            SysExceptionHandler.reportError(e);
        }
        return false;
    }


    @Override
    public boolean turnOffWifiHotspotSP() {
        try {
            return sys.turnOffWifiHotspot();
        } catch (SysException e) {
            SysExceptionHandler.reportError(e);
        }
        return false;
    }

    @Override
    public boolean getWifiHotspotStatusSP() {
        try {
            return sys.getWifiHotspotStatus();
        } catch (SysException e) {
            SysExceptionHandler.reportError(e);
        }
        return false;
    }


    @Override
    public boolean enableKeyEventSP(boolean isEnable) {
        try {
            // Sys exposes enabling and disabling key events as two separate calls, so the flag
            // only picks which one runs and its result is returned unchanged.
            if (isEnable)
                return sys.enableKeyEvent();
            else
                return sys.disableKeyEvent();
        } catch (SysException e) {
            SysExceptionHandler.reportError(e);
        }
        return false;
    }

    @Override
    public void enablePowerKeySP(boolean isEnable) {
        try {
            // Unlike enableKeyEventSP, the flag is passed straight through because Sys takes it as
            // a parameter.
            sys.enablePowerKey(isEnable);
        } catch (SysException e) {
            SysExceptionHandler.reportError(e);
        }
    }

    @Override
    public boolean isPowerKeyEnabledSP() {
        try {
            return sys.isPowerKeyEnabled();
        } catch (SysException e) {
            SysExceptionHandler.reportError(e);
        }
        return false;
    }

    @Override
    public void showNavigationBarSP(boolean isShow) {
        try {
            sys.showNavigationBar(isShow);
        } catch (SysException e) {
            SysExceptionHandler.reportError(e);
        }
    }

    @Override
    public void enableNavigationBarSP(boolean enable) {
        try {
            sys.enableNavigationBar(enable);
        } catch (SysException e) {
            SysExceptionHandler.reportError(e);
        }
    }

    @Override
    public void enableStatusBarSP(boolean enable) {
        try {
            sys.enableStatusBar(enable);
        } catch (SysException e) {
            SysExceptionHandler.reportError(e);
        }
    }

    @Override
    public void enableScreenshotSP(boolean enable) throws SPSysException {
        // No Sys call is made; screenshot control is reported as unavailable on this adapter.
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public void beepSP(String data) {
        try {
            sys.beep(data);
        } catch (SysException e) {
            SysExceptionHandler.reportError(e);
        }
    }


    @Override
    public boolean isNavigationBarVisibleSP() {
        try {
            return sys.isNavigationBarVisible();
        } catch (SysException e) {
            SysExceptionHandler.reportError(e);
        }
        return false;
    }

    @Override
    public boolean isStatusBarEnabledSP() {
        try {
            return sys.isStatusBarEnabled();
        } catch (SysException e) {
            SysExceptionHandler.reportError(e);
        }
        return false;
    }

    @Override
    public boolean isStatusBarVisibleSP() {
        try {
            return sys.isStatusBarVisible();
        } catch (SysException e) {
            SysExceptionHandler.reportError(e);
        }
        return false;
    }

    @Override
    public void setAutomaticScreenBrightnessSP(boolean mode) throws SPSysException {
        // Automatic brightness is not forwarded; only the manual setScreenBrightnessSP below
        // reaches Sys.
        throw  new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public void setScreenBrightnessSP(int brightness) {
        try {
            sys.setScreenBrightness(brightness);
        } catch (SysException e) {
            SysExceptionHandler.reportError(e);
        }
    }

    @Override
    public boolean setScheduleRebootSP(int numberOfDays, int hours, int minutes, int seconds) {
        try {
            // The four time components go to Sys unchanged; no range checks are made here, so any
            // validation is left to Sys.
            return sys.setScheduleReboot(numberOfDays, hours, minutes, seconds);
        } catch (SysException e) {
            SysExceptionHandler.reportError(e);
        }
        return false;
    }

    @Override
    public void setSchedulePowerOnOff(int index,boolean turnOnDataSetting,int startTime,int shutDownTime,ERepeat repeat,int []repeatTimes) throws SPSysException {
        // Throws before any argument is read, so nothing is validated for this call.
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public boolean clearScheduleRebootSP() {
        try {
            return sys.clearScheduleReboot();
        } catch (SysException e) {
            SysExceptionHandler.reportError(e);
        }
        return false;
    }


    @Override
    public void lightControlSP(byte lightFlag, byte color) {
        try {
            sys.lightControl(lightFlag, color);
        } catch (SysException e) {
            SysExceptionHandler.reportError(e);
        }
    }

    @Override
    public void ledControlSP(int ledId, int color) {
        try {
            sys.ledControl(ledId, color);
        } catch (SysException e) {
            SysExceptionHandler.reportError(e);
        }
    }

    @Override
    public boolean checkPermissionSP(String packageName, String permission) {
        try {
            // Skips the Sys call when either argument is null and falls through to return false.
            // Note that Sys takes the permission first and the package second, the reverse of this
            // method's order.
            if (permission != null && packageName != null)
                return sys.checkPermission(permission, packageName);
        } catch (SysException e) {
            SysExceptionHandler.reportError(e);
        }
        return false;
    }

    @Override
    public void enableApplicationSP(String packageName, boolean status) {
        try {
            sys.enableApplication(packageName, status);
        } catch (SysException e) {
            SysExceptionHandler.reportError(e);
        }
    }

    @Override
    public void resetNetworkSettingsSP() {
        try {
            sys.resetNetworkSettings();
        } catch (SysException e) {
            SysExceptionHandler.reportError(e);
        }
    }

    @Override
    public String getDateSP() {
        try {
            return sys.getDate();
        } catch (SysException e) {
            SysExceptionHandler.reportError(e);
        }
        // Empty string is the fallback when Sys throws.
        return "";
    }

    @Override
    public void setDateSP(String date) throws SPSysException {
        // Accepts only strings made entirely of ASCII digits. For example, "12-34" and the empty
        // string both fail here and throw INVALID_PARAMETER.
        if (date.matches("[0-9]+")) {
            try {
                // A string that is all digits must also be exactly 14 characters long; "1234"
                // passes the regex but is rejected here. This SPSysException is thrown from inside
                // the try, whose catch names only SysException.
                if (date.length() != 14)
                    throw new SPSysException(ESysReturnsSP.INVALID_PARAMETER);
                // Only errors raised by Sys itself are caught and reported; the caller receives no
                // exception for them.
                sys.setDate(date);
            } catch (SysException e) {
                SysExceptionHandler.reportError(e);
            }
        } else
            throw new SPSysException(ESysReturnsSP.INVALID_PARAMETER);
    }

    @Override
    public void rebootSP() {
        try {
            sys.reboot();
        } catch (SysException e) {
            SysExceptionHandler.reportError(e);
        }
    }

    @Override
    public String getSystemLanguageSP() {
        try {
            return sys.getSystemLanguage();
        } catch (SysException e) {
            SysExceptionHandler.reportError(e);
        }
        return "";
    }

    @Override
    public void setSystemLanguageSP(Locale lang) {
        try {
            sys.setSystemLanguage(lang);
        } catch (SysException e) {
            SysExceptionHandler.reportError(e);
        }
    }

    @Override
    public void shutdownSP() {
        try {
            sys.shutdown();
        } catch (SysException e) {
            SysExceptionHandler.reportError(e);
        }
    }

    @Override
    public String getDevInterfaceVerSP() {
        // Returns a fixed string without consulting Sys, so it reflects this adapter's interface
        // level rather than the device's.
        return "1.5.9";
    }

    @Override
    public void setChargeLimitSP(boolean enable) {
        try {
            sys.setChargeLimit(enable);
        } catch (SysException e) {
            SysExceptionHandler.reportError(e);
        }
    }

    @Override
    public boolean verifySignSP(int signatureAlgorithmsCodeType, String signatureCodeString) {
        try {
            return sys.verifySign(signatureAlgorithmsCodeType, signatureCodeString);
        } catch (SysException e) {
            SysExceptionHandler.reportError(e);
        }
        return false;
    }

    @Override
    public int updateFirmwareSP(String pathFileUpdate) {
        try {
            // Same 1-means-success rule as uninstallAppSP: success yields the literal 0, and
            // anything else yields the GENERIC_ERROR code.
            return sys.updateFirmware(pathFileUpdate) == 1 ? 0 : ESysReturnsSP.GENERIC_ERROR.getCod();
        } catch (SysException e) {
            InstanceHolder.getInstance().ExceptionLog(e);
            return SysEnumMapper.toSysReturnsSP(e.getCodeError()).getCod();
        }
    }

    @Override
    public void setUsbModeSP(int usb) {
        try {
            sys.setUsbMode(usb);
        } catch (SysException e) {
            SysExceptionHandler.reportError(e);
        }
    }

    @Override
    public int getUsbModeSP() {
        try {
            return sys.getUsbMode();
        } catch (SysException e) {
            SysExceptionHandler.reportError(e);
        }
        // -1 is returned only when Sys throws, giving callers a value apart from whatever mode Sys
        // would normally report.
        return -1;
    }

    @Override
    public int setBeepVolume(EBeepVolume mode) throws SPSysException {
        try {
            // The volume enum from the calmeza library is converted to the Sys enum by
            // SysEnumMapper before the call, and the Sys result is passed back as is.
            return sys.setBeepVolume(SysEnumMapper.toBeepVolume(mode));
        } catch (SysException e) {
            SysExceptionHandler.reportError(e);
        }
        // 0 is the fallback after a reported SysException.
        return 0;
    }

    @Override
    public void setSettingsPasswordSP(byte[] password, String keepFlag, ASCallerSP ascaller) throws SPSysException {
        // Rejected outright as DEPRECATED; the password bytes and caller are never examined.
        throw new SPSysException(ESysReturnsSP.DEPRECATED);
    }

    @Override
    public boolean beepSP(EBeepModeSP eBeepMode, int duration) throws SPSysException {
        // Starts as null so that any EBeepModeSP constant not handled by the switch leaves it null
        // and is rejected below.
        EBeepMode eBeepMode2 = null;
        // Maps each of the eight FREQUENCE_0 to FREQUENCE_7 constants to the Sys constant of the
        // same name.
        switch (eBeepMode) {
            case FREQUENCE_0:
                eBeepMode2 = EBeepMode.FREQUENCE_0;
                break;
            case FREQUENCE_1:
                eBeepMode2 = EBeepMode.FREQUENCE_1;
                break;
            case FREQUENCE_2:
                eBeepMode2 = EBeepMode.FREQUENCE_2;
                break;
            case FREQUENCE_3:
                eBeepMode2 = EBeepMode.FREQUENCE_3;
                break;
            case FREQUENCE_4:
                eBeepMode2 = EBeepMode.FREQUENCE_4;
                break;
            case FREQUENCE_5:
                eBeepMode2 = EBeepMode.FREQUENCE_5;
                break;
            case FREQUENCE_6:
                eBeepMode2 = EBeepMode.FREQUENCE_6;
                break;
            case FREQUENCE_7:
                // Being the last case, this has no break and simply falls out of the switch.
                eBeepMode2 = EBeepMode.FREQUENCE_7;

        }
        // The INVALID_PARAMETER check runs before the try block, so it reaches the caller as an
        // SPSysException instead of being reported and swallowed.
        if (eBeepMode2 == null) throw new SPSysException(ESysReturnsSP.INVALID_PARAMETER);
        try {
            // Duration is forwarded unchecked; false is returned only after a caught SysException.
            return sys.beep(eBeepMode2, duration);
        } catch (SysException e) {
            SysExceptionHandler.reportError(e);
        }
        return false;
    }

    @Override
    public boolean beepSP(EBeepModeSP eBeepMode, int duration, int interval, int beepNumber) throws SPSysException {
        // Same constant-by-name mapping as the two-argument beepSP; duration, interval and count
        // are forwarded untouched.
        EBeepMode eBeepMode2 = null;
        switch (eBeepMode) {
            case FREQUENCE_0:
                eBeepMode2 = EBeepMode.FREQUENCE_0;
                break;
            case FREQUENCE_1:
                eBeepMode2 = EBeepMode.FREQUENCE_1;
                break;
            case FREQUENCE_2:
                eBeepMode2 = EBeepMode.FREQUENCE_2;
                break;
            case FREQUENCE_3:
                eBeepMode2 = EBeepMode.FREQUENCE_3;
                break;
            case FREQUENCE_4:
                eBeepMode2 = EBeepMode.FREQUENCE_4;
                break;
            case FREQUENCE_5:
                eBeepMode2 = EBeepMode.FREQUENCE_5;
                break;
            case FREQUENCE_6:
                eBeepMode2 = EBeepMode.FREQUENCE_6;
                break;
            case FREQUENCE_7:
                eBeepMode2 = EBeepMode.FREQUENCE_7;

        }
        // Unmatched modes are rejected before Sys is called, exactly as in the shorter overload.
        if (eBeepMode2 == null) throw new SPSysException(ESysReturnsSP.INVALID_PARAMETER);

        try {
            return sys.beep(eBeepMode2, duration, interval, beepNumber);
        } catch (SysException e) {
            SysExceptionHandler.reportError(e);
        }
        return false;
    }

    @Override
    public void setTimeZoneSP(String timeZone) {
        try {
            // The time-zone string is passed through without parsing, so its format is whatever
            // Sys accepts.
            sys.setTimeZone(timeZone);
        } catch (SysException e) {
            SysExceptionHandler.reportError(e);
        }
    }

    @Override
    public void setBootAnimationSP(String folderPathAnimation) {
        try {
            sys.setBootAnimation(folderPathAnimation);
        } catch (SysException e) {
            SysExceptionHandler.reportError(e);
        }
    }

    @Override
    public void setScreenSaverSP(String packageName, String className) {
        try {
            sys.setScreenSaver(packageName, className);
        } catch (SysException e) {
            SysExceptionHandler.reportError(e);
        }
    }

    @Override
    public String getScreenSaverSP() {
        try {
            return sys.getScreenSaver();
        } catch (SysException e) {
            SysExceptionHandler.reportError(e);
        }
        // An empty string stands for failure, since the error is reported rather than thrown.
        return "";
    }

    @Override
    public void setScreenOffTimeSP(int seconds) {
        try {
            sys.setScreenOffTime(seconds);
        } catch (SysException e) {
            SysExceptionHandler.reportError(e);
        }
    }

    @Override
    public int getScreenOffTimeSP() {
        try {
            return sys.getScreenOffTime();
        } catch (SysException e) {
            SysExceptionHandler.reportError(e);
        }
        // Same -1 failure sentinel as getUsbModeSP.
        return -1;
    }

    @Override
    public void setScreenSaverTimeSP(int seconds) {
        try {
            sys.setScreenSaverTime(seconds);
        } catch (SysException e) {
            SysExceptionHandler.reportError(e);
        }
    }

    @Override
    public void setScreenSaverActivateTypeSP(int type) {
        try {
            sys.setScreenSaverActivateType(type);
        } catch (SysException e) {
            SysExceptionHandler.reportError(e);
        }
    }

    @Override
    public void setBootLogoSP(String fileNameBootLogo) {
        try {
            sys.setBootLogo(fileNameBootLogo);
        } catch (SysException e) {
            SysExceptionHandler.reportError(e);
        }
    }

    @Override
    public int installAppSP(String pathFileUpdate) {
        try {
            // Unlike updateFirmwareSP, success maps to SUCCESS.getCod() and any other Sys value
            // maps to INSTALL_FAIL rather than GENERIC_ERROR.
            return sys.installApp(pathFileUpdate) == 1 ? ESysReturnsSP.SUCCESS.getCod() : ESysReturnsSP.INSTALL_FAIL.getCod();
        } catch (SysException e) {
            InstanceHolder.getInstance().ExceptionLog(e);
            // A thrown error is translated through SysEnumMapper, so the caller still receives an
            // int code rather than an exception.
            return SysEnumMapper.toSysReturnsSP(e.getCodeError()).getCod();
        }
    }

    @Override
    public void setPermissionDynamic(String packageNameFile) throws SPSysException {
        // Not supported by this adapter; no Sys call exists for it.
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);

    }

    @Override
    public int updateCustomerResource(String pathFileUpdate) {
        try {
            // Sys returns an ECustResReturns enum here instead of an int, so it needs its own
            // translation below.
            ECustResReturns result = sys.installCustRes(pathFileUpdate);
            // Logs the raw enum name before mapping, keeping the exact Sys outcome visible after
            // several values collapse into one code.
            InstanceHolder.getInstance().ResultLog(result.name());
            // CR_SUCCESS maps to SUCCESS, and CR_ERR_SIGN_MISMATCH maps to
            // INSTALL_FAILED_VERIFICATION_FAILURE. CR_ERR_FILE_TYPE, CR_ERR_NAME_ILLEGAL,
            // CR_ERR_FILE_OPERATE and CR_INVALID all become UPDATE_CUSTOMER_ERR, and any other
            // value becomes GENERIC_ERROR.
            return
                    result == ECustResReturns.CR_SUCCESS ? ESysReturnsSP.SUCCESS.getCod() :
                            result == ECustResReturns.CR_ERR_SIGN_MISMATCH ? ESysReturnsSP.INSTALL_FAILED_VERIFICATION_FAILURE.getCod() :
                                    result == ECustResReturns.CR_ERR_FILE_TYPE ? ESysReturnsSP.UPDATE_CUSTOMER_ERR.getCod() :
                                            result == ECustResReturns.CR_ERR_NAME_ILLEGAL ? ESysReturnsSP.UPDATE_CUSTOMER_ERR.getCod() :
                                                    result == ECustResReturns.CR_ERR_FILE_OPERATE ? ESysReturnsSP.UPDATE_CUSTOMER_ERR.getCod() :
                                                            result == ECustResReturns.CR_INVALID ? ESysReturnsSP.UPDATE_CUSTOMER_ERR.getCod() :
                                                                    ESysReturnsSP.GENERIC_ERROR.getCod();
        } catch (SysException e) {
            InstanceHolder.getInstance().ExceptionLog(e);
            // Exceptions follow the same SysEnumMapper path as installAppSP and updateFirmwareSP.
            return SysEnumMapper.toSysReturnsSP(e.getCodeError()).getCod();
        }
    }

    @Override
    public void addServiceSP(String nameOfService, IBinder ibinderOfService) throws
            SPSysException {
        try {
            // Both the name and the binder must be non-null before Sys is called; otherwise
            // INVALID_PARAMETER is thrown from within the try block.
            if (nameOfService != null && ibinderOfService != null)
                sys.addService(nameOfService, ibinderOfService);
            else throw new SPSysException(ESysReturnsSP.INVALID_PARAMETER);
        } catch (SysException e) {
            SysExceptionHandler.reportError(e);
        }
    }

    @Override
    public void setScanResultModeSP(int resultScanCallType)
            throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public boolean set24HourSP(boolean setting24Hour) {
        try {
            // Returns the Sys result directly, with false also standing for a caught exception.
            return sys.set24Hour(setting24Hour);
        } catch (SysException e) {
            SysExceptionHandler.reportError(e);
        }
        return false;
    }

    @Override
    public void setLauncherSP(String packageName, String launcherPath, boolean active) {
        try {
            sys.setLauncher(packageName, launcherPath, active);
        } catch (SysException e) {
            SysExceptionHandler.reportError(e);

        }
    }

    @Override
    public void setShortcutActionSP(String action) {
        try {
            sys.setShortcutAction(action);
        } catch (SysException e) {
            SysExceptionHandler.reportError(e);

        }
    }

    @Override
    public int getOSVersion() {
        try {
            // Falls back to 0 on failure, which callers cannot tell apart from a version Sys
            // reported as 0.
            return sys.getOSVersion();
        } catch (SysException e) {
            SysExceptionHandler.reportError(e);

        }
        return 0;
    }

    @Override
    public SPBaseInfo getBaseInfoSP() {
        try {
            // Sys may return null, in which case nothing is copied and null is returned at the
            // end.
            BaseInfo baseInfo = sys.getBaseInfo();
            if (baseInfo != null) {
                // Only serial number, part number and MAC are copied into the SP object; any other
                // BaseInfo fields are not carried over.
                SPBaseInfo baseInfoSP = new SPBaseInfo();
                baseInfoSP.setSnSP(baseInfo.getSn());
                baseInfoSP.setPnSP(baseInfo.getPn());
                baseInfoSP.setMacSP(baseInfo.getMac());
                return baseInfoSP;
            }
        } catch (SysException e) {
            SysExceptionHandler.reportError(e);

        }
        // Null means either that Sys threw or that it returned no BaseInfo.
        return null;
    }

    @Override
    public byte[] getTermInfoExtSP() {
        try {
            // The byte array from Sys is returned as is; null is the failure value.
            return sys.getTermInfoExt();
        } catch (SysException e) {
            SysExceptionHandler.reportError(e);

        }
        return null;
    }

    @Override
    public boolean setWakeupModeSP(boolean enable) {
        try {
            // Sys gives no result here, so success is inferred from the call not throwing.
            sys.setWakeupModeEnable(enable);
            return true;
        } catch (SysException e) {
            // Logged with ExceptionLog instead of reportError, and false is returned.
            InstanceHolder.getInstance().ExceptionLog(e);

        }
        return false;
    }

    @Override
    public boolean uninstallCA(String certificatePath) throws SPSysException {
        // The ".0" suffix is added to the given path before the call. The emptiness check below
        // still tests the original argument, so null or "" is rejected before caPath is used.
        String caPath = certificatePath + ".0";
        // TextUtils.isEmpty treats both null and "" as empty; either is logged and thrown as
        // INVALID_PARAMETER.
        if (TextUtils.isEmpty(certificatePath)) {
            InstanceHolder.getInstance().ResultPrintLog(ESysReturnsSP.INVALID_PARAMETER);
            throw new SPSysException(ESysReturnsSP.INVALID_PARAMETER);

        }

        try {
            return sys.uninstallSystemCAbyPath(caPath);
        } catch (SysException e) {
            InstanceHolder.getInstance().ExceptionLog(e);
            // Sys errors are rethrown as SPSysException with the code converted by getESysByCode,
            // so failures are never silently swallowed here.
            throw new SPSysException(ESysReturnsSP.getESysByCode(e.getCodeError()));
        }
    }

    @Override
    public boolean installCA(String certificatePath) throws SPSysException {
        // Rejects null or empty paths before any filesystem access.
        if (TextUtils.isEmpty(certificatePath)) {
            InstanceHolder.getInstance().ResultPrintLog(ESysReturnsSP.INVALID_PARAMETER);
            throw new SPSysException(ESysReturnsSP.INVALID_PARAMETER);
        }
        File file = new File(certificatePath);
        // The path must name an existing regular file; a directory or a missing path skips this
        // block and reaches the final INVALID_PARAMETER throw.
        if (file.exists() && file.isFile()) {
            String filename = file.getName();
            // Takes everything after the last dot. For "cert.0", lastIndexOf gives 4, so i is 5
            // and the extension is "0". With no dot, lastIndexOf gives -1, so i is 0 and the whole
            // name is compared.
            int i = filename.lastIndexOf(".") + 1;
            String fileExExtension = filename.substring(i);
            // only certificate files with the ".0" extension are accepted
            boolean extension = fileExExtension.equalsIgnoreCase("0");
            if (extension) {
                try {
                    // The original path is passed to Sys, not a rebuilt one, so the file is
                    // installed from where it sits.
                    return sys.installCAAsSystem(certificatePath);
                } catch (SysException e) {
                    InstanceHolder.getInstance().ExceptionLog(e);
                    throw new SPSysException(ESysReturnsSP.getESysByCode(e.getCodeError()));
                }
            } else {
                // A wrong extension, such as "pem" from "cert.pem", is logged and rejected.
                InstanceHolder.getInstance().ResultPrintLog(ESysReturnsSP.INVALID_PARAMETER);
                throw new SPSysException(ESysReturnsSP.INVALID_PARAMETER);
            }
        }
        // Reached only when the path does not exist or is not a regular file.
        InstanceHolder.getInstance().ResultPrintLog(ESysReturnsSP.INVALID_PARAMETER);
        throw new SPSysException(ESysReturnsSP.INVALID_PARAMETER);
    }

    @Override
    public boolean enableWifiDHCPSP() {
        try {
            return sys.enableWifiDHCP();
        } catch (SysException e) {
            SysExceptionHandler.reportError(e);
        }
        return false;
    }


    @Override
    public boolean isAutoTimeZoneSP() {
        try {
            return sys.isAutoTimeZone();
        } catch (SysException e) {
            SysExceptionHandler.reportError(e);
        }
        return false;
    }

    @Override
    public void enableAutoTimeZoneSP(boolean enable) {
        try {
            sys.enableAutoTimeZone(enable);
        } catch (SysException e) {
            SysExceptionHandler.reportError(e);
        }
    }

    @Override
    public boolean isAutoTimeSP() {
        try {
            return sys.isAutoTime();
        } catch (SysException e) {
            SysExceptionHandler.reportError(e);
        }
        return false;
    }

    @Override
    public void enableAutoTimeSP(boolean enable) {
        try {
            sys.enableAutoTime(enable);
        } catch (SysException e) {
            SysExceptionHandler.reportError(e);
        }
    }

    @Override
    public boolean getAppLogsSP(String packageName, String savePath, String filterKeyWord) {
        try {
            // All three strings go to Sys untouched; the boolean result is Sys's own, or false on
            // a caught exception.
            return sys.getAppLogs(packageName, savePath, filterKeyWord);
        } catch (SysException e) {
            SysExceptionHandler.reportError(e);
        }
        return false;
    }

    @Override
    public void enableEthernetTetherSP(boolean passthrough) {
        try {
            sys.enableEthernetTether(passthrough);
        } catch (SysException e) {
            SysExceptionHandler.reportError(e);
        }
    }

    @Override
    public void enableUsbPermissionDialogSP(boolean enable) {
        try {
            sys.enableUsbPermissionDialog(enable);
        } catch (SysException e) {
            SysExceptionHandler.reportError(e);
        }

    }

    @Override
    public void enableBaseUsbSP(boolean enable) {
        try {
            sys.enableBaseUsb(enable);
        } catch (SysException e) {
            SysExceptionHandler.reportError(e);
        }
    }

    @Override
    public void setSettingNeedPasswordSP(byte[] newPassword, boolean isNeed,
                                         ASCallerSP callerSP) throws SPSysException {
        // Deprecated like setSettingsPasswordSP; nothing is forwarded.
        throw new SPSysException(ESysReturnsSP.DEPRECATED);
    }

    @Override
    public List getAppsWhitelistSP(byte[] pin, ASCallerSP type) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);

    }

    @Override
    public void setAppsWhitelistSP(byte[] data, byte[] hmac, ASCallerSP type) throws
            SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);

    }

    @Override
    public byte[] getRandomSP(int charLength) {
        try {
            // The requested length goes to Sys unchecked; null is returned on failure.
            return sys.getRandom(charLength);
        } catch (SysException e) {
            SysExceptionHandler.reportError(e);
        }
        return null;
    }

    @Override
    public boolean setBatteryOptimizationSP(boolean exclude) {
        try {
            // Only a true argument does anything. With false, no Sys call is made and false is
            // returned, so exclusions can be added but not removed.
            if (exclude) {
                // Uses this app's own package name from the Context, so the adapter can only
                // exclude the app it runs in.
                sys.setBatteryOptimizationExclude(context.getPackageName());
                return true;
            }
        } catch (SysException e) {
            InstanceHolder.getInstance().ExceptionLog(e);
        }
        return false;
    }

    @Override
    public SPIStateLamp getStateLampSP() throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public int getPedModeSP() {
        try {
            // -1 marks failure, as in the other int getters.
            return sys.getPedMode();
        } catch (SysException e) {
            SysExceptionHandler.reportError(e);
        }
        return -1;
    }

    @Override
    public int getLocationModeSP() {
        // Reads the mode from the Context through LocationModeReader3 rather than through sys.
        return new LocationModeReader3(context).getLocationMode();

    }

    @Override
    public boolean setLocationModeSP(ELocationModeSP eLocationMode) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public void disablePosMenuSP(Map whiteList) throws SPSysException {
        // Builds a new PosMenuController around sys on each call and hands it the whole map. Any
        // SPSysException it raises propagates to the caller.
        new PosMenuController(sys).applyPosMenuStates(whiteList);
    }

    @Override
    public boolean enableADBandMTPSP(boolean enable) {
        try {
            return sys.enableADBandMTP(enable);
        } catch (SysException e) {
            SysExceptionHandler.reportError(e);
        }
        return false;
    }

    @Override
    public boolean enableLocationSP(boolean enable) {
        try {
            // Sys's result is returned directly; false also covers a reported exception.
            return sys.enableLocation(enable);
        } catch (SysException e) {
            SysExceptionHandler.reportError(e);
        }
        return false;
    }

    @Override
    public boolean setWifiStaticIpSP(String localIp, String dns, int dnsIpMode, String netmask, String gateway, boolean enable) {
        try {
            // All network parameters are forwarded without format checks, so validation of
            // addresses and masks is left to Sys.
            return sys.setWifiStaticIp(localIp, dns, dnsIpMode, netmask, gateway, enable);
        } catch (SysException e) {
            SysExceptionHandler.reportError(e);
        }
        return false;
    }

    @Override
    public void enableScreenSaverSP(boolean enable) {
        try {
            sys.enableScreenSaver(enable);
        } catch (SysException e) {
            SysExceptionHandler.reportError(e);
        }
    }

    @Override
    public void enableShortPressPowerKeySP(boolean disable) {
        try {
            // The parameter name differs from the Sys method's meaning, but the value is passed
            // unchanged, so its sense is whatever Sys defines.
            sys.enableShortPressPowerKey(disable);
        } catch (SysException e) {
            SysExceptionHandler.reportError(e);
        }
    }

    @Override
    public void enableVolumeKeySP(boolean intercept) {
        try {
            // Passed through unchanged, as with enableShortPressPowerKeySP.
            sys.enableVolumeKey(intercept);
        } catch (SysException e) {
            SysExceptionHandler.reportError(e);
        }
    }

    @Override
    public boolean isVolumeKeyEnableSP() {
        try {
            return sys.isVolumeKeyEnable();
        } catch (SysException e) {
            SysExceptionHandler.reportError(e);
        }
        return false;
    }

    @Override
    public boolean isSystemOTAEnableSP() {
        try {
            return sys.isSystemOTAEnable();
        } catch (SysException e) {
            SysExceptionHandler.reportError(e);
        }
        return false;
    }

    @Override
    public boolean isNavigationBarEnabledSP() {
        try {
            return sys.isNavigationBarEnabled();
        } catch (SysException e) {
            SysExceptionHandler.reportError(e);
        }
        return false;
    }

    @Override
    public boolean isNavigationKeyEnabledSP(ENavigationKeySP navigationKeySP) {
        try {
            ENavigationKey eNavigationKey = null;
            // Translates BACK, HOME and RECENT by name to the Sys enum. Unlike
            // enableNavigationKeySP, there is no null check afterwards.
            switch (navigationKeySP) {
                case BACK:
                    eNavigationKey = ENavigationKey.BACK;break;
                case HOME:
                    eNavigationKey = ENavigationKey.HOME;break;
                case RECENT:
                    eNavigationKey = ENavigationKey.RECENT;break;
            }
            // The translated key is handed to Sys, and its answer or false on a caught exception
            // is returned.
            return sys.isNavigationKeyEnabled(eNavigationKey);
        } catch (SysException e) {
            SysExceptionHandler.reportError(e);
        }
        return false;
    }

    @Override
    public void enableNavigationKeySP(ENavigationKeySP navigationKeySP, boolean enable) throws SPSysException {
        try {
            ENavigationKey navigationKey = null;
            // Same three-way translation as isNavigationKeyEnabledSP.
            switch (navigationKeySP){
                case BACK:
                    navigationKey = ENavigationKey.BACK;break;
                case HOME:
                    navigationKey = ENavigationKey.HOME;break;
                case RECENT:
                    navigationKey = ENavigationKey.RECENT;break;
            }
            // Thrown from inside the try, but the catch only names SysException, so this reaches
            // the caller.
            if (navigationKey == null )throw new SPSysException(ESysReturnsSP.INVALID_PARAMETER);

            // Called only with a successfully translated key.
            sys.enablENavigationKey(navigationKey,enable);
        }catch (SysException e){
            SysExceptionHandler.reportError(e);
        }
    }

    @Override
    public void removeRecentTasksSP(List<String> packageNames) {
        try {
            // The list is forwarded unchanged, so Sys receives the caller's own list object.
            sys.removeRecentTasks(packageNames);
        } catch (SysException e) {
            SysExceptionHandler.reportError(e);
        }
    }

    @Override
    public void enableShutdownConfirmSP(boolean disable) {
        try {
            sys.enableShutdownConfirm(disable);
        } catch (SysException e) {
            SysExceptionHandler.reportError(e);
        }
    }

    @Override
    public boolean turnOnWifiHotspotSP(String ssid, String password, int securityType) throws SPSysException {
        // Hotspot creation is unavailable, although turning the hotspot off and reading its status
        // are forwarded to Sys above.
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public boolean setNTPServerParamSP(SPNtpServerParam ntpServerParamSP) throws SPSysException {
        // A null parameter object is rejected up front, before any conversion.
        if (ntpServerParamSP == null) throw new SPSysException(ESysReturnsSP.INVALID_PARAMETER);
        // Only the server field is copied into the Sys object; no other NTP setting is carried
        // across.
        NtpServerParam ntpServerParam = new NtpServerParam();
        ntpServerParam.setNtpServer(ntpServerParamSP.getNtpServer());
        try {
            // Returns Sys's result, or false after a reported exception.
            return sys.setNTPServerParam(ntpServerParam);
        } catch (SysException e) {
            SysExceptionHandler.reportError(e);
        }
        return false;
    }

    @Override
    public SPNtpServerParam getNTPServerParamSP() {
        // Stays null unless Sys returns a non-null parameter object, so null means either failure
        // or no configuration.
        SPNtpServerParam spNtpServerParam = null;
        try {
            // Built before the Sys call but assigned to the return variable only after a value is
            // copied in.
            SPNtpServerParam result = new SPNtpServerParam();
            NtpServerParam ntpServerParam = sys.getNTPServerParam();
            if (ntpServerParam != null) {
                result.setNtpServer(ntpServerParam.getNtpServer());
                spNtpServerParam = result;
            }
        } catch (SysException e) {
            SysExceptionHandler.reportError(e);

        }
        // Only the NTP server field has been filled in on a non-null result.
        return spNtpServerParam;
    }

}
