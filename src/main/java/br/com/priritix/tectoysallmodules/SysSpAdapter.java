/*
 * Adapts the SPISys interface onto a device ISys service by forwarding each SP-suffixed call to
 * the matching ISys call. Most methods follow one path: check the arguments, translate SP enums or
 * numeric ranges into what ISys expects, call ISys, then convert the result back. Integer result
 * codes go through SysErrorCodeMapper, exceptions go through SysExceptionMapper, and some integer
 * codes are reduced to a boolean. A group of methods never touch ISys and only throw
 * METHOD_UNAVAILABLE or DEPRECATED. Apart from the two final references fixed in the constructor,
 * the adapter holds no state, so calls can be made in any order.
 */
package br.com.priritix.tectoysallmodules;

import android.content.Context;
import android.os.IBinder;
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
import br.com.calmeza.sys.enums.EPosMenuSP;
import br.com.calmeza.sys.enums.ERepeat;
import br.com.calmeza.sys.enums.ESysReturnsSP;

import com.pax.dal.ISys;
import com.pax.dal.entity.BaseInfo;
import com.pax.dal.entity.EBeepMode;
import com.pax.dal.entity.ENavigationKey;
import com.pax.dal.entity.NtpServerParam;
import com.pax.dal.entity.PosMenu;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import lombok.SneakyThrows;

/**
 * Adaptador ISys → SPISys.
 */
public final class SysSpAdapter implements SPISys {

    /**
     * Every delegating method forwards through this reference. It is fixed at construction and
     * never reassigned.
     */
    public final ISys sys;
    /**
     * Only getLocationModeSP reads this field. It hands the context to LocationModeReader3 instead
     * of asking ISys.
     */
    public final Context context;

    /**
     * Neither argument is checked for null. A null sys surfaces only later, as a
     * NullPointerException on the first method that forwards to it.
     */
    public SysSpAdapter(Context context, ISys sys) {
        this.context = context;
        this.sys = sys;
    }

    /**
     * Lombok's SneakyThrows lets the checked SPSysException leave this method even though its
     * signature has no throws clause. The same reason applies to every other SneakyThrows method
     * in this class. The try also wraps the null check, so the INVALID_PARAMETER thrown there is
     * caught by the handler below.
     */
    @SneakyThrows
    @Override
    public void addServiceSP(String name, IBinder service) {
        try {
            if (name == null || service == null) {
                throw new SPSysException(ESysReturnsSP.INVALID_PARAMETER);
            }
            sys.addService(name, service);
        } catch (Exception e) {
            // Qualquer falha, inclusive parâmetro inválido, vira erro genérico
            InstanceHolder.getInstance();
            e.getMessage();
            throw new SPSysException(ESysReturnsSP.GENERIC_ERROR);
        }
    }

    /**
     * Translates the SP beep mode into an ISys frequency level and passes count through unchecked.
     * Any constant without a case is rejected with INVALID_PARAMETER before ISys is reached.
     */
    @SneakyThrows
    @Override
    public boolean beepSP(EBeepModeSP spftype, int count) {

        EBeepMode cod;
        // Switching on a null enum throws NullPointerException before the default branch can run,
        // so a null spftype does not produce INVALID_PARAMETER.
        switch(spftype){
            case FREQUENCE_0 : cod = EBeepMode.FREQUENCE_LEVEL_0;
                break;
            case FREQUENCE_1 : cod = EBeepMode.FREQUENCE_LEVEL_1;
                break;
            case FREQUENCE_2 : cod = EBeepMode.FREQUENCE_LEVEL_2;
                break;
            case FREQUENCE_3 : cod = EBeepMode.FREQUENCE_LEVEL_3;
                break;
            case FREQUENCE_4 : cod = EBeepMode.FREQUENCE_LEVEL_4;
                break;
            case FREQUENCE_5 : cod = EBeepMode.FREQUENCE_LEVEL_5;
                break;
            case FREQUENCE_6 : cod = EBeepMode.FREQUENCE_LEVEL_6;
                break;
            case FREQUENCE_7 : cod = EBeepMode.FREQUENCE_LEVEL_6;
                break;

            default:
                throw new SPSysException(ESysReturnsSP.INVALID_PARAMETER);
        }

        // The ISys boolean is returned unchanged. A false from the device is not turned into an
        // exception.
        return sys.beep(cod, count);
    }

    //Retorna boolean
    @Override
    public boolean checkPermissionSP(String usesPermission, String packageChecked)  {

        if (TextUtils.isEmpty(usesPermission) || TextUtils.isEmpty(packageChecked)) {
            // Retorna falso se qualquer um dos parâmetros for nulo/vazio
            return false;
        }

        return sys.checkPermission(usesPermission, packageChecked);
    }

