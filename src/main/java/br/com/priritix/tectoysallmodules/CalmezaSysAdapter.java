/*
 * Translates calls made through the SPISys interface into calls on the vendor system service held
 * in vendorSys. Arguments, enums and result objects are converted between the two type families,
 * either by copying fields or by matching constant names. Most methods first check their arguments
 * and throw an interface exception such as INVALID_PARAMETER or FILE_NOT_READ_EXIST before the
 * vendor is reached; otherwise they forward the call and hand back the vendor result. Vendor
 * failures go through the shared logger from InstanceHolder and come back out as interface
 * exceptions. A few methods never reach the vendor and instead return a fixed value or throw
 * METHOD_UNAVAILABLE or DEPRECATED. The only state is three final fields set once in the
 * constructor, and only location mode is read through the Android Context.
 */
package br.com.priritix.tectoysallmodules;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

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

import com.dorvafen.spiralis.sys.enums.EPosMenuSP;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Adapts the Calmeza system interface onto the vendor system service. Each method follows one
 * pattern. A vendor SPSysException is logged under "SysModule" with its code. It is then rethrown
 * as a Calmeza SPSysException whose code comes from SysReturnsResolver.fromCod. Calmeza exceptions
 * thrown inside a try block are not caught by that catch, because it only names the vendor type.
 * They reach the caller directly and are not logged.
 */
public final class CalmezaSysAdapter implements SPISys {

    /**
     * Vendor service that almost every method forwards to. It is public and final, so outside code
     * can also call it directly, and those calls skip the checks and exception translation done
     * here.
     */
    public final com.dorvafen.spiralis.sys.SPISys vendorSys;
    /**
     * Built once in the constructor around the same vendor service. Only the three beepSP
     * overloads reach the vendor through its sys field; every other method uses vendorSys.
     */
    public final SysWrapper sysWrapper;
    /**
     * Kept only for getLocationModeSP, which reads the mode through Android instead of the vendor
     * service.
     */
    public final Context context;

    /**
     * Stores its arguments without null checks. A null vendor service therefore surfaces only when
     * a method first uses it, and the failure is not translated.
     */
    public CalmezaSysAdapter(com.dorvafen.spiralis.sys.SPISys sys, Context context) {
        this.vendorSys = sys;
        // The wrapper is created here rather than per call, so all beepSP calls share one wrapper
        // instance.
        this.sysWrapper = new SysWrapper(sys);
        this.context = context;
    }