    /**
     * Like every method here that only throws METHOD_UNAVAILABLE, this never consults ISys, so the
     * result is the same on every device state.
     */
    @Override
    public boolean clearScheduleRebootSP() throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * Builds the ISys menu map by walking the EPosMenuSP constants rather than the caller's keys.
     * Each listed constant gets an entry even when the caller supplied none, and the value is then
     * null. A map keyed by anything other than EPosMenuSP constants yields null for every entry. A
     * value that is not a Boolean fails the cast with ClassCastException.
     */
    @Override
    public void disablePosMenuSP(Map posMenuSP) {
        Map<PosMenu, Boolean> posMenu = new HashMap<>();
        // The raw Map is read with get(e), so entries whose keys are not these enum constants are
        // silently ignored.
        for (EPosMenuSP e : EPosMenuSP.values()) {
            switch (e) {
                case WIFI:             posMenu.put(PosMenu.WIFI,            (Boolean) posMenuSP.get(e)); break;
                case BT:               posMenu.put(PosMenu.BT,              (Boolean) posMenuSP.get(e)); break;
                case SIM:              posMenu.put(PosMenu.SIM,             (Boolean) posMenuSP.get(e)); break;
                case APPS:             posMenu.put(PosMenu.APPS,            (Boolean) posMenuSP.get(e)); break;
                case DATE:             posMenu.put(PosMenu.DATE,            (Boolean) posMenuSP.get(e)); break;
                case ABOUT:            posMenu.put(PosMenu.ABOUT,           (Boolean) posMenuSP.get(e)); break;
                case MEMORY:           posMenu.put(PosMenu.MEMORY,          (Boolean) posMenuSP.get(e)); break;
                case BATTERY:          posMenu.put(PosMenu.BATTERY,         (Boolean) posMenuSP.get(e)); break;
                case DISPLAY:          posMenu.put(PosMenu.DISPLAY,         (Boolean) posMenuSP.get(e)); break;
                case STORAGE:          posMenu.put(PosMenu.STORAGE,         (Boolean) posMenuSP.get(e)); break;
                case LANGUAGE:         posMenu.put(PosMenu.LANGUAGE,        (Boolean) posMenuSP.get(e)); break;
                case SECURITY:         posMenu.put(PosMenu.SECURITY,        (Boolean) posMenuSP.get(e)); break;
                case DATA_USAGE:       posMenu.put(PosMenu.DATA_USAGE,      (Boolean) posMenuSP.get(e)); break;
                case NOTIFICATION:     posMenu.put(PosMenu.NOTIFICATION,    (Boolean) posMenuSP.get(e)); break;
                case ACCESSIBILITY:    posMenu.put(PosMenu.ACCESSIBILITY,   (Boolean) posMenuSP.get(e)); break;
                case LOCATION:         posMenu.put(PosMenu.LOCATION,        (Boolean) posMenuSP.get(e)); break;
                case PRINTING:         posMenu.put(PosMenu.PRINTING,        (Boolean) posMenuSP.get(e)); break;
                case MORE:             posMenu.put(PosMenu.MORE,            (Boolean) posMenuSP.get(e)); break;
                case QS_BT:            posMenu.put(PosMenu.QS_BT,           (Boolean) posMenuSP.get(e)); break;
                case GOOGLE:           posMenu.put(PosMenu.GOOGLE,          (Boolean) posMenuSP.get(e)); break;
                case QS_DND:           posMenu.put(PosMenu.QS_DND,          (Boolean) posMenuSP.get(e)); break;
                case QS_LTE:           posMenu.put(PosMenu.QS_LTE,          (Boolean) posMenuSP.get(e)); break;
                case QS_WIFI:          posMenu.put(PosMenu.QS_WIFI,         (Boolean) posMenuSP.get(e)); break;
                case QS_EDIT:          posMenu.put(PosMenu.QS_EDIT,         (Boolean) posMenuSP.get(e)); break;
                case QS_DATA:          posMenu.put(PosMenu.QS_DATA,         (Boolean) posMenuSP.get(e)); break;
                case QS_CAST:          posMenu.put(PosMenu.QS_CAST,         (Boolean) posMenuSP.get(e)); break;
                case PRIVACY:          posMenu.put(PosMenu.PRIVACY,         (Boolean) posMenuSP.get(e)); break;
                case UPDATES:          posMenu.put(PosMenu.UPDATES,         (Boolean) posMenuSP.get(e)); break;
                case ACCOUNTS:         posMenu.put(PosMenu.ACCOUNTS,        (Boolean) posMenuSP.get(e)); break;
                case PASSWORD:         posMenu.put(PosMenu.PASSWORD,        (Boolean) posMenuSP.get(e)); break;
                case QS_SAVER:         posMenu.put(PosMenu.QS_SAVER,        (Boolean) posMenuSP.get(e)); break;
                case QS_BATTERY:       posMenu.put(PosMenu.QS_BATTERY,      (Boolean) posMenuSP.get(e)); break;
                case QS_HOTSPOT:       posMenu.put(PosMenu.QS_HOTSPOT,      (Boolean) posMenuSP.get(e)); break;
                case QS_SETTING:       posMenu.put(PosMenu.QS_SETTING,      (Boolean) posMenuSP.get(e)); break;
                case GL_AIRPLANE:      posMenu.put(PosMenu.GL_AIRPLANE,     (Boolean) posMenuSP.get(e)); break;
                case QS_AIRPLANE:      posMenu.put(PosMenu.QS_AIRPLANE,     (Boolean) posMenuSP.get(e)); break;
                case QS_LOCATION:      posMenu.put(PosMenu.QS_LOCATION,     (Boolean) posMenuSP.get(e)); break;
                case QS_ROTATION:      posMenu.put(PosMenu.QS_ROTATION,     (Boolean) posMenuSP.get(e)); break;
                case QS_FLASHLIGHT:    posMenu.put(PosMenu.QS_FLASHLIGHT,   (Boolean) posMenuSP.get(e)); break;
                case RKI_DOWNLOAD:     posMenu.put(PosMenu.RKI_DOWNLOAD,    (Boolean) posMenuSP.get(e)); break;
                case QS_INVERSION:     posMenu.put(PosMenu.QS_INVERSION,    (Boolean) posMenuSP.get(e)); break;
                case BT_TETHER:        posMenu.put(PosMenu.BT_TETHER,       (Boolean) posMenuSP.get(e)); break;
            }
        }
        // ISys receives the whole translated map in a single call after the loop, not one call per
        // menu item.
        sys.disablePosMenu(posMenu);
    }

    @Override
    public boolean enableADBandMTPSP(boolean enable) {
        return sys.enableADBAndMTP(enable);
    }

    //Sem Retorno
    @SneakyThrows
    @Override
    public void enableApplicationSP(String packageName, boolean enable) {

        // Any exception from ISys, checked or unchecked, is replaced by whatever
        // SysExceptionMapper builds from it. The wrapped methods below follow the same pattern, so
        // callers never see the raw ISys exception type.
        try {
            sys.enableApplication(packageName, enable);
        } catch (Exception e) {
            throw SysExceptionMapper.toSpSysException(e);
        }
    }

    @Override
    public void enableAutoTimeSP(boolean enable) {
        sys.enableAutoTime(enable);
    }

    @Override
    public void enableAutoTimeZoneSP(boolean enable) {
        sys.enableAutoTimeZone(enable);
    }

    @SneakyThrows
    @Override
    public void enableBaseUsbSP(boolean enable) {
        try {
            sys.enableBaseUsb(enable);
        } catch (Exception e) {
            throw SysExceptionMapper.toSpSysException(e);
        }
    }

    @SneakyThrows
    @Override
    public void enableEthernetTetherSP(boolean enable) {
        try {
            sys.enableEthernetTether(enable);
        } catch (Exception e) {
            throw SysExceptionMapper.toSpSysException(e);
        }
    }

    //Retorna boolean
    @Override
    public boolean enableKeyEventSP(boolean enable) {
        // One flag is split into two separate ISys calls, and the boolean from whichever call ran
        // is returned. For example, false calls disableKeyEvent.
        return enable ? sys.enableKeyEvent() : sys.disableKeyEvent();
    }

    @SneakyThrows
    @Override
    public boolean enableLocationSP(boolean enable) {
        // The result is true only when enableLocation returns normally. Every failure leaves as a
        // mapped exception, so false is never returned.
        try {
            sys.enableLocation(enable);
            return true;
        } catch (Exception e) {
            throw SysExceptionMapper.toSpSysException(e);
        }
    }

    @Override
    public void enableNavigationBarSP(boolean enable) {
        sys.enableNavigationBar(enable);
    }

    @Override
    public void enableNavigationKeySP(ENavigationKeySP which, boolean enabled) {
        // Enabling ignores which and switches all three keys on. which is read only when enabled
        // is false.
        if (enabled) {
            sys.enableNavigationKey(ENavigationKey.BACK, true);
            sys.enableNavigationKey(ENavigationKey.HOME, true);
            sys.enableNavigationKey(ENavigationKey.RECENT, true);
        } else {
            // Each case sets all three keys, disabling the named ones and explicitly re-enabling
            // the rest. Every call therefore replaces the whole key state rather than changing one
            // key. For example, BACK_HOME leaves only RECENT usable, even if RECENT had been
            // disabled earlier. A null which here throws NullPointerException from the switch.
            switch (which) {
                case BACK:
                    sys.enableNavigationKey(ENavigationKey.BACK, false);
                    sys.enableNavigationKey(ENavigationKey.HOME, true);
                    sys.enableNavigationKey(ENavigationKey.RECENT, true);
                    break;
                case HOME:
                    sys.enableNavigationKey(ENavigationKey.HOME, false);
                    sys.enableNavigationKey(ENavigationKey.BACK, true);
                    sys.enableNavigationKey(ENavigationKey.RECENT, true);
                    break;
                case RECENT:
                    sys.enableNavigationKey(ENavigationKey.RECENT, false);
                    sys.enableNavigationKey(ENavigationKey.HOME, true);
                    sys.enableNavigationKey(ENavigationKey.BACK, true);
                    break;
                case BACK_HOME:
                    sys.enableNavigationKey(ENavigationKey.HOME, false);
                    sys.enableNavigationKey(ENavigationKey.BACK, false);
                    sys.enableNavigationKey(ENavigationKey.RECENT, true);
                    break;
                case BACK_RECENT:
                    sys.enableNavigationKey(ENavigationKey.BACK, false);
                    sys.enableNavigationKey(ENavigationKey.RECENT, false);
                    sys.enableNavigationKey(ENavigationKey.HOME, true);
                    break;
                case RECENT_HOME:
                    sys.enableNavigationKey(ENavigationKey.RECENT, false);
                    sys.enableNavigationKey(ENavigationKey.HOME, false);
                    sys.enableNavigationKey(ENavigationKey.BACK, true);
                    break;
                case BACK_HOME_RECENT:
                    sys.enableNavigationKey(ENavigationKey.BACK, false);
                    sys.enableNavigationKey(ENavigationKey.HOME, false);
                    sys.enableNavigationKey(ENavigationKey.RECENT, false);
                    break;
            }
        }
    }