    /**
     * Registers a binder with the vendor service under a name. The name must be non-empty and the
     * binder non-null.
     */
    @Override
    public void addServiceSP(String name, IBinder service) throws SPSysException {
        try {
            // This INVALID_PARAMETER exception is the Calmeza type, so the catch below does not log
            // it. Null and empty names are rejected the same way.
            if (TextUtils.isEmpty(name) || service == null) {
                throw new SPSysException(ESysReturnsSP.INVALID_PARAMETER);
            }
            vendorSys.addServiceSP(name, service);
        } catch (com.dorvafen.spiralis.sys.SPSysException e) {
            InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
            throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));
        }
    }

    /**
     * The mode is converted by constant name through valueOf. A null mode fails in mode.name()
     * with a NullPointerException, and a constant missing from the vendor enum fails with
     * IllegalArgumentException. Neither is translated or logged, because the catch only handles
     * the vendor exception type.
     */
    @Override
    public boolean beepSP(EBeepModeSP mode, int time) throws SPSysException {
        try {
            // The duration is passed unchecked, so zero and negative values are left to the
            // vendor, and its boolean answer is returned unchanged.
            return sysWrapper.sys.beepSP(com.dorvafen.spiralis.sys.enums.EBeepModeSP.valueOf(mode.name()), time);
        } catch (com.dorvafen.spiralis.sys.SPSysException e) {
            InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
            throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));
        }
    }

    /**
     * Same enum translation as the two-argument overload. Time, interval and count are forwarded
     * without range checks, so a count of zero or a negative interval is judged only by the
     * vendor.
     */
    @Override
    public boolean beepSP(EBeepModeSP mode, int time, int interval, int count) throws SPSysException {
        try {
            return sysWrapper.sys.beepSP(com.dorvafen.spiralis.sys.enums.EBeepModeSP.valueOf(mode.name()), time, interval, count);
        } catch (com.dorvafen.spiralis.sys.SPSysException e) {
            InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
            throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));
        }
    }

    /**
     * Plays a sound from a path. The path is not checked here, so null or empty strings go
     * straight to the vendor.
     */
    @Override
    public void beepSP(String path) throws SPSysException {
        try {
            sysWrapper.sys.beepSP(path);
        } catch (com.dorvafen.spiralis.sys.SPSysException e) {
            InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
            throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));
        }
    }

    /**
     * Never throws to the caller. It returns false both when either argument is empty and when the
     * vendor fails, so false does not tell "permission denied" apart from "could not ask".
     */
    @Override
    public boolean checkPermissionSP(String packageName, String permission) {
        try {
            if (!TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(permission)) {
                return vendorSys.checkPermissionSP(packageName, permission);
            }
        } catch (com.dorvafen.spiralis.sys.SPSysException e) {
            // Logged but not rethrown; control falls through to the final return false.
            InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
        }
        return false;
    }


    /**
     * Returns the vendor's boolean as is; no arguments to check.
     */
    @Override
    public boolean clearScheduleRebootSP() throws SPSysException {
        try {
           return vendorSys.clearScheduleRebootSP();
        } catch (com.dorvafen.spiralis.sys.SPSysException e) {
            InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
            throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));
        }
    }

    /**
     * The null check sits outside the try, so this INVALID_PARAMETER is neither logged nor routed
     * through the catch below.
     */
    @Override
    public void disablePosMenuSP(Map<br.com.calmeza.sys.enums.EPosMenuSP, Boolean> whiteList) throws SPSysException {
        if (whiteList == null) {
            throw new SPSysException(ESysReturnsSP.INVALID_PARAMETER);
        }

        // The Calmeza-keyed map is copied into a new map keyed by the vendor enum, and the caller's
        // map is not modified. The translation goes by constant name, so both enums must keep
        // matching names. A Calmeza constant with no vendor counterpart makes valueOf throw
        // IllegalArgumentException. That exception is not translated, and a null key fails here as
        // well.
        Map<EPosMenuSP, Boolean> map1 = new HashMap<EPosMenuSP, Boolean>();
        for (Map.Entry<br.com.calmeza.sys.enums.EPosMenuSP, Boolean> posMenuSP : whiteList.entrySet()) {
            map1.put(EPosMenuSP.valueOf(posMenuSP.getKey().name()), posMenuSP.getValue());
        }

        // Logged with code 0 before the vendor call, so every call that gets this far leaves an
        // entry, including successful ones. The text comes from HashMap.toString, so the order of
        // entries is not fixed.
        InstanceHolder.getInstance().setLogRlog("SysModule", 0, "disablePosMenuSP: " + map1.toString());
        try {
            vendorSys.disablePosMenuSP(map1);
        } catch (com.dorvafen.spiralis.sys.SPSysException e) {
            InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
            throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));
        }

    }

    /**
     * A single flag switches both ADB and MTP through one vendor call, and the vendor's boolean is
     * returned unchanged.
     */
    @Override
    public boolean enableADBandMTPSP(boolean enable) throws SPSysException {
        try {
            return vendorSys.enableADBandMTPSP(enable);
        } catch (com.dorvafen.spiralis.sys.SPSysException e) {
            InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
            throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));
        }
    }

    /**
     * Enables or disables a package. Null and empty package names are both rejected before the
     * vendor call.
     */
    @Override
    public void enableApplicationSP(String packageName, boolean enable) throws SPSysException {
        try {
            if (TextUtils.isEmpty(packageName)) {
                throw new SPSysException(ESysReturnsSP.INVALID_PARAMETER);
            }

            vendorSys.enableApplicationSP(packageName, enable);
        } catch (com.dorvafen.spiralis.sys.SPSysException e) {
            InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
            throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));
        }
    }

    /**
     * Sets automatic time. The current state can be read back with isAutoTimeSP.
     */
    @Override
    public void enableAutoTimeSP(boolean enable) throws SPSysException {
        try {
            vendorSys.enableAutoTimeSP(enable);
        } catch (com.dorvafen.spiralis.sys.SPSysException e) {
            InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
            throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));
        }
    }

    /**
     * Sets automatic time zone. It is read back with isAutoTimeZoneSP and is separate from the
     * explicit zone given to setTimeZoneSP.
     */
    @Override
    public void enableAutoTimeZoneSP(boolean enable) throws SPSysException {
        try {
            vendorSys.enableAutoTimeZoneSP(enable);
        } catch (com.dorvafen.spiralis.sys.SPSysException e) {
            InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
            throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));
        }
    }

    /**
     * Plain forward with the usual translation. The explicit this qualifier makes no difference to
     * which field is used.
     */
    @Override
	public void enableBaseUsbSP(boolean mode) throws SPSysException {
    	try {
    		this.vendorSys.enableBaseUsbSP(mode);
    	} catch (com.dorvafen.spiralis.sys.SPSysException e) {
    		InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
    		throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));
    	}
    }
    
    /**
     * Turns Ethernet tethering on or off with no local checks.
     */
    @Override
    public void enableEthernetTetherSP(boolean enable) throws SPSysException {
        try {
            vendorSys.enableEthernetTetherSP(enable);
        } catch (com.dorvafen.spiralis.sys.SPSysException e) {
            InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
            throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));
        }
    }




    /**
     * One boolean selects between two vendor methods: true calls enableKeyEventSP and false calls
     * disableKeyEventSP. Whichever runs, its boolean is returned.
     */
    @Override
    public boolean enableKeyEventSP(boolean enable) throws SPSysException {
        try {
            return enable ? vendorSys.enableKeyEventSP() : vendorSys.disableKeyEventSP();
        } catch (com.dorvafen.spiralis.sys.SPSysException e) {
            InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
            throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));
        }

    }

    /**
     * Switches location on or off and returns the vendor's result. The mode itself is set
     * separately through setLocationModeSP.
     */
    @Override
    public boolean enableLocationSP(boolean enable) throws SPSysException {
        try {
            return vendorSys.enableLocationSP(enable);
        } catch (com.dorvafen.spiralis.sys.SPSysException e) {
            InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
            throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));
        }
    }

    /**
     * Controls whether the navigation bar is enabled, which is a separate vendor call from
     * showNavigationBarSP's visibility. The two states are read back with isNavigationBarEnabledSP
     * and isNavigationBarVisibleSP.
     */
    @Override
    public void enableNavigationBarSP(boolean enable) throws SPSysException {
        try {
            vendorSys.enableNavigationBarSP(enable);
        } catch (com.dorvafen.spiralis.sys.SPSysException e) {
            InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
            throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));
        }
    }

    /**
     * The null check runs before the try, so a null key produces an unlogged INVALID_PARAMETER.
     */
    @Override
    public void enableNavigationKeySP(ENavigationKeySP key, boolean enable) throws SPSysException {
        if (key == null) {
            throw new SPSysException(ESysReturnsSP.INVALID_PARAMETER);
        }

        // The mapping is done by hand, one case per constant, and there is no default. A Calmeza
        // constant added without its own case leaves navigationKeySP null, and that null reaches
        // the vendor.
        com.dorvafen.spiralis.sys.enums.ENavigationKeySP navigationKeySP = null;
        try {
            switch (key) {
                case BACK:
                    navigationKeySP = com.dorvafen.spiralis.sys.enums.ENavigationKeySP.BACK;
                    break;
                case HOME:
                    navigationKeySP = com.dorvafen.spiralis.sys.enums.ENavigationKeySP.HOME;
                    break;
                case RECENT:
                    navigationKeySP = com.dorvafen.spiralis.sys.enums.ENavigationKeySP.RECENT;
                    break;
                case BACK_HOME:
                    navigationKeySP = com.dorvafen.spiralis.sys.enums.ENavigationKeySP.BACK_HOME;
                    break;
                case BACK_RECENT:
                    navigationKeySP = com.dorvafen.spiralis.sys.enums.ENavigationKeySP.BACK_RECENT;
                    break;
                case RECENT_HOME:
                    navigationKeySP = com.dorvafen.spiralis.sys.enums.ENavigationKeySP.RECENT_HOME;
                    break;
                case BACK_HOME_RECENT:
                    navigationKeySP = com.dorvafen.spiralis.sys.enums.ENavigationKeySP.BACK_HOME_RECENT;
                    break;
            }
            // Forwards the translated key. The same switch is repeated in
            // isNavigationKeyEnabledSP, so both must be changed together.
            vendorSys.enableNavigationKeySP(navigationKeySP, enable);
        } catch (com.dorvafen.spiralis.sys.SPSysException e) {
            InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
            throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));
        }

    }

    /**
     * Enables or disables the power key; read back through isPowerKeyEnabledSP.
     */
    @Override
    public void enablePowerKeySP(boolean enable) throws SPSysException {
        try {
            vendorSys.enablePowerKeySP(enable);
        } catch (com.dorvafen.spiralis.sys.SPSysException e) {
            InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
            throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));
        }
    }

    /**
     * Toggles the screen saver. Which saver and when it starts are set by setScreenSaverSP,
     * setScreenSaverTimeSP and setScreenSaverActivateTypeSP.
     */
    @Override
    public void enableScreenSaverSP(boolean status) throws SPSysException {
        try {
            vendorSys.enableScreenSaverSP(status);
        } catch (com.dorvafen.spiralis.sys.SPSysException e) {
            InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
            throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));
        }
    }

    /**
     * Always throws METHOD_UNAVAILABLE without touching the vendor or the log, whatever the
     * argument.
     */
    @Override
    public void enableScreenshotSP(boolean mode) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * Forwards the short-press setting separately from enablePowerKeySP.
     */
    @Override
    public void enableShortPressPowerKeySP(boolean mode) throws SPSysException {
        try {
            vendorSys.enableShortPressPowerKeySP(mode);
        } catch (com.dorvafen.spiralis.sys.SPSysException e) {
            InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
            throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));
        }
    }

    /**
     * Forwards the shutdown confirmation flag without checks.
     */
    @Override
    public void enableShutdownConfirmSP(boolean enable) throws SPSysException {
        try {
            vendorSys.enableShutdownConfirmSP(enable);
        } catch (com.dorvafen.spiralis.sys.SPSysException e) {
            InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
            throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));
        }
    }

    /**
     * Enables or disables the status bar. It is separate from showStatusBarSP, which controls
     * visibility, and from resetStatusBarSP.
     */
    @Override
    public void enableStatusBarSP(boolean mode) throws SPSysException {
        try {
            vendorSys.enableStatusBarSP(mode);
        } catch (com.dorvafen.spiralis.sys.SPSysException e) {
            InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
            throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));
        }
    }

    /**
     * Forwards the USB permission dialog flag unchanged.
     */
    @Override
    public void enableUsbPermissionDialogSP(boolean mode) throws SPSysException {
        try {
            vendorSys.enableUsbPermissionDialogSP(mode);
        } catch (com.dorvafen.spiralis.sys.SPSysException e) {
            InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
            throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));
        }
    }

    /**
     * Enables or disables the volume keys; read back with isVolumeKeyEnableSP.
     */
    @Override
    public void enableVolumeKeySP(boolean mode) throws SPSysException {
        try {
            vendorSys.enableVolumeKeySP(mode);
        } catch (com.dorvafen.spiralis.sys.SPSysException e) {
            InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
            throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));
        }
    }

    /**
     * Takes no arguments and returns the vendor's boolean for switching Wi-Fi to DHCP. It is the
     * counterpart of the static setup in setWifiStaticIpSP.
     */
    @Override
    public boolean enableWifiDHCPSP() throws SPSysException {
        try {
            return vendorSys.enableWifiDHCPSP();
        } catch (com.dorvafen.spiralis.sys.SPSysException e) {
            InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
            throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));
        }

    }

    /**
     * Copies an app's logs to a destination. Package, directory and file name must all be
     * non-empty; any one empty string rejects the call before the vendor is reached.
     */
    @Override
    public boolean getAppLogsSP(String appPkgName, String destPath, String destName) throws SPSysException {
        try {
            if (TextUtils.isEmpty(appPkgName) || TextUtils.isEmpty(destPath) || TextUtils.isEmpty(destName)) {
                throw new SPSysException(ESysReturnsSP.INVALID_PARAMETER);
            }

            return vendorSys.getAppLogsSP(appPkgName, destPath, destName);
        } catch (com.dorvafen.spiralis.sys.SPSysException e) {
            InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
            throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));
        }

    }

    /**
     * Both the key bytes and the caller object are required. An empty key array is not rejected,
     * because only null is tested.
     */
    @Override
    public List<String> getAppsWhitelistSP(byte[] hashedKey, ASCallerSP asCallerSP) throws SPSysException {
        try {
            if (asCallerSP == null || hashedKey == null) {
                throw new SPSysException(ESysReturnsSP.INVALID_PARAMETER);
            }

            // The interface caller is wrapped in a new CallerSpAdapter on each call so that the
            // vendor receives its own caller type. The returned list is handed back as the vendor
            // gave it.
            return vendorSys.getAppsWhitelistSP(hashedKey, new CallerSpAdapter(asCallerSP));
        } catch (com.dorvafen.spiralis.sys.SPSysException e) {
            InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
            throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));
        }

    }

    /**
     * Unlike most methods, the catch here takes any Exception. Every failure, including a vendor
     * SPSysException, therefore comes out as GENERIC_ERROR, and the vendor's own code appears only
     * in the log message, never in the thrown exception.
     */
    @Override
    public SPBaseInfo getBaseInfoSP() throws SPSysException {
        try {
            com.dorvafen.spiralis.sys.SPBaseInfo info = vendorSys.getBaseInfoSP();
            SPBaseInfo info1 = null;
            if (info == null) {
                // A null result is logged here and then thrown. The catch below intercepts that
                // same exception, so this path writes two log entries before the final
                // GENERIC_ERROR.
                InstanceHolder.getInstance().setLogRlog("SysModule", 0, "getBaseInfoSP: ESysReturnsSP.GENERIC_ERROR");
                throw new SPSysException(ESysReturnsSP.GENERIC_ERROR);
            } else {
                // Only MAC, PN and SN are copied into the Calmeza object. Any other field is left
                // at its default.
                info1 = new SPBaseInfo();
                info1.setMacSP(info.getMacSP());
                info1.setPnSP(info.getPnSP());
                info1.setSnSP(info.getSnSP());
            }

            return info1;
        } catch (Exception e) {
            // The log code is always 0 here, because the caught exception is handled as a plain
            // Exception.
            InstanceHolder.getInstance().setLogRlog("SysModule", 0, "getBaseInfoSP: " + e.getMessage());
            throw new SPSysException(ESysReturnsSP.GENERIC_ERROR);
        }

    }

    /**
     * Returns the vendor's date string cut to its first 14 characters, the same length setDateSP
     * demands.
     */
    @Override
    public String getDateSP() throws SPSysException {
        try {
            String dateStr = vendorSys.getDateSP();

            // For example, a 16-character vendor string keeps characters 0 through 13 and drops
            // the last two. A string shorter than 14 characters throws
            // StringIndexOutOfBoundsException, and a null string throws NullPointerException;
            // neither is translated or logged.
            return dateStr.substring(0, 14);
        } catch (com.dorvafen.spiralis.sys.SPSysException e) {
            InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
            throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));
        }

    }

    /**
     * Returns a fixed version string from this adapter without asking the vendor, so it changes
     * only when this code changes.
     */
    @Override
    public String getDevInterfaceVerSP() {
        String version = "1.5.9";
        return version;
    }

    @Override
    public int getLocationModeSP() throws SPSysException {
        // The mode is read through the Android Context by LocationModeReader3, not from the vendor
        // service.
        return new LocationModeReader3(context).getLocationMode();
    }

    /**
     * Copies the vendor's server and timeout into a new interface object. Unlike getBaseInfoSP, a
     * null vendor result does not throw.
     */
    @Override
    public SPNtpServerParam getNTPServerParamSP() throws SPSysException {
        try {
            com.dorvafen.spiralis.sys.SPNtpServerParam param =  vendorSys.getNTPServerParamSP();
            SPNtpServerParam param1 = null;
            if (param == null) {
                // On a null vendor result, a code 0 entry is logged and param1 stays null, so
                // callers must be ready for a null return.
                InstanceHolder.getInstance().setLogRlog("SysModule", 0, "getDevInterfaceVerSP");
            } else {
                param1 = new SPNtpServerParam();
                param1.setNtpServer(param.getNtpServer());
                param1.setTimeout(param.getTimeout());
            }

            return  param1;
        } catch (com.dorvafen.spiralis.sys.SPSysException e) {
            InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
            throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));
        }

    }

    /**
     * Always throws METHOD_UNAVAILABLE; no vendor call is made.
     */
    @Override
    public int getOSVersion() throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * Returns the vendor's integer mode as is, with no mapping between numbering schemes.
     */
    @Override
    public int getPedModeSP() throws SPSysException {
        try {
            return vendorSys.getPedModeSP();
        } catch (com.dorvafen.spiralis.sys.SPSysException e) {
            InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
            throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));
        }
    }

    /**
     * Always returns null, not an empty list, and never asks the vendor, even though
     * setProhibitUninstallSP does forward. Callers must check for null before iterating.
     */
    @Override
    public List getProhibitUninstallAppsSP() {
        return null;
    }

    /**
     * The requested length is forwarded unchecked, so zero or negative lengths are judged by the
     * vendor. The byte array comes back untouched.
     */
    @Override
    public byte[] getRandomSP(int usLength) throws SPSysException {

        try {
            return vendorSys.getRandomSP(usLength);
        } catch (com.dorvafen.spiralis.sys.SPSysException e) {
            InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
            throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));
        }
    }

    /**
     * Reads the value that setScreenOffTimeSP writes, passed back unchanged.
     */
    @Override
    public int getScreenOffTimeSP() throws SPSysException {
        try {
            return vendorSys.getScreenOffTimeSP();
        } catch (com.dorvafen.spiralis.sys.SPSysException e) {
            InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
            throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));
        }
    }

    /**
     * Returns the vendor's screen saver string unchanged; setScreenSaverSP takes the package and
     * class separately.
     */
    @Override
    public String getScreenSaverSP() throws SPSysException {
        try {
            return vendorSys.getScreenSaverSP();
        } catch (com.dorvafen.spiralis.sys.SPSysException e) {
            InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
            throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));
        }
    }

    /**
     * Always throws METHOD_UNAVAILABLE; the return type is never produced.
     */
    @Override
    public SPIStateLamp getStateLampSP() throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * Returns the vendor's language string. The setter instead takes a Locale, so the two
     * directions use different types.
     */
    @Override
    public String getSystemLanguageSP() throws SPSysException {
        try {
            return vendorSys.getSystemLanguageSP();
        } catch (com.dorvafen.spiralis.sys.SPSysException e) {
            InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
            throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));
        }
    }

    /**
     * Returns the vendor's raw byte array without parsing it.
     */
    @Override
    public byte[] getTermInfoExtSP() throws SPSysException {
        try {
            return vendorSys.getTermInfoExtSP();
        } catch (com.dorvafen.spiralis.sys.SPSysException e) {
            InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
            throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));
        }
    }

    /**
     * Returns the vendor's integer USB mode. setUsbModeSP accepts only 0 to 6, but this getter
     * passes back whatever the vendor reports.
     */
    @Override
    public int getUsbModeSP() throws SPSysException {
        try {
            return vendorSys.getUsbModeSP();
        } catch (com.dorvafen.spiralis.sys.SPSysException e) {
            InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
            throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));
        }
    }

    /**
     * Returns the hotspot state set by turnOnWifiHotspotSP and turnOffWifiHotspotSP.
     */
    @Override
    public boolean getWifiHotspotStatusSP() throws SPSysException {
        try {
            return vendorSys.getWifiHotspotStatusSP();
        } catch (com.dorvafen.spiralis.sys.SPSysException e) {
            InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
            throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));
        }
    }

    /**
     * Returns the vendor's integer install result.
     */
    @Override
    public int installAppSP(String path) throws SPSysException {
        try {
            // A path that FileUtils does not accept for the "apk" extension is rejected with
            // FILE_NOT_READ_EXIST rather than INVALID_PARAMETER. Because that is the interface
            // exception type, the rejection is not logged.
            if (!FileUtils.isFileWithExtension(path, "apk")) {
                throw new SPSysException(ESysReturnsSP.FILE_NOT_READ_EXIST);
            }
            return vendorSys.installAppSP(path);
        } catch (com.dorvafen.spiralis.sys.SPSysException e) {
            InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
            throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));
        }
    }
    
    /**
     * Installs a CA certificate from a path. Only emptiness is checked, not the extension.
     */
    @Override
    public boolean installCA(String caPath) throws SPSysException {
        if (!TextUtils.isEmpty(caPath)) {
            try {
                return vendorSys.installCA(caPath);
            } catch (com.dorvafen.spiralis.sys.SPSysException e) {
                InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
                throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));
            }
        } else {
            // Unlike most validation failures in this class, this rejection is logged, with code 0
            // and the constant's name as text, before INVALID_PARAMETER is thrown.
            String msg = ESysReturnsSP.INVALID_PARAMETER.name();
            InstanceHolder.getInstance().setLogRlog("SysModule", 0, msg);
            throw new SPSysException(ESysReturnsSP.INVALID_PARAMETER);
        }
    }

    /**
     * Reads back the automatic time flag set by enableAutoTimeSP.
     */
    @Override
    public boolean isAutoTimeSP() throws SPSysException {
        try {
            return vendorSys.isAutoTimeSP();
        } catch (com.dorvafen.spiralis.sys.SPSysException e) {
            InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
            throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));
        }
    }

    @Override
    public boolean isAutoTimeZoneSP() throws SPSysException {
        try {
            return vendorSys.isAutoTimeZoneSP();
        } catch (com.dorvafen.spiralis.sys.SPSysException e) {
            InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
            throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));
        }
    }

    /**
     * Reports the enabled state that enableNavigationBarSP sets, not the visibility.
     */
    @Override
    public boolean isNavigationBarEnabledSP() throws SPSysException {
        try {
            return vendorSys.isNavigationBarEnabledSP();
        } catch (com.dorvafen.spiralis.sys.SPSysException e) {
            InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
            throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));
        }
    }

    /**
     * Reports visibility as controlled by showNavigationBarSP.
     */
    @Override
    public boolean isNavigationBarVisibleSP() throws SPSysException {
        try {
            return vendorSys.isNavigationBarVisibleSP();
        } catch (com.dorvafen.spiralis.sys.SPSysException e) {
            InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
            throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));
        }
    }

    /**
     * Same null check and hand-written key mapping as enableNavigationKeySP. Any new key constant
     * needs a case in both switches, or the vendor receives null.
     */
    @Override
    public boolean isNavigationKeyEnabledSP(ENavigationKeySP key) throws SPSysException {
        if (key == null) {
            throw new SPSysException(ESysReturnsSP.INVALID_PARAMETER);
        }

        com.dorvafen.spiralis.sys.enums.ENavigationKeySP navigationKeySP = null;
        try {
            switch (key) {
                case BACK:
                    navigationKeySP = com.dorvafen.spiralis.sys.enums.ENavigationKeySP.BACK;
                    break;
                case HOME:
                    navigationKeySP = com.dorvafen.spiralis.sys.enums.ENavigationKeySP.HOME;
                    break;
                case RECENT:
                    navigationKeySP = com.dorvafen.spiralis.sys.enums.ENavigationKeySP.RECENT;
                    break;
                case BACK_HOME:
                    navigationKeySP = com.dorvafen.spiralis.sys.enums.ENavigationKeySP.BACK_HOME;
                    break;
                case BACK_RECENT:
                    navigationKeySP = com.dorvafen.spiralis.sys.enums.ENavigationKeySP.BACK_RECENT;
                    break;
                case RECENT_HOME:
                    navigationKeySP = com.dorvafen.spiralis.sys.enums.ENavigationKeySP.RECENT_HOME;
                    break;
                case BACK_HOME_RECENT:
                    navigationKeySP = com.dorvafen.spiralis.sys.enums.ENavigationKeySP.BACK_HOME_RECENT;
                    break;
            }
            return vendorSys.isNavigationKeyEnabledSP(navigationKeySP);
        } catch (com.dorvafen.spiralis.sys.SPSysException e) {
            InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
            throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));
        }
    }

    /**
     * Returns whether the device sits on its base, as the vendor reports it.
     */
    @Override
    public boolean isOnBaseSP() throws SPSysException {
        try {
            return vendorSys.isOnBaseSP();
        } catch (com.dorvafen.spiralis.sys.SPSysException e) {
            InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
            throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));
        }
    }

    @Override
    public boolean isPowerKeyEnabledSP() throws SPSysException {
        try {
            return vendorSys.isPowerKeyEnabledSP();
        } catch (com.dorvafen.spiralis.sys.SPSysException e) {
            InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
            throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));
        }
    }

    /**
     * Reports the enabled state set by enableStatusBarSP; isStatusBarVisibleSP reports the
     * visibility set by showStatusBarSP.
     */
    @Override
    public boolean isStatusBarEnabledSP() throws SPSysException {
        try {
            return vendorSys.isStatusBarEnabledSP();
        } catch (com.dorvafen.spiralis.sys.SPSysException e) {
            InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
            throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));
        }
    }

    @Override
    public boolean isStatusBarVisibleSP() throws SPSysException {
        try {
            return vendorSys.isStatusBarVisibleSP();
        } catch (com.dorvafen.spiralis.sys.SPSysException e) {
            InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
            throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));
        }
    }

    /**
     * Reads a flag that has no setter in this class.
     */
    @Override
    public boolean isSystemOTAEnableSP() throws SPSysException {
        try {
            return vendorSys.isSystemOTAEnableSP();
        } catch (com.dorvafen.spiralis.sys.SPSysException e) {
            InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
            throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));
        }
    }

    @Override
    public boolean isVolumeKeyEnableSP() throws SPSysException {
        try {
            return vendorSys.isVolumeKeyEnableSP();
        } catch (com.dorvafen.spiralis.sys.SPSysException e) {
            InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
            throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));
        }
    }

    /**
     * Checks both numbers against fixed ranges before forwarding: LED 1 to 5 and alert type 0 to
     * 2.
     */
    @Override
    public void ledControlSP(int ledNum, int tipoAlerta) throws SPSysException {
        try {
            // For example, (3, 2) reaches the vendor, while (0, 1), (6, 0) and (1, 3) each throw
            // INVALID_PARAMETER, which is not logged because it is the interface type.
            if (ledNum < 1 || ledNum > 5 || tipoAlerta < 0 || tipoAlerta > 2) {
                throw new SPSysException(ESysReturnsSP.INVALID_PARAMETER);
            } else {
                vendorSys.ledControlSP(ledNum, tipoAlerta);
            }
        } catch (com.dorvafen.spiralis.sys.SPSysException e) {
            InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
            throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));
        }

    }

    /**
     * Unlike ledControlSP, both bytes are forwarded with no range checks.
     */
    @Override
    public void lightControlSP(byte ledno, byte brightness) throws SPSysException {

        try {
            vendorSys.lightControlSP(ledno, brightness);
        } catch (com.dorvafen.spiralis.sys.SPSysException e) {
            InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
            throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));
        }
    }

    /**
     * Calls the vendor with no try block and no translation; the method declares no checked
     * exception. Nothing is logged.
     */
    @Override
    public void rebootSP() {
        vendorSys.rebootSP();
    }

    /**
     * Only a null list is rejected. An empty list, or a list holding null or empty names, is
     * passed to the vendor as is.
     */
    @Override
    public void removeRecentTasksSP(List<String> packageNameList) throws SPSysException {
        try {
            if (packageNameList == null) {
                throw new SPSysException(ESysReturnsSP.INVALID_PARAMETER);
            } else {
                vendorSys.removeRecentTasksSP(packageNameList);
            }
        } catch (com.dorvafen.spiralis.sys.SPSysException e) {
            InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
            throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));
        }
    }

    /**
     * Forwards with no arguments; any vendor error is translated in the usual way.
     */
    @Override
    public void resetNetworkSettingsSP() throws SPSysException {
        try {
            vendorSys.resetNetworkSettingsSP();
        } catch (com.dorvafen.spiralis.sys.SPSysException e) {
            InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
            throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));
        }

    }

    /**
     * Resets the status bar through the vendor, separate from enableStatusBarSP and
     * showStatusBarSP.
     */
    @Override
    public void resetStatusBarSP() throws SPSysException {
        try {
            vendorSys.resetStatusBarSP();
        } catch (com.dorvafen.spiralis.sys.SPSysException e) {
            InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
            throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));
        }

    }

    /**
     * Switches 24-hour format and returns the vendor's boolean.
     */
    @Override
    public boolean set24HourSP(boolean enable) throws SPSysException {
        try {
            return vendorSys.set24HourSP(enable);
        } catch (com.dorvafen.spiralis.sys.SPSysException e) {
            InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
            throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));
        }
    }



    /**
     * The package name must be non-empty, but the password is only checked for null, so an empty
     * password is forwarded. The check is outside the try and is not logged.
     */
    @Override
    public void setApplicationNeedPasswordSP(String packageName, String password) throws SPSysException {
        if (TextUtils.isEmpty(packageName) || password == null) {
           throw new SPSysException(ESysReturnsSP.INVALID_PARAMETER);
        }

        try {
            vendorSys.setApplicationNeedPasswordSP(packageName, password);
        } catch (com.dorvafen.spiralis.sys.SPSysException e) {
            InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
            throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));
        }
    }

    /**
     * All three arguments must be non-null. Empty arrays are accepted, and the caller is wrapped
     * in a new CallerSpAdapter just as getAppsWhitelistSP does.
     */
    @Override
    public void setAppsWhitelistSP(byte[] pkgs, byte[] hash, ASCallerSP asCallerSP) throws SPSysException {
        try {
            if (asCallerSP == null || pkgs == null || hash == null) {
                throw new SPSysException(ESysReturnsSP.INVALID_PARAMETER);
            } else {
                vendorSys.setAppsWhitelistSP(pkgs, hash, new CallerSpAdapter(asCallerSP));
            }
        } catch (com.dorvafen.spiralis.sys.SPSysException e) {
            InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
            throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));
        }
    }

    /**
     * Forwards the automatic brightness flag. Manual levels go through setScreenBrightnessSP.
     */
    @Override
    public void setAutomaticScreenBrightnessSP(boolean mode) throws SPSysException {
        try {
            vendorSys.setAutomaticScreenBrightnessSP(mode);
        } catch (com.dorvafen.spiralis.sys.SPSysException e) {
            InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
            throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));
        }
    }

    /**
     * Always throws METHOD_UNAVAILABLE whatever the volume.
     */
    @Override
    public int setBeepVolume(EBeepVolume mode) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * Only a path that FileUtils accepts with the "zip" extension is forwarded. Anything else
     * throws FILE_NOT_READ_EXIST, which is not logged.
     */
    @Override
    public void setBootAnimationSP(String filePath) throws SPSysException {
        try {
            if (FileUtils.isFileWithExtension(filePath, "zip")) {
                vendorSys.setBootAnimationSP(filePath);
            } else {
                throw new SPSysException(ESysReturnsSP.FILE_NOT_READ_EXIST);
            }

        } catch (com.dorvafen.spiralis.sys.SPSysException e) {
            InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
            throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));
        }
    }

    /**
     * Same pattern as setBootAnimationSP, but the extension required is "png".
     */
    @Override
    public void setBootLogoSP(String filePath) throws SPSysException {
        try {
            if (FileUtils.isFileWithExtension(filePath, "png")) {
                vendorSys.setBootLogoSP(filePath);
            } else {
                throw new SPSysException(ESysReturnsSP.FILE_NOT_READ_EXIST);
            }
        } catch (com.dorvafen.spiralis.sys.SPSysException e) {
            InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
            throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));
        }
    }

    /**
     * Always returns false with no vendor call, so false here never reports a failed attempt.
     */
    @Override
    public boolean setBatteryOptimizationSP(boolean flag) {
        return false;
    }

    /**
     * Forwards the charge limit flag without checks.
     */
    @Override
    public void setChargeLimitSP(boolean flag) throws SPSysException {
        try {
            vendorSys.setChargeLimitSP(flag);
        } catch (com.dorvafen.spiralis.sys.SPSysException e) {
            InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
            throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));
        }
    }

    /**
     * Accepts only a string made entirely of digits and exactly 14 characters long, the same
     * length getDateSP returns.
     */
    @Override
    public void setDateSP(String date) throws SPSysException {

        // The digit test runs first. "1234567890123a" fails here and goes to the else branch,
        // while thirteen digits pass this test and are rejected by the length check inside.
        if (date.matches("[0-9]+")) {
            try {
                // Example: "12345678901234" has 14 digits and reaches the vendor; "1234567890123"
                // has 13 and throws INVALID_PARAMETER.
                if (TextUtils.isEmpty(date) || date.length() != 14) {
                    throw new SPSysException(ESysReturnsSP.INVALID_PARAMETER);
                } else {
                    vendorSys.setDateSP(date);
                }
            } catch (com.dorvafen.spiralis.sys.SPSysException e) {
                InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
                throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));
            }
        } else {
            throw new SPSysException(ESysReturnsSP.INVALID_PARAMETER);
        }
    }

    /**
     * Sets or clears a launcher. Package and class must both be non-empty, and the flag is
     * forwarded unchanged.
     */
    @Override
    public void setLauncherSP(String packageName, String className, boolean enable) throws SPSysException {
        try {
            if (!TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(className)) {
                vendorSys.setLauncherSP(packageName, className, enable);
            } else {
                throw new SPSysException(ESysReturnsSP.INVALID_PARAMETER);
            }
        } catch (com.dorvafen.spiralis.sys.SPSysException e) {
            InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
            throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));
        }
    }

    /**
     * Unlike the navigation key mapping, this switch has a default branch, so an unmapped constant
     * becomes INVALID_PARAMETER instead of a null reaching the vendor.
     */
    @Override
    public boolean setLocationModeSP(ELocationModeSP eLocMode) throws SPSysException {

        if (eLocMode == null) {
            throw new SPSysException(ESysReturnsSP.INVALID_PARAMETER);
        }

        com.dorvafen.spiralis.sys.enums.ELocationModeSP locationModeSP = null;
        try {
            switch (eLocMode) {
                case DEVICE_ONLY:
                    locationModeSP = com.dorvafen.spiralis.sys.enums.ELocationModeSP.DEVICE_ONLY;
                    break;
                case HIGH_PRECISION:
                    locationModeSP = com.dorvafen.spiralis.sys.enums.ELocationModeSP.HIGH_PRECISION;
                    break;
                case LOW_POWER_CONSUMPTION:
                    locationModeSP = com.dorvafen.spiralis.sys.enums.ELocationModeSP.LOW_POWER_CONSUMPTION;
                    break;
                // This INVALID_PARAMETER is the interface type, so it passes straight through the
                // catch below without being logged.
                default:
                    throw new SPSysException(ESysReturnsSP.INVALID_PARAMETER);
            }

            return vendorSys.setLocationModeSP(locationModeSP);
        } catch (com.dorvafen.spiralis.sys.SPSysException e) {
            InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
            throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));
        }
    }

    /**
     * The server and timeout are copied into a new vendor object outside the try, so the caller's
     * object is never handed to the vendor. A null server string is copied as is.
     */
    @Override
    public boolean setNTPServerParamSP(SPNtpServerParam spNtpServerParam) throws SPSysException {
        if (spNtpServerParam == null) {
            throw new SPSysException(ESysReturnsSP.INVALID_PARAMETER);
        }

        com.dorvafen.spiralis.sys.SPNtpServerParam param = new com.dorvafen.spiralis.sys.SPNtpServerParam();
        param.setNtpServer(spNtpServerParam.getNtpServer());
        param.setTimeout(spNtpServerParam.getTimeout());

        try {
            return vendorSys.setNTPServerParamSP(param);
        } catch (com.dorvafen.spiralis.sys.SPSysException e) {
            InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
            throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));
        }

    }

    @Override
    public void setPermissionDynamic(String pkgName) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * Checks the name before the try and forwards. getProhibitUninstallAppsSP never reads the
     * resulting list back.
     */
    @Override
    public void setProhibitUninstallSP(String packageName, boolean enable) throws SPSysException {

        if (TextUtils.isEmpty(packageName)) {
            throw new SPSysException(ESysReturnsSP.INVALID_PARAMETER);
        }


        try {
            vendorSys.setProhibitUninstallSP(packageName, enable);
        } catch (com.dorvafen.spiralis.sys.SPSysException e) {
            InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
            throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));
        } catch (RemoteException e) {
            InstanceHolder.getInstance().setLogRlog("SysModule", 0, e.getMessage());
            throw new SPSysException(ESysReturnsSP.GENERIC_ERROR);
        }
    }

    /**
     * Accepts modes 0, 1 and 2 only; for example 3 or -1 throws INVALID_PARAMETER before the
     * vendor is called.
     */
    @Override
    public void setScanResultModeSP(int mode) throws SPSysException {
        try {
            if (mode < 0 || mode > 2) {
                throw new SPSysException(ESysReturnsSP.INVALID_PARAMETER);
            }

            vendorSys.setScanResultModeSP(mode);
        } catch (com.dorvafen.spiralis.sys.SPSysException e) {
            InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());

            throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));
        }
    }

    /**
     * Always throws METHOD_UNAVAILABLE; none of the schedule arguments are looked at.
     */
    @Override
    public void setSchedulePowerOnOff(int idx, boolean enable, int startHour, int startMin, ERepeat repeatMode, int[] ints) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * Hour, minute, second and week bitmap are all forwarded without range checks, so the vendor
     * alone decides which values are valid. clearScheduleRebootSP removes the schedule.
     */
    @Override
    public boolean setScheduleRebootSP(int hour, int min, int sec, int weekBitMap) throws SPSysException {

        try {
            return vendorSys.setScheduleRebootSP(hour, min, sec, weekBitMap);
        } catch (com.dorvafen.spiralis.sys.SPSysException e) {
            InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
            throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));
        }
    }

    /**
     * Clamps the level into 0 to 100 instead of rejecting it, so this setter never throws
     * INVALID_PARAMETER.
     */
    @Override
    public void setScreenBrightnessSP(int value) throws SPSysException {
        int maxValue = 100;
        try {
            // Example: 150 becomes 100, -5 becomes 0 through Math.max, and 40 passes through
            // unchanged.
            if (value <= maxValue) {
                value = Math.max(value, 0);
            } else {
                value = maxValue;
            }

            vendorSys.setScreenBrightnessSP(value);
        } catch (com.dorvafen.spiralis.sys.SPSysException e) {
            InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
            throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));
        }
    }

    /**
     * The seconds are passed unchecked, so zero and negative values are left to the vendor.
     */
    @Override
    public void setScreenOffTimeSP(int seconds) throws SPSysException {
        try {
            vendorSys.setScreenOffTimeSP(seconds);
        } catch (com.dorvafen.spiralis.sys.SPSysException e) {
            InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
            throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));
        }
    }

    /**
     * Activation types outside 0 to 2 throw INVALID_PARAMETER; for example, 2 is forwarded and 3
     * is rejected.
     */
    @Override
    public void setScreenSaverActivateTypeSP(int ativateType) throws SPSysException {

        try {
            if (ativateType < 0 || ativateType > 2) {
               throw new SPSysException(ESysReturnsSP.INVALID_PARAMETER);
            } else {
                vendorSys.setScreenSaverActivateTypeSP(ativateType);
            }

        } catch (com.dorvafen.spiralis.sys.SPSysException e) {
            InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
            throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));
        }
    }

    /**
     * Package and class must both be non-empty. The getter returns a single string from the
     * vendor.
     */
    @Override
    public void setScreenSaverSP(String screenSaverPackage, String packageClass) throws SPSysException {
        try {
            if (!TextUtils.isEmpty(screenSaverPackage) && !TextUtils.isEmpty(packageClass)) {
                vendorSys.setScreenSaverSP(screenSaverPackage, packageClass);
            } else {
                throw new SPSysException(ESysReturnsSP.INVALID_PARAMETER);
            }
        } catch (com.dorvafen.spiralis.sys.SPSysException e) {
            InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
            throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));
        }
    }

    /**
     * Forwards the seconds without range checks, unlike setScreenSaverActivateTypeSP, which limits
     * its value.
     */
    @Override
    public void setScreenSaverTimeSP(int seconds) throws SPSysException {

        try {
            vendorSys.setScreenSaverTimeSP(seconds);
        } catch (com.dorvafen.spiralis.sys.SPSysException e) {
            InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
            throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));
        }
    }

    /**
     * Always throws DEPRECATED, not METHOD_UNAVAILABLE, whatever the arguments.
     */
    @Override
    public void setSettingNeedPasswordSP(byte[] pwd, boolean enable, ASCallerSP asCallerSP) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.DEPRECATED);
    }

    /**
     * Takes only the flag and forwards it. The password-carrying variants around it always throw
     * DEPRECATED.
     */
    @Override
    public void setSettingsNeedPasswordSP(boolean enable) throws SPSysException {
        try {
            vendorSys.setSettingsNeedPasswordSP(enable);
        } catch (com.dorvafen.spiralis.sys.SPSysException e) {
            InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
            throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));
        }
    }

    /**
     * Always throws DEPRECATED; the password bytes and caller are never used.
     */
    @Override
    public void setSettingsPasswordSP(byte[] pwd, String defPass, ASCallerSP asCallerSP) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.DEPRECATED);
    }

    /**
     * Rejects a null or empty action before the vendor call and forwards any other string
     * unchanged.
     */
    @Override
    public void setShortcutActionSP(String action) throws SPSysException {

        try {
            if (TextUtils.isEmpty(action)) {
                throw new SPSysException(ESysReturnsSP.INVALID_PARAMETER);
            }

            vendorSys.setShortcutActionSP(action);
        } catch (com.dorvafen.spiralis.sys.SPSysException e) {
            InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
            throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));
        }
    }

    /**
     * The Locale is forwarded without a null check.
     */
    @Override
    public void setSystemLanguageSP(Locale lang) throws SPSysException {
        try {
            vendorSys.setSystemLanguageSP(lang);
        } catch (com.dorvafen.spiralis.sys.SPSysException e) {
            InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
            throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));
        }
    }

    /**
     * A zone ID must be non-empty and contain a slash; the check is outside the try, so rejections
     * are not logged.
     */
    @Override
    public void setTimeZoneSP(String timeZoneId) throws SPSysException {
        // Example: "Europe/London" is forwarded, while "UTC" and "GMT+3" are rejected because they
        // have no slash, even though Java itself accepts them as zone IDs.
        if (TextUtils.isEmpty(timeZoneId) || !timeZoneId.contains("/")) {
           throw new SPSysException(ESysReturnsSP.INVALID_PARAMETER);
        } else {
            try {
                vendorSys.setTimeZoneSP(timeZoneId);
            } catch (com.dorvafen.spiralis.sys.SPSysException e) {
                InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
                throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));
            }
        }
    }

    /**
     * Modes 0 through 6 are accepted; for example, 7 or -1 throws INVALID_PARAMETER.
     */
    @Override
    public void setUsbModeSP(int mode) throws SPSysException {
        try {
            if (mode < 0 || mode > 6) {
                throw new SPSysException(ESysReturnsSP.INVALID_PARAMETER);
            } else {
                vendorSys.setUsbModeSP(mode);
            }
        } catch (com.dorvafen.spiralis.sys.SPSysException e) {
            InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
            throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));
        }
    }

    /**
     * Always returns false and never calls the vendor.
     */
    @Override
    public boolean setWakeupModeSP(boolean mode) {
        return false;
    }

    /**
     * IP, gateway and both DNS strings must be non-empty, but their format is not checked. The
     * prefix length pf and the enable flag are forwarded unchecked.
     */
    @Override
    public boolean setWifiStaticIpSP(String ip, String gateway, int pf,
                                     String dns1, String dns2, boolean enable) throws SPSysException {

        try {
            if (!TextUtils.isEmpty(ip) && !TextUtils.isEmpty(gateway) &&
                    !TextUtils.isEmpty(dns1) && !TextUtils.isEmpty(dns2)) {
                return vendorSys.setWifiStaticIpSP(ip, gateway, pf, dns1, dns2, enable);
            } else {
                throw new SPSysException(ESysReturnsSP.INVALID_PARAMETER);

            }
        } catch (com.dorvafen.spiralis.sys.SPSysException e) {
            InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
            throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));

        }
    }

    /**
     * Controls visibility only; read back with isNavigationBarVisibleSP.
     */
    @Override
    public void showNavigationBarSP(boolean show) throws SPSysException {
        try {
            vendorSys.showNavigationBarSP(show);
        } catch (com.dorvafen.spiralis.sys.SPSysException e) {
            InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
            throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));
        }
    }

    /**
     * Controls status bar visibility, read back with isStatusBarVisibleSP.
     */
    @Override
    public void showStatusBarSP(boolean show) throws SPSysException {
        try {
            vendorSys.showStatusBarSP(show);
        } catch (com.dorvafen.spiralis.sys.SPSysException e) {
            InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
            throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));
        }
    }

    /**
     * Like rebootSP, this calls the vendor directly with no try block, translation or logging.
     */
    @Override
    public void shutdownSP() {
        vendorSys.shutdownSP();
    }

    /**
     * Slot numbers start at 1, so only 1 and 2 are accepted and 0 throws INVALID_PARAMETER.
     */
    @Override
    public boolean switchSimCardSP(int slotIndex) throws SPSysException {
        try {
            if (slotIndex < 1 || slotIndex > 2) {
               throw new SPSysException(ESysReturnsSP.INVALID_PARAMETER);
            } else {
                return vendorSys.switchSimCardSP(slotIndex);
            }

        } catch (com.dorvafen.spiralis.sys.SPSysException e) {
            InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
            throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));
        }
    }

    /**
     * Returns the vendor's boolean; takes no arguments.
     */
    @Override
    public boolean turnOffWifiHotspotSP() throws SPSysException {
        try {
            return vendorSys.turnOffWifiHotspotSP();
        } catch (com.dorvafen.spiralis.sys.SPSysException e) {
            InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
            throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));
        }
    }

    /**
     * SSID and password are checked outside the try, and the security type is checked inside it.
     * All three rejections are the interface type, so none of them is logged.
     */
    @Override
    public boolean turnOnWifiHotspotSP(String szSsid, String szPassword, int securityType) throws SPSysException {

        if (TextUtils.isEmpty(szSsid) || TextUtils.isEmpty(szPassword)) {
            throw new SPSysException(ESysReturnsSP.INVALID_PARAMETER);
        } else {
            try {
                // Security types 0 to 4 pass; for example, 5 is rejected before the vendor call.
                if (securityType < 0 || securityType > 4) {
                    throw new SPSysException(ESysReturnsSP.INVALID_PARAMETER);
                } else {
                    return vendorSys.turnOnWifiHotspotSP(szSsid, szPassword, securityType);
                }
            } catch (com.dorvafen.spiralis.sys.SPSysException e) {
                InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
                throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));
            }
        }
    }

    /**
     * Rejects an empty package name and otherwise returns the vendor's integer result unchanged.
     */
    @Override
    public int uninstallAppSP(String pkgName) throws SPSysException {
        try {
            if (TextUtils.isEmpty(pkgName)) {
                throw new SPSysException(ESysReturnsSP.INVALID_PARAMETER);
            } else {
                return vendorSys.uninstallAppSP(pkgName);
            }
        } catch (com.dorvafen.spiralis.sys.SPSysException e) {
            InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
            throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));
        }
    }

    /**
     * Only emptiness is checked. The suffix is always appended, so "abc" is sent as "abc.0" and a
     * name already ending in ".0" gains a second one. An empty name is logged with code 0 before
     * INVALID_PARAMETER is thrown.
     */
    @Override
   	public boolean uninstallCA(String caName) throws SPSysException {
           if (!TextUtils.isEmpty(caName)) {
               try {
                   // the vendor service expects the certificate name with a ".0" suffix
                   return vendorSys.uninstallCA(caName.concat(".0"));
               } catch (com.dorvafen.spiralis.sys.SPSysException e) {
               	InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
               	throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));
               }
           } else {
               String msg = ESysReturnsSP.INVALID_PARAMETER.name();
               InstanceHolder.getInstance().setLogRlog("SysModule", 0, msg);
               throw new SPSysException(ESysReturnsSP.INVALID_PARAMETER);
           }
       }

    /**
     * Always throws METHOD_UNAVAILABLE without reading the path.
     */
    @Override
    public int updateCustomerResource(String filePath) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * Forwards only paths that FileUtils accepts with the "zip" extension; anything else throws an
     * unlogged FILE_NOT_READ_EXIST. The vendor's integer result is returned as is.
     */
    @Override
    public int updateFirmwareSP(String filePath) throws SPSysException {
        try {
            if (!FileUtils.isFileWithExtension(filePath, "zip")) {
               throw new SPSysException(ESysReturnsSP.FILE_NOT_READ_EXIST);
            }
            return vendorSys.updateFirmwareSP(filePath);
        } catch (com.dorvafen.spiralis.sys.SPSysException e) {
           InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
            throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));

        }
    }

    /**
     * Same "apk" check as installAppSP. The flags are forwarded unchecked and the vendor's boolean
     * is returned.
     */
    @Override
    public boolean verifySignSP(int flags, String filePath) throws SPSysException {
        try {
            if (!FileUtils.isFileWithExtension(filePath, "apk")) {
                throw new SPSysException(ESysReturnsSP.FILE_NOT_READ_EXIST);
            }
            return vendorSys.verifySignSP(flags, filePath);
        } catch (com.dorvafen.spiralis.sys.SPSysException e) {
            InstanceHolder.getInstance().setLogRlog("SysModule", e.getCodeError(), e.getMessage());
            throw new SPSysException(SysReturnsResolver.fromCod(e.getCodeError()));

        }
    }


}