    @Override
    public void enablePowerKeySP(boolean enable) {
        sys.enablePowerKey(enable);
    }

    @SneakyThrows
    @Override
    public void enableScreenSaverSP(boolean enable) {
        try {
            sys.enableScreenSaver(enable);
        } catch (Exception e) {
            throw SysExceptionMapper.toSpSysException(e);
        }
    }

    @SneakyThrows
    @Override
    public void enableScreenshotSP(boolean enable) {
        try {
            sys.enableScreenshot(enable);
        } catch (Exception e) {
            throw SysExceptionMapper.toSpSysException(e);
        }
    }

    @SneakyThrows
    @Override
    public void enableShortPressPowerKeySP(boolean enable) {
        try {
            sys.enableShortPressPowerKey(enable);
        } catch (Exception e) {
            throw SysExceptionMapper.toSpSysException(e);
        }
    }

    /**
     * Always throws METHOD_UNAVAILABLE, and the enable flag is ignored.
     */
    @Override
    public void enableShutdownConfirmSP(boolean enable) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public void enableStatusBarSP(boolean enable) {
        sys.enableStatusBar(enable);
    }

    @Override
    public void enableUsbPermissionDialogSP(boolean enable) {
        sys.enableUsbPermissionDialog(enable);
    }

    @SneakyThrows
    @Override
    public void enableVolumeKeySP(boolean enable) {
        try {
            sys.enableVolumeKey(enable);
        } catch (Exception e) {
            throw SysExceptionMapper.toSpSysException(e);
        }
    }

    @SneakyThrows
    @Override
    public boolean enableWifiDHCPSP() {
        try {
            // The boolean result comes straight from ISys. Only thrown failures pass through
            // SysExceptionMapper.
            return sys.enableWiFiDHCP();
        } catch (Exception e) {
            throw SysExceptionMapper.toSpSysException(e);
        }
    }

    @Override
    public boolean getAppLogsSP(String keyName, String appName, String fileName) {
        // ISys reports log collection as an int code. Exactly 0 becomes true, and any other code,
        // negative or positive, becomes false.
        return sys.getAppLogs(keyName, appName, fileName) == 0;
    }

    @SneakyThrows
    @Override
    public List getAppsWhitelistSP(byte[] sign, ASCallerSP callerSP) {
        // The SP caller is wrapped in CallerAdapter2 before being handed to ISys. The list ISys
        // returns is passed back as the same raw List object, without copying.
        CallerAdapter2 caller = new CallerAdapter2(callerSP);
        try {
            return sys.getAppsWhitelist(sign, caller);
        } catch (Exception e) {
            throw SysExceptionMapper.toSpSysException(e);
        }
    }

    @SneakyThrows
    @Override
    public SPBaseInfo getBaseInfoSP() {
        // The SPBaseInfo is created before the ISys call. When ISys returns null, it is discarded
        // and METHOD_UNAVAILABLE is thrown instead of an empty object.
        SPBaseInfo dSP = new SPBaseInfo();
        BaseInfo d = sys.getBaseInfo();

        if (d == null) throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
        // Only the part number, serial number and MAC are copied. Any other BaseInfo data does not
        // reach the SP object.
        dSP.setPnSP(d.getPn());
        dSP.setSnSP(d.getSn());
        dSP.setMacSP(d.getMac());
        return dSP;
    }

    @Override
    public String getDateSP() {
        String date = sys.getDate();
        return date.substring(0, date.length() - 2); // Descarta os dois últimos caracteres retornados pela ISys
    }

    @Override
    public String getDevInterfaceVerSP() {
        // A fixed literal is returned. ISys is not asked for its interface version.
        return "1.5.9";
    }

    @Override
    public int getLocationModeSP() {
        // A new LocationModeReader3 is built from the stored context on each call. The mode is
        // read there, not through ISys.
        return new LocationModeReader3(context).getLocationMode();
    }

    @SneakyThrows
    @Override
    public SPNtpServerParam getNTPServerParamSP() {
        try {
            NtpServerParam p = sys.getNTPServerParam();

            // This SPSysException is thrown inside the try, so the catch below also receives it.
            // What the caller sees is SysExceptionMapper's result for it, not necessarily
            // INVALID_PARAMETER.
            if (p == null) throw new SPSysException(ESysReturnsSP.INVALID_PARAMETER);

            SPNtpServerParam paramRet = new SPNtpServerParam();
            // The ISys fields ntp_server and ntp_timeout map to the SP object's server and
            // timeout. The values are copied as-is.
            paramRet.setNtpServer(p.getNtp_server());
            paramRet.setTimeout(p.getNtp_timeout());

            return paramRet;
        } catch (Exception e) {
            throw SysExceptionMapper.toSpSysException(e);
        }
    }

    @Override
    public int getOSVersion() throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public int getPedModeSP() {
        return sys.getPedMode();
    }

    @Override
    public byte[] getRandomSP(int usLength) {
        // The requested length is forwarded without any range check, so its limits are whatever
        // ISys enforces.
        return sys.getRandom(usLength);
    }

    @SneakyThrows
    @Override
    public int getScreenOffTimeSP() {
        try {
            return sys.getScreenOffTime();
        } catch (Exception e) {
            throw SysExceptionMapper.toSpSysException(e);
        }
    }

    @SneakyThrows
    @Override
    public String getScreenSaverSP() {
        try {
            return sys.getScreenSaver();
        } catch (Exception e) {
            throw SysExceptionMapper.toSpSysException(e);
        }
    }

    @Override
    public SPIStateLamp getStateLampSP() throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public String getSystemLanguageSP() {
        return sys.getSystemLanguage();
    }

    @Override
    public byte[] getTermInfoExtSP() throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public int getUsbModeSP() {
        int mode;
        try {
            mode = sys.getUsbMode();
        } catch (Exception e) {
            // A failure is reported through the same int channel as a valid mode, as the
            // GENERIC_ERROR code. Callers can tell the two apart only by comparing against that
            // code.
            mode = ESysReturnsSP.GENERIC_ERROR.getCod();
        }
        return mode;
    }

    @Override
    public boolean getWifiHotspotStatusSP() {
        // Only a status of exactly 1 counts as an active hotspot. Every other value returned by
        // ISys gives false.
        return sys.getWiFiHotspotStatus() == 1;
    }

    @Override
    public int installAppSP(String apkFilePath) {
        // The raw ISys install code is translated by SysErrorCodeMapper, so the SP caller receives
        // SP error codes. The same translation is used for uninstall and for firmware updates.
        return SysErrorCodeMapper.toErrorCode(sys.installApp(apkFilePath));
    }

    //Retorna boolean
    @Override
    public boolean installCA(String certName) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public boolean isAutoTimeSP() {
        return sys.isAutoTime();
    }

    @Override
    public boolean isAutoTimeZoneSP() {
        return sys.isAutoTimeZone();
    }

    @Override
    public boolean isNavigationBarEnabledSP() {
        return sys.isNavigationBarEnabled();
    }

    @Override
    public boolean isNavigationBarVisibleSP() {
        return sys.isNavigationBarVisible();
    }

    //Retorna boolean
    @Override
    public boolean isNavigationKeyEnabledSP(ENavigationKeySP which) {
        // Combined SP values are reported as enabled only when every named key is enabled.
        switch (which) {
            case BACK:
                return sys.isNavigationKeyEnabled(ENavigationKey.BACK);
            case HOME:
                return sys.isNavigationKeyEnabled(ENavigationKey.HOME);
            case RECENT:
                return sys.isNavigationKeyEnabled(ENavigationKey.RECENT);
            case BACK_HOME:
                // The && short-circuits, so once one key reports disabled the remaining keys are
                // not queried. For example, BACK_HOME with BACK disabled calls ISys only once.
                return sys.isNavigationKeyEnabled(ENavigationKey.BACK) && sys.isNavigationKeyEnabled(ENavigationKey.HOME);
            case BACK_RECENT:
                return sys.isNavigationKeyEnabled(ENavigationKey.BACK) && sys.isNavigationKeyEnabled(ENavigationKey.RECENT);
            case RECENT_HOME:
                return sys.isNavigationKeyEnabled(ENavigationKey.HOME) && sys.isNavigationKeyEnabled(ENavigationKey.RECENT);
            case BACK_HOME_RECENT:
                return sys.isNavigationKeyEnabled(ENavigationKey.BACK) && sys.isNavigationKeyEnabled(ENavigationKey.HOME) && sys.isNavigationKeyEnabled(ENavigationKey.RECENT);
            // Any constant without a case reads as disabled.
            default:
                return false;
        }
    }

    @Override
    public boolean isOnBaseSP() {
        return sys.isOnBase();
    }

    @Override
    public boolean isPowerKeyEnabledSP() {
        return sys.isPowerKeyEnabled();
    }

    @Override
    public boolean isStatusBarEnabledSP() {
        return sys.isStatusBarEnabled();
    }

    @Override
    public boolean isStatusBarVisibleSP() {
        return sys.isStatusBarVisible();
    }

    @Override
    public boolean isSystemOTAEnableSP() {
        // Starts as false so that a thrown failure and a disabled OTA give the same answer.
        boolean enableSP = false;

        try {
            enableSP = sys.isSystemOTAEnable();
        } catch (Exception e) {
            // Em caso de falha, retorna false
        }

        return enableSP;
    }

    @SneakyThrows
    @Override
    public boolean isVolumeKeyEnableSP() {
        try {
            return sys.isVolumeKeyEnable();
        } catch (Exception e) {
            throw SysExceptionMapper.toSpSysException(e);
        }
    }

    @SneakyThrows
    @Override
    public void ledControlSP(int LED_index, int LED_status) {
        // Only 0 and 1 are accepted as LED states, and each is passed to ISys as a byte.
        if (LED_status < 0 || LED_status > 1) {
            throw new SPSysException(ESysReturnsSP.INVALID_PARAMETER);
        }

        // SP indexes are 1-based while ISys takes 0-based bytes, so index n becomes n-1. For
        // example, 3 becomes byte 2. Indexes outside 1 to 4 are rejected with INVALID_PARAMETER.
        switch (LED_index) {
            case 1:
                sys.ledControl((byte) 0, (byte) LED_status);
                break;
            case 2:
                sys.ledControl((byte) 1, (byte) LED_status);
                break;
            case 3:
                sys.ledControl((byte) 2, (byte) LED_status);
                break;
            case 4:
                sys.ledControl((byte) 3, (byte) LED_status);
                break;
            default:
                throw new SPSysException(ESysReturnsSP.INVALID_PARAMETER);
        }
    }

    @SneakyThrows
    @Override
    public void lightControlSP(byte SYS_Light, byte u8Time) {
        // The light selector must lie in 0 to 10 inclusive. u8Time is forwarded without a check.
        if (SYS_Light < 0 || SYS_Light > 10) {
            throw new SPSysException(ESysReturnsSP.INVALID_PARAMETER);
        }
        sys.lightControl(SYS_Light, u8Time);
    }

    @Override
    public void rebootSP() {
        sys.reboot();
    }

    @SneakyThrows
    @Override
    public void removeRecentTasksSP(List taskIds) {
        try {
            // The raw task-id list is forwarded unchanged. Its element type is not checked here.
            sys.removeRecentTasks(taskIds);
        } catch (Exception e) {
            throw SysExceptionMapper.toSpSysException(e);
        }
    }

    @SneakyThrows
    @Override
    public void resetNetworkSettingsSP() {
        try {
            sys.resetNetworkSettings();
        } catch (Exception e) {
            throw SysExceptionMapper.toSpSysException(e);
        }
    }

    @Override
    public void resetStatusBarSP() throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public boolean set24HourSP(boolean flag) {
        return sys.set24Hour(flag);
    }

    @SneakyThrows
    @Override
    public void setApplicationNeedPasswordSP(String packageName, String activityName) {
        try {
            sys.setApplicationNeedPassword(packageName, activityName);
        } catch (Exception e) {
            throw SysExceptionMapper.toSpSysException(e);
        }
    }

    @SneakyThrows
    @Override
    public void setAppsWhitelistSP(byte[] plains, byte[] key, ASCallerSP callerSP) {
        // The setter wraps the caller in CallerAdapter, while getAppsWhitelistSP uses
        // CallerAdapter2. Each one is handed to the ISys method of its own kind.
        CallerAdapter caller = new CallerAdapter(callerSP);
        try {
            sys.setAppsWhitelist(plains, key, caller);
        } catch (Exception e) {
            throw SysExceptionMapper.toSpSysException(e);
        }
    }

    @Override
    public void setAutomaticScreenBrightnessSP(boolean enable) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public int setBeepVolume(EBeepVolume eV) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @SneakyThrows
    @Override
    public void setBootAnimationSP(String filePath) {
        try {
            sys.setBootAnimation(filePath);
        } catch (Exception e) {
            throw SysExceptionMapper.toSpSysException(e);
        }
    }

    @SneakyThrows
    @Override
    public void setBootLogoSP(String filePath) {
        try {
            sys.setBootLogo(filePath);
        } catch (Exception e) {
            throw SysExceptionMapper.toSpSysException(e);
        }
    }

    @SneakyThrows
    @Override
    public void setChargeLimitSP(boolean enable) {
        try {
            sys.setChargeLimit(enable);
        } catch (Exception e) {
            throw SysExceptionMapper.toSpSysException(e);
        }
    }

    @SneakyThrows
    @Override
    public void setDateSP(String date) {

        // matches() tests the whole string, so a single non-digit, an empty string or a sign
        // character is rejected.
        if (!date.matches("[0-9]+")) {
            throw new SPSysException(ESysReturnsSP.INVALID_PARAMETER);
        }

        // Formato esperado: yyyyMMddHHmmss (14 dígitos)
        if (date.length() != 14) {
            throw new SPSysException(ESysReturnsSP.INVALID_PARAMETER);
        }

        // Input is parsed as yyyyMMddHHmmss and reformatted as yyMMddHHmmss, so the 14 digits
        // become 12 by dropping the two century digits. SimpleDateFormat parses leniently by
        // default, so a field out of range rolls into the next unit instead of raising
        // ParseException.
        SimpleDateFormat dfIn = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        SimpleDateFormat dfOut = new SimpleDateFormat("yyMMddHHmmss", Locale.getDefault());
        try {
            sys.setDate(dfOut.format(dfIn.parse(date)));
        } catch (ParseException e) {
            throw SysExceptionMapper.toSpSysException(e);
        }
    }

    @SneakyThrows
    @Override
    public void setLauncherSP(String appName, String packageName, boolean enable) {
        try {
            sys.setLauncher(appName, packageName, enable);
        } catch (Exception e) {
            throw SysExceptionMapper.toSpSysException(e);
        }
    }

    @SneakyThrows
    @Override
    public boolean setLocationModeSP(ELocationModeSP modeSP) {
        // This null check sits before the try, so a null mode reaches the caller directly as
        // INVALID_PARAMETER and does not pass through SysExceptionMapper.
        if (modeSP == null) {
            throw new SPSysException(ESysReturnsSP.INVALID_PARAMETER);
        }

        try {
            // ISys receives the int returned by the enum's getMode(), not the enum itself.
            return sys.setLocationMode(modeSP.getMode());
        } catch (Exception e) {
            throw SysExceptionMapper.toSpSysException(e);
        }
    }

    @SneakyThrows
    @Override
    public boolean setNTPServerParamSP(SPNtpServerParam ntpSP) {
        // The fields are copied before the try, so only failures from the ISys call itself are
        // mapped.
        NtpServerParam ntp = new NtpServerParam();
        ntp.setNtp_server(ntpSP.getNtpServer());
        ntp.setNtp_timeout(ntpSP.getTimeout());
        try {
            return sys.setNTPServerParam(ntp);
        } catch (Exception e) {
            throw SysExceptionMapper.toSpSysException(e);
        }
    }

    @Override
    public void setPermissionDynamic(String permission) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public void setProhibitUninstallSP(String pkg, boolean disable) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @SneakyThrows
    @Override
    public void setScanResultModeSP(int mode) {
        // Accepts 0 to 2 inclusive. Any other mode is rejected before ISys is called.
        if (mode < 0 || mode > 2) {
            throw new SPSysException(ESysReturnsSP.INVALID_PARAMETER);
        }

        try {
            sys.setScanResultMode(mode);
        } catch (Exception e) {
            throw SysExceptionMapper.toSpSysException(e);
        }
    }

    @Override
    public void setSchedulePowerOnOff(int onOff, boolean status, int current, int reserved, ERepeat repeat, int[] times) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public boolean setScheduleRebootSP(int hour, int minutes, int seconds, int onOff) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public void setScreenBrightnessSP(int lightValue) {
        // Out-of-range brightness is clamped rather than rejected. For example, 150 becomes 100
        // and -5 becomes 0, so no exception is raised for range.
        if (lightValue > 100) {
            lightValue = 100;
        }
        if (lightValue < 0) {
            lightValue = 0;
        }
        sys.setScreenBrightness(lightValue);
    }

    @SneakyThrows
    @Override
    public void setScreenOffTimeSP(int duration) {
        try {
            sys.setScreenOffTime(duration);
        } catch (Exception e) {
            throw SysExceptionMapper.toSpSysException(e);
        }
    }

    @SneakyThrows
    @Override
    public void setScreenSaverActivateTypeSP(int screenSaverActivateType) {
        try {
            sys.setScreenSaverActivateType(screenSaverActivateType);
        } catch (Exception e) {
            throw SysExceptionMapper.toSpSysException(e);
        }
    }

    @SneakyThrows
    @Override
    public void setScreenSaverSP(String packageName, String activityName) {
        // Empty or null names are reported as GENERIC_ERROR here, unlike the INVALID_PARAMETER
        // used by the other argument checks in this class.
        if (TextUtils.isEmpty(packageName) || TextUtils.isEmpty(activityName)) {
            throw new SPSysException(ESysReturnsSP.GENERIC_ERROR);
        }
        // This call is not wrapped, so an exception from ISys leaves unmapped.
        sys.setScreenSaver(packageName, activityName);
    }

    @SneakyThrows
    @Override
    public void setScreenSaverTimeSP(int duration) {
        try {
            sys.setScreenSaverTime(duration);
        } catch (Exception e) {
            throw SysExceptionMapper.toSpSysException(e);
        }
    }

    @Override
    public void setSettingNeedPasswordSP(byte[] pwd, boolean enable, ASCallerSP asCallerSP) throws SPSysException {
        // Always throws DEPRECATED. The boolean-only setSettingsNeedPasswordSP below is the
        // overload that reaches ISys.
        throw new SPSysException(ESysReturnsSP.DEPRECATED);
    }

    @Override
    public void setSettingsNeedPasswordSP(boolean enable) {
        // Only the on/off flag is forwarded. No password is sent to ISys here.
        sys.setSettingsNeedPassword(enable);
    }

    @Override
    public void setSettingsPasswordSP(byte[] pwd, String ss, ASCallerSP asCallerSP) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.DEPRECATED);
    }

    @SneakyThrows
    @Override
    public void setShortcutActionSP(String shortcut) {
        // Rejects null or empty shortcuts before ISys is reached. The shortcut text is not parsed
        // or validated any further.
        if (TextUtils.isEmpty(shortcut)) {
            throw new SPSysException(ESysReturnsSP.INVALID_PARAMETER);
        }

        try {
            sys.setShortcutAction(shortcut);
        } catch (Exception e) {
            throw SysExceptionMapper.toSpSysException(e);
        }
    }

    @SneakyThrows
    @Override
    public void setSystemLanguageSP(Locale lang) {
        // Only null is rejected. Any non-null Locale is passed to ISys as given.
        if (lang == null) {
            throw new SPSysException(ESysReturnsSP.INVALID_PARAMETER);
        }

        sys.setSystemLanguage(lang);
    }

    @SneakyThrows
    @Override
    public void setTimeZoneSP(String timeZone) {
        // Only null or empty strings are rejected. Whether the zone id is valid is left to ISys,
        // and the call is not wrapped, so its exceptions leave unmapped.
        if (TextUtils.isEmpty(timeZone)) {
            throw new SPSysException(ESysReturnsSP.INVALID_PARAMETER);
        }

        sys.setTimeZone(timeZone);
    }

    @SneakyThrows
    @Override
    public void setUsbModeSP(int mode) {
        // Accepts 0 to 6 inclusive. Any other mode is rejected before ISys is called.
        if (mode < 0 || mode > 6) {
            throw new SPSysException(ESysReturnsSP.INVALID_PARAMETER);
        }

        try {
            sys.setUsbMode(mode);
        } catch (Exception e) {
            throw SysExceptionMapper.toSpSysException(e);
        }
    }

    @Override
    public boolean setWakeupModeSP(boolean enable) {
        return false;
    }

    @SneakyThrows
    @Override
    public boolean setWifiStaticIpSP(String ip, String mask, int prefix, String gateway, String dns, boolean enable) {
        // All four address strings must be non-empty. prefix and enable are not checked, and the
        // ISys call is unwrapped, so its own failures leave unmapped.
        if (TextUtils.isEmpty(ip) || TextUtils.isEmpty(mask) ||
                TextUtils.isEmpty(gateway) || TextUtils.isEmpty(dns)) {
            throw new SPSysException(ESysReturnsSP.INVALID_PARAMETER);
        }

        return sys.setWifiStaticIp(ip, mask, prefix, gateway, dns, enable);
    }

    @Override
    public void showNavigationBarSP(boolean enable) {
        sys.showNavigationBar(enable);
    }

    @Override
    public void showStatusBarSP(boolean enable) {
        sys.showStatusBar(enable);
    }

    @Override
    public void shutdownSP() {
        sys.shutdown();
    }

    @Override
    public boolean switchSimCardSP(int index) {
        return sys.switchSimCard(index);
    }

    @Override
    public boolean turnOffWifiHotspotSP() {
        return sys.turnOffWiFiHotspot();
    }

    @SneakyThrows
    @Override
    public boolean turnOnWifiHotspotSP(String ssid, String password, int type) {
        // Both the SSID and the password must be non-empty. type is forwarded without a range
        // check.
        if (TextUtils.isEmpty(ssid) || TextUtils.isEmpty(password)) {
            throw new SPSysException(ESysReturnsSP.INVALID_PARAMETER);
        }

        return sys.turnOnWiFiHotspot(ssid, password, type);
    }

    @SneakyThrows
    @Override
    public int uninstallAppSP(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            throw new SPSysException(ESysReturnsSP.INVALID_PARAMETER);
        }

        // The ISys uninstall code is translated by SysErrorCodeMapper in the same way as
        // installAppSP.
        return SysErrorCodeMapper.toErrorCode(sys.uninstallApp(packageName));
    }

    //Retorna boolean
    @Override
    public boolean uninstallCA(String certName) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @SneakyThrows
    @Override
    public int updateCustomerResource(String filePath) {
        // Empty paths are rejected the same way as in updateFirmwareSP.
        if (TextUtils.isEmpty(filePath)) {
            throw new SPSysException(ESysReturnsSP.INVALID_PARAMETER);
        }

        // ISys has no call of its own for a customer resource: the package goes through the
        // firmware update (whose codes include the customer error) and, as in updateFirmwareSP,
        // its result is translated through SysErrorCodeMapper.
        return SysErrorCodeMapper.toErrorCode(sys.updateFirmware(filePath));
    }

    @SneakyThrows
    @Override
    public int updateFirmwareSP(String firmwarePath) {
        if (TextUtils.isEmpty(firmwarePath)) {
            throw new SPSysException(ESysReturnsSP.INVALID_PARAMETER);
        }

        // The raw firmware result is kept in a local variable and then converted, so the SP caller
        // only ever sees mapped codes.
        int result = sys.updateFirmware(firmwarePath);
        return SysErrorCodeMapper.toErrorCode(result);
    }

    @SneakyThrows
    @Override
    public boolean verifySignSP(int position, String appPath) {
        // Only the path is checked. position is forwarded unchanged to ISys.
        if (TextUtils.isEmpty(appPath)) {
            throw new SPSysException(ESysReturnsSP.INVALID_PARAMETER);
        }

        try {
            return sys.verifySign(position, appPath);
        } catch (Exception e) {
            throw SysExceptionMapper.toSpSysException(e);
        }
    }

    /**
     * This four-argument overload always throws METHOD_UNAVAILABLE. Only the two-argument and
     * string overloads reach ISys.
     */
    @Override
    public boolean beepSP(EBeepModeSP EBeepModeSP, int iVol, int iPause, int iLoop) throws SPSysException {
        throw new SPSysException(ESysReturnsSP.METHOD_UNAVAILABLE);
    }

    @SneakyThrows
    @Override
    public void beepSP(String type) {
        // The beep type string must be non-empty. Its content is passed to ISys without parsing.
        if (TextUtils.isEmpty(type)) {
            throw new SPSysException(ESysReturnsSP.INVALID_PARAMETER);
        }

        sys.beep(type);
    }

    @Override
    public List getProhibitUninstallAppsSP() {
        return null;
    }

    @Override
    public boolean setBatteryOptimizationSP(boolean flag) {
        return false;
    }
}
