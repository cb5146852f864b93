package com.selravel.transireservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

import java.util.Map;

/**
 * The terminal's system settings and information service (beeper, time, screen, keys, apps, OTA, network settings).
 */
public interface ISysService extends IInterface {
    void setSysListener(ISysCallbackSP callback) throws RemoteException;
    boolean beepSP(int frequency, int timeMs) throws RemoteException;
    boolean beepSPA(int frequency, int timeMs, int volume, int beepFrequency) throws RemoteException;
    void beepSPB(String pattern) throws RemoteException;
    boolean checkPermissionSP(String permission, String data) throws RemoteException;
    boolean disableKeyEventSP() throws RemoteException;
    void disablePosMenuSP(Map map) throws RemoteException;
    boolean enableADBandMTPSP(boolean enable) throws RemoteException;
    void enableApplicationSP(String packageName, boolean disabled) throws RemoteException;
    void enableAutoTimeSP(boolean enable) throws RemoteException;
    void enableAutoTimeZoneSP(boolean enable) throws RemoteException;
    void enableBaseUsbSP(boolean enable) throws RemoteException;
    void enableEthernetTetherSP(boolean enable) throws RemoteException;
    boolean enableKeyEventSP() throws RemoteException;
    boolean enableLocationSP(boolean enabled) throws RemoteException;
    void enableNavigationBarSP(boolean enable) throws RemoteException;
    void enableNavigationKeySP(int key, boolean enable) throws RemoteException;
    void enablePowerKeySP(boolean enable) throws RemoteException;
    void enableScreenSaverSP(boolean open) throws RemoteException;
    void enableShortPressPowerKeySP(boolean on) throws RemoteException;
    void enableShutdownConfirmSP(boolean enable) throws RemoteException;
    void enableStatusBarSP(boolean enable) throws RemoteException;
    void enableSystemOTASP(boolean enable) throws RemoteException;
    void enableUsbPermissionDialogSP(boolean enable) throws RemoteException;
    void enableVolumeKeySP(boolean enable) throws RemoteException;
    boolean getAppLogsSP(String packageName, String className, String destPath) throws RemoteException;
    List<String> getAppsWhitelist() throws RemoteException;
    Map getBaseInfoSP() throws RemoteException;
    String getCPUTemperatureSP() throws RemoteException;
    String getCPUUsageSP() throws RemoteException;
    String getCustomerResName() throws RemoteException;
    String getCustomerResVerSP() throws RemoteException;
    String getDateSP() throws RemoteException;
    String getNTPServerParamSP() throws RemoteException;
    String getPNSP() throws RemoteException;
    int getScreenOffTimeSP() throws RemoteException;
    String getScreenSaverSP() throws RemoteException;
    String getSystemLanguageSP() throws RemoteException;
    Map getTermInfoSP() throws RemoteException;
    int getUsbModeSP() throws RemoteException;
    int installAppSP(String apkFilePath) throws RemoteException;
    boolean isAutoTimeSP() throws RemoteException;
    boolean isAutoTimeZoneSP() throws RemoteException;
    boolean isDebugSP() throws RemoteException;
    boolean isNavigationBarEnabledSP() throws RemoteException;
    boolean isNavigationBarVisibleSP() throws RemoteException;
    boolean isNavigationKeyEnabledSP(int key) throws RemoteException;
    boolean isPowerKeyEnabledSP() throws RemoteException;
    boolean isStatusBarEnabledSP() throws RemoteException;
    boolean isStatusBarVisibleSP() throws RemoteException;
    boolean isSystemOTAEnableSP() throws RemoteException;
    boolean isVolumeKeyEnableSP() throws RemoteException;
    void rebootSP() throws RemoteException;
    void removeRecentTasksSP(List<String> list) throws RemoteException;
    void resetNetworkSettingsSP() throws RemoteException;
    boolean set24HourSP(boolean enabled) throws RemoteException;
    boolean setAirplaneModeSP(boolean enabled) throws RemoteException;
    void setAppsWhitelist(Map whitelist) throws RemoteException;
    void setBootAnimationSP(String path) throws RemoteException;
    void setChargeLimitSP(boolean enable, int min, int max) throws RemoteException;
    void setDateSP(String date) throws RemoteException;
    void setLauncherSP(String packageName, String className, boolean enable) throws RemoteException;
    boolean setNTPServerParamSP(String param) throws RemoteException;
    void setScreenBrightnessSP(int level) throws RemoteException;
    void setScreenOffTimeSP(int ms) throws RemoteException;
    void setScreenSaverActivateTypeSP(int type) throws RemoteException;
    void setScreenSaverSP(String packageName, String className) throws RemoteException;
    void setScreenSaverTimeSP(int ms) throws RemoteException;
    void setSettingsNeedPasswordSP(boolean enable) throws RemoteException;
    void setSettingsPasswordSP(String password) throws RemoteException;
    void setSystemLanguageSP(String language, String country, String variant) throws RemoteException;
    void setTimeZoneSP(String timeZone) throws RemoteException;
    int setUsbModeSP(int mode) throws RemoteException;
    void showNavigationBarSP(boolean show) throws RemoteException;
    void showStatusBarSP(boolean show) throws RemoteException;
    void shutdownSP() throws RemoteException;
    boolean switchSimCardSP(int slot) throws RemoteException;
    int uninstallAppSP(String packageName) throws RemoteException;
    int updateFirmwareSP(String path) throws RemoteException;
    boolean verifySignSP(int algorithm, String path) throws RemoteException;
    void writeCSNSP(String csn) throws RemoteException;
    int writeCustomerResConfigSP(String path) throws RemoteException;
    boolean clearScheduleRebootSP() throws RemoteException;
    boolean setScheduleRebootSP(int week, int hour, int minute, int second) throws RemoteException;
    boolean enableWifiDHCPSP() throws RemoteException;
    boolean setWifiStaticIpSP(String ip, String gateway, int mask, String dns1, String dns2, boolean autoDns) throws RemoteException;
    boolean getWifiHotspotStatusSP() throws RemoteException;
    boolean turnOffWifiHotspotSP() throws RemoteException;
    void factoryReset() throws RemoteException;
    void prohibitUninstall(List<String> packages) throws RemoteException;
    boolean setDoubleClickWakeUpSP(boolean enable) throws RemoteException;
    void resetStatusBarSP() throws RemoteException;
    int setKeyboardLight(boolean enabled) throws RemoteException;
    void setBatteryOptimizationExclude(String packageName) throws RemoteException;
    int setActionToButton(int keyCode, String action) throws RemoteException;
    String getSimSerialNumber(int slotId) throws RemoteException;
    Map getAppNetworkStats(String packageName) throws RemoteException;
    void setWakeupModeEnable(boolean enabled) throws RemoteException;
    boolean setLocationMode(int mode) throws RemoteException;
    int installCAAsSystem(String path) throws RemoteException;
    int uninstallSystemCAbyPath(String path) throws RemoteException;
    int setKeyListener(ISysCallback callback) throws RemoteException;
    void wakeupdevice(boolean wakeup) throws RemoteException;
    void setScheduleOnOffSP(SchedulePowerOnOffBean bean) throws RemoteException;
    int doInstallCustRes(String path) throws RemoteException;
    void setApplicationNeedPasswordSP(String packageName, String className) throws RemoteException;
    void setKioskMode(boolean enable, String packageName, String className) throws RemoteException;
    int getOSVersion() throws RemoteException;
    void setAppHide(boolean hide, List<String> packages) throws RemoteException;
    int setBeepVolume(int volume) throws RemoteException;
    int controlBeepVolume(boolean enabled) throws RemoteException;
    String getSPBackKeyAsDel() throws RemoteException;
    int setSPBackKeyAsDel(boolean enabled) throws RemoteException;
    int setSIMSwitchChecked(boolean enabled) throws RemoteException;
    float[] getAccelerometerValues() throws RemoteException;
    boolean setDeviceOwner(String component) throws RemoteException;
    boolean clearDeviceOwner(String packageName) throws RemoteException;
    int isKeyboardBeepEnable() throws RemoteException;
    int enableKeyboardBeepSP(boolean enabled) throws RemoteException;
    void clearAppCache(String packageName) throws RemoteException;
    String getSPXKeyAsBack() throws RemoteException;
    int setSPXKeyAsBack(boolean enabled) throws RemoteException;
    String getBatteryRestriction(String packageName) throws RemoteException;
    int setBatteryRestriction(String packageName, boolean allowed) throws RemoteException;
    int getSPXKeyValid() throws RemoteException;
    int setSPXKeyValid(int value) throws RemoteException;

    abstract class Stub extends Binder implements ISysService {
        private static final String DESCRIPTOR = "com.selravel.transireservice.ISysService";

        static final int TRANSACTION_setSysListener_0 = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_beepSP_1 = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_beepSPA_2 = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_beepSPB_3 = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_checkPermissionSP_4 = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_disableKeyEventSP_5 = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_disablePosMenuSP_6 = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_enableADBandMTPSP_7 = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_enableApplicationSP_8 = IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_enableAutoTimeSP_9 = IBinder.FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_enableAutoTimeZoneSP_10 = IBinder.FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_enableBaseUsbSP_11 = IBinder.FIRST_CALL_TRANSACTION + 11;
        static final int TRANSACTION_enableEthernetTetherSP_12 = IBinder.FIRST_CALL_TRANSACTION + 12;
        static final int TRANSACTION_enableKeyEventSP_13 = IBinder.FIRST_CALL_TRANSACTION + 13;
        static final int TRANSACTION_enableLocationSP_14 = IBinder.FIRST_CALL_TRANSACTION + 14;
        static final int TRANSACTION_enableNavigationBarSP_15 = IBinder.FIRST_CALL_TRANSACTION + 15;
        static final int TRANSACTION_enableNavigationKeySP_16 = IBinder.FIRST_CALL_TRANSACTION + 16;
        static final int TRANSACTION_enablePowerKeySP_17 = IBinder.FIRST_CALL_TRANSACTION + 17;
        static final int TRANSACTION_enableScreenSaverSP_18 = IBinder.FIRST_CALL_TRANSACTION + 18;
        static final int TRANSACTION_enableShortPressPowerKeySP_19 = IBinder.FIRST_CALL_TRANSACTION + 19;
        static final int TRANSACTION_enableShutdownConfirmSP_20 = IBinder.FIRST_CALL_TRANSACTION + 20;
        static final int TRANSACTION_enableStatusBarSP_21 = IBinder.FIRST_CALL_TRANSACTION + 21;
        static final int TRANSACTION_enableSystemOTASP_22 = IBinder.FIRST_CALL_TRANSACTION + 22;
        static final int TRANSACTION_enableUsbPermissionDialogSP_23 = IBinder.FIRST_CALL_TRANSACTION + 23;
        static final int TRANSACTION_enableVolumeKeySP_24 = IBinder.FIRST_CALL_TRANSACTION + 24;
        static final int TRANSACTION_getAppLogsSP_25 = IBinder.FIRST_CALL_TRANSACTION + 25;
        static final int TRANSACTION_getAppsWhitelist_26 = IBinder.FIRST_CALL_TRANSACTION + 26;
        static final int TRANSACTION_getBaseInfoSP_27 = IBinder.FIRST_CALL_TRANSACTION + 27;
        static final int TRANSACTION_getCPUTemperatureSP_28 = IBinder.FIRST_CALL_TRANSACTION + 28;
        static final int TRANSACTION_getCPUUsageSP_29 = IBinder.FIRST_CALL_TRANSACTION + 29;
        static final int TRANSACTION_getCustomerResName_30 = IBinder.FIRST_CALL_TRANSACTION + 30;
        static final int TRANSACTION_getCustomerResVerSP_31 = IBinder.FIRST_CALL_TRANSACTION + 31;
        static final int TRANSACTION_getDateSP_32 = IBinder.FIRST_CALL_TRANSACTION + 32;
        static final int TRANSACTION_getNTPServerParamSP_33 = IBinder.FIRST_CALL_TRANSACTION + 33;
        static final int TRANSACTION_getPNSP_34 = IBinder.FIRST_CALL_TRANSACTION + 34;
        static final int TRANSACTION_getScreenOffTimeSP_35 = IBinder.FIRST_CALL_TRANSACTION + 35;
        static final int TRANSACTION_getScreenSaverSP_36 = IBinder.FIRST_CALL_TRANSACTION + 36;
        static final int TRANSACTION_getSystemLanguageSP_37 = IBinder.FIRST_CALL_TRANSACTION + 37;
        static final int TRANSACTION_getTermInfoSP_38 = IBinder.FIRST_CALL_TRANSACTION + 38;
        static final int TRANSACTION_getUsbModeSP_39 = IBinder.FIRST_CALL_TRANSACTION + 39;
        static final int TRANSACTION_installAppSP_40 = IBinder.FIRST_CALL_TRANSACTION + 40;
        static final int TRANSACTION_isAutoTimeSP_41 = IBinder.FIRST_CALL_TRANSACTION + 41;
        static final int TRANSACTION_isAutoTimeZoneSP_42 = IBinder.FIRST_CALL_TRANSACTION + 42;
        static final int TRANSACTION_isDebugSP_43 = IBinder.FIRST_CALL_TRANSACTION + 43;
        static final int TRANSACTION_isNavigationBarEnabledSP_44 = IBinder.FIRST_CALL_TRANSACTION + 44;
        static final int TRANSACTION_isNavigationBarVisibleSP_45 = IBinder.FIRST_CALL_TRANSACTION + 45;
        static final int TRANSACTION_isNavigationKeyEnabledSP_46 = IBinder.FIRST_CALL_TRANSACTION + 46;
        static final int TRANSACTION_isPowerKeyEnabledSP_47 = IBinder.FIRST_CALL_TRANSACTION + 47;
        static final int TRANSACTION_isStatusBarEnabledSP_48 = IBinder.FIRST_CALL_TRANSACTION + 48;
        static final int TRANSACTION_isStatusBarVisibleSP_49 = IBinder.FIRST_CALL_TRANSACTION + 49;
        static final int TRANSACTION_isSystemOTAEnableSP_50 = IBinder.FIRST_CALL_TRANSACTION + 50;
        static final int TRANSACTION_isVolumeKeyEnableSP_51 = IBinder.FIRST_CALL_TRANSACTION + 51;
        static final int TRANSACTION_rebootSP_52 = IBinder.FIRST_CALL_TRANSACTION + 52;
        static final int TRANSACTION_removeRecentTasksSP_53 = IBinder.FIRST_CALL_TRANSACTION + 53;
        static final int TRANSACTION_resetNetworkSettingsSP_54 = IBinder.FIRST_CALL_TRANSACTION + 54;
        static final int TRANSACTION_set24HourSP_55 = IBinder.FIRST_CALL_TRANSACTION + 55;
        static final int TRANSACTION_setAirplaneModeSP_56 = IBinder.FIRST_CALL_TRANSACTION + 56;
        static final int TRANSACTION_setAppsWhitelist_57 = IBinder.FIRST_CALL_TRANSACTION + 57;
        static final int TRANSACTION_setBootAnimationSP_58 = IBinder.FIRST_CALL_TRANSACTION + 58;
        static final int TRANSACTION_setChargeLimitSP_59 = IBinder.FIRST_CALL_TRANSACTION + 59;
        static final int TRANSACTION_setDateSP_60 = IBinder.FIRST_CALL_TRANSACTION + 60;
        static final int TRANSACTION_setLauncherSP_61 = IBinder.FIRST_CALL_TRANSACTION + 61;
        static final int TRANSACTION_setNTPServerParamSP_62 = IBinder.FIRST_CALL_TRANSACTION + 62;
        static final int TRANSACTION_setScreenBrightnessSP_63 = IBinder.FIRST_CALL_TRANSACTION + 63;
        static final int TRANSACTION_setScreenOffTimeSP_64 = IBinder.FIRST_CALL_TRANSACTION + 64;
        static final int TRANSACTION_setScreenSaverActivateTypeSP_65 = IBinder.FIRST_CALL_TRANSACTION + 65;
        static final int TRANSACTION_setScreenSaverSP_66 = IBinder.FIRST_CALL_TRANSACTION + 66;
        static final int TRANSACTION_setScreenSaverTimeSP_67 = IBinder.FIRST_CALL_TRANSACTION + 67;
        static final int TRANSACTION_setSettingsNeedPasswordSP_68 = IBinder.FIRST_CALL_TRANSACTION + 68;
        static final int TRANSACTION_setSettingsPasswordSP_69 = IBinder.FIRST_CALL_TRANSACTION + 69;
        static final int TRANSACTION_setSystemLanguageSP_70 = IBinder.FIRST_CALL_TRANSACTION + 70;
        static final int TRANSACTION_setTimeZoneSP_71 = IBinder.FIRST_CALL_TRANSACTION + 71;
        static final int TRANSACTION_setUsbModeSP_72 = IBinder.FIRST_CALL_TRANSACTION + 72;
        static final int TRANSACTION_showNavigationBarSP_73 = IBinder.FIRST_CALL_TRANSACTION + 73;
        static final int TRANSACTION_showStatusBarSP_74 = IBinder.FIRST_CALL_TRANSACTION + 74;
        static final int TRANSACTION_shutdownSP_75 = IBinder.FIRST_CALL_TRANSACTION + 75;
        static final int TRANSACTION_switchSimCardSP_76 = IBinder.FIRST_CALL_TRANSACTION + 76;
        static final int TRANSACTION_uninstallAppSP_77 = IBinder.FIRST_CALL_TRANSACTION + 77;
        static final int TRANSACTION_updateFirmwareSP_78 = IBinder.FIRST_CALL_TRANSACTION + 78;
        static final int TRANSACTION_verifySignSP_79 = IBinder.FIRST_CALL_TRANSACTION + 79;
        static final int TRANSACTION_writeCSNSP_80 = IBinder.FIRST_CALL_TRANSACTION + 80;
        static final int TRANSACTION_writeCustomerResConfigSP_81 = IBinder.FIRST_CALL_TRANSACTION + 81;
        static final int TRANSACTION_clearScheduleRebootSP_82 = IBinder.FIRST_CALL_TRANSACTION + 82;
        static final int TRANSACTION_setScheduleRebootSP_83 = IBinder.FIRST_CALL_TRANSACTION + 83;
        static final int TRANSACTION_enableWifiDHCPSP_84 = IBinder.FIRST_CALL_TRANSACTION + 84;
        static final int TRANSACTION_setWifiStaticIpSP_85 = IBinder.FIRST_CALL_TRANSACTION + 85;
        static final int TRANSACTION_getWifiHotspotStatusSP_86 = IBinder.FIRST_CALL_TRANSACTION + 86;
        static final int TRANSACTION_turnOffWifiHotspotSP_87 = IBinder.FIRST_CALL_TRANSACTION + 87;
        static final int TRANSACTION_factoryReset_88 = IBinder.FIRST_CALL_TRANSACTION + 88;
        static final int TRANSACTION_prohibitUninstall_89 = IBinder.FIRST_CALL_TRANSACTION + 89;
        static final int TRANSACTION_setDoubleClickWakeUpSP_90 = IBinder.FIRST_CALL_TRANSACTION + 90;
        static final int TRANSACTION_resetStatusBarSP_91 = IBinder.FIRST_CALL_TRANSACTION + 91;
        static final int TRANSACTION_setKeyboardLight_92 = IBinder.FIRST_CALL_TRANSACTION + 92;
        static final int TRANSACTION_setBatteryOptimizationExclude_93 = IBinder.FIRST_CALL_TRANSACTION + 93;
        static final int TRANSACTION_setActionToButton_94 = IBinder.FIRST_CALL_TRANSACTION + 94;
        static final int TRANSACTION_getSimSerialNumber_95 = IBinder.FIRST_CALL_TRANSACTION + 95;
        static final int TRANSACTION_getAppNetworkStats_96 = IBinder.FIRST_CALL_TRANSACTION + 96;
        static final int TRANSACTION_setWakeupModeEnable_97 = IBinder.FIRST_CALL_TRANSACTION + 97;
        static final int TRANSACTION_setLocationMode_98 = IBinder.FIRST_CALL_TRANSACTION + 98;
        static final int TRANSACTION_installCAAsSystem_99 = IBinder.FIRST_CALL_TRANSACTION + 99;
        static final int TRANSACTION_uninstallSystemCAbyPath_100 = IBinder.FIRST_CALL_TRANSACTION + 100;
        static final int TRANSACTION_setKeyListener_101 = IBinder.FIRST_CALL_TRANSACTION + 101;
        static final int TRANSACTION_wakeupdevice_102 = IBinder.FIRST_CALL_TRANSACTION + 102;
        static final int TRANSACTION_setScheduleOnOffSP_103 = IBinder.FIRST_CALL_TRANSACTION + 103;
        static final int TRANSACTION_doInstallCustRes_104 = IBinder.FIRST_CALL_TRANSACTION + 104;
        static final int TRANSACTION_setApplicationNeedPasswordSP_105 = IBinder.FIRST_CALL_TRANSACTION + 105;
        static final int TRANSACTION_setKioskMode_106 = IBinder.FIRST_CALL_TRANSACTION + 106;
        static final int TRANSACTION_getOSVersion_107 = IBinder.FIRST_CALL_TRANSACTION + 107;
        static final int TRANSACTION_setAppHide_108 = IBinder.FIRST_CALL_TRANSACTION + 108;
        static final int TRANSACTION_setBeepVolume_109 = IBinder.FIRST_CALL_TRANSACTION + 109;
        static final int TRANSACTION_controlBeepVolume_110 = IBinder.FIRST_CALL_TRANSACTION + 110;
        static final int TRANSACTION_getSPBackKeyAsDel_111 = IBinder.FIRST_CALL_TRANSACTION + 111;
        static final int TRANSACTION_setSPBackKeyAsDel_112 = IBinder.FIRST_CALL_TRANSACTION + 112;
        static final int TRANSACTION_setSIMSwitchChecked_113 = IBinder.FIRST_CALL_TRANSACTION + 113;
        static final int TRANSACTION_getAccelerometerValues_114 = IBinder.FIRST_CALL_TRANSACTION + 114;
        static final int TRANSACTION_setDeviceOwner_115 = IBinder.FIRST_CALL_TRANSACTION + 115;
        static final int TRANSACTION_clearDeviceOwner_116 = IBinder.FIRST_CALL_TRANSACTION + 116;
        static final int TRANSACTION_isKeyboardBeepEnable_117 = IBinder.FIRST_CALL_TRANSACTION + 117;
        static final int TRANSACTION_enableKeyboardBeepSP_118 = IBinder.FIRST_CALL_TRANSACTION + 118;
        static final int TRANSACTION_clearAppCache_119 = IBinder.FIRST_CALL_TRANSACTION + 119;
        static final int TRANSACTION_getSPXKeyAsBack_120 = IBinder.FIRST_CALL_TRANSACTION + 120;
        static final int TRANSACTION_setSPXKeyAsBack_121 = IBinder.FIRST_CALL_TRANSACTION + 121;
        static final int TRANSACTION_getBatteryRestriction_122 = IBinder.FIRST_CALL_TRANSACTION + 122;
        static final int TRANSACTION_setBatteryRestriction_123 = IBinder.FIRST_CALL_TRANSACTION + 123;
        static final int TRANSACTION_getSPXKeyValid_124 = IBinder.FIRST_CALL_TRANSACTION + 124;
        static final int TRANSACTION_setSPXKeyValid_125 = IBinder.FIRST_CALL_TRANSACTION + 125;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static ISysService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof ISysService) {
                return (ISysService) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code) {
                case TRANSACTION_setSysListener_0: {
                    data.enforceInterface(DESCRIPTOR);
                    ISysCallbackSP _callback = ISysCallbackSP.Stub.asInterface(data.readStrongBinder());
                    this.setSysListener(_callback);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_beepSP_1: {
                    data.enforceInterface(DESCRIPTOR);
                    int _frequency = data.readInt();
                    int _timeMs = data.readInt();
                    boolean _result = this.beepSP(_frequency, _timeMs);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_beepSPA_2: {
                    data.enforceInterface(DESCRIPTOR);
                    int _frequency = data.readInt();
                    int _timeMs = data.readInt();
                    int _volume = data.readInt();
                    int _beepFrequency = data.readInt();
                    boolean _result = this.beepSPA(_frequency, _timeMs, _volume, _beepFrequency);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_beepSPB_3: {
                    data.enforceInterface(DESCRIPTOR);
                    String _pattern = data.readString();
                    this.beepSPB(_pattern);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_checkPermissionSP_4: {
                    data.enforceInterface(DESCRIPTOR);
                    String _permission = data.readString();
                    String _data = data.readString();
                    boolean _result = this.checkPermissionSP(_permission, _data);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_disableKeyEventSP_5: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.disableKeyEventSP();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_disablePosMenuSP_6: {
                    data.enforceInterface(DESCRIPTOR);
                    Map _map = data.readHashMap(getClass().getClassLoader());
                    this.disablePosMenuSP(_map);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_enableADBandMTPSP_7: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _enable = data.readInt() != 0;
                    boolean _result = this.enableADBandMTPSP(_enable);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_enableApplicationSP_8: {
                    data.enforceInterface(DESCRIPTOR);
                    String _packageName = data.readString();
                    boolean _disabled = data.readInt() != 0;
                    this.enableApplicationSP(_packageName, _disabled);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_enableAutoTimeSP_9: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _enable = data.readInt() != 0;
                    this.enableAutoTimeSP(_enable);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_enableAutoTimeZoneSP_10: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _enable = data.readInt() != 0;
                    this.enableAutoTimeZoneSP(_enable);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_enableBaseUsbSP_11: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _enable = data.readInt() != 0;
                    this.enableBaseUsbSP(_enable);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_enableEthernetTetherSP_12: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _enable = data.readInt() != 0;
                    this.enableEthernetTetherSP(_enable);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_enableKeyEventSP_13: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.enableKeyEventSP();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_enableLocationSP_14: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _enabled = data.readInt() != 0;
                    boolean _result = this.enableLocationSP(_enabled);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_enableNavigationBarSP_15: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _enable = data.readInt() != 0;
                    this.enableNavigationBarSP(_enable);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_enableNavigationKeySP_16: {
                    data.enforceInterface(DESCRIPTOR);
                    int _key = data.readInt();
                    boolean _enable = data.readInt() != 0;
                    this.enableNavigationKeySP(_key, _enable);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_enablePowerKeySP_17: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _enable = data.readInt() != 0;
                    this.enablePowerKeySP(_enable);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_enableScreenSaverSP_18: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _open = data.readInt() != 0;
                    this.enableScreenSaverSP(_open);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_enableShortPressPowerKeySP_19: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _on = data.readInt() != 0;
                    this.enableShortPressPowerKeySP(_on);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_enableShutdownConfirmSP_20: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _enable = data.readInt() != 0;
                    this.enableShutdownConfirmSP(_enable);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_enableStatusBarSP_21: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _enable = data.readInt() != 0;
                    this.enableStatusBarSP(_enable);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_enableSystemOTASP_22: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _enable = data.readInt() != 0;
                    this.enableSystemOTASP(_enable);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_enableUsbPermissionDialogSP_23: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _enable = data.readInt() != 0;
                    this.enableUsbPermissionDialogSP(_enable);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_enableVolumeKeySP_24: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _enable = data.readInt() != 0;
                    this.enableVolumeKeySP(_enable);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getAppLogsSP_25: {
                    data.enforceInterface(DESCRIPTOR);
                    String _packageName = data.readString();
                    String _className = data.readString();
                    String _destPath = data.readString();
                    boolean _result = this.getAppLogsSP(_packageName, _className, _destPath);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getAppsWhitelist_26: {
                    data.enforceInterface(DESCRIPTOR);
                    List<String> _result = this.getAppsWhitelist();
                    reply.writeNoException();
                    reply.writeStringList(_result);
                    return true;
                }
                case TRANSACTION_getBaseInfoSP_27: {
                    data.enforceInterface(DESCRIPTOR);
                    Map _result = this.getBaseInfoSP();
                    reply.writeNoException();
                    reply.writeMap(_result);
                    return true;
                }
                case TRANSACTION_getCPUTemperatureSP_28: {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getCPUTemperatureSP();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getCPUUsageSP_29: {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getCPUUsageSP();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getCustomerResName_30: {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getCustomerResName();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getCustomerResVerSP_31: {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getCustomerResVerSP();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getDateSP_32: {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getDateSP();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getNTPServerParamSP_33: {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getNTPServerParamSP();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getPNSP_34: {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getPNSP();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getScreenOffTimeSP_35: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getScreenOffTimeSP();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getScreenSaverSP_36: {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getScreenSaverSP();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getSystemLanguageSP_37: {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getSystemLanguageSP();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getTermInfoSP_38: {
                    data.enforceInterface(DESCRIPTOR);
                    Map _result = this.getTermInfoSP();
                    reply.writeNoException();
                    reply.writeMap(_result);
                    return true;
                }
                case TRANSACTION_getUsbModeSP_39: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getUsbModeSP();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_installAppSP_40: {
                    data.enforceInterface(DESCRIPTOR);
                    String _apkFilePath = data.readString();
                    int _result = this.installAppSP(_apkFilePath);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_isAutoTimeSP_41: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isAutoTimeSP();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_isAutoTimeZoneSP_42: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isAutoTimeZoneSP();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_isDebugSP_43: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isDebugSP();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_isNavigationBarEnabledSP_44: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isNavigationBarEnabledSP();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_isNavigationBarVisibleSP_45: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isNavigationBarVisibleSP();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_isNavigationKeyEnabledSP_46: {
                    data.enforceInterface(DESCRIPTOR);
                    int _key = data.readInt();
                    boolean _result = this.isNavigationKeyEnabledSP(_key);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_isPowerKeyEnabledSP_47: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isPowerKeyEnabledSP();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_isStatusBarEnabledSP_48: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isStatusBarEnabledSP();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_isStatusBarVisibleSP_49: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isStatusBarVisibleSP();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_isSystemOTAEnableSP_50: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isSystemOTAEnableSP();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_isVolumeKeyEnableSP_51: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isVolumeKeyEnableSP();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_rebootSP_52: {
                    data.enforceInterface(DESCRIPTOR);
                    this.rebootSP();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_removeRecentTasksSP_53: {
                    data.enforceInterface(DESCRIPTOR);
                    List<String> _list = data.createStringArrayList();
                    this.removeRecentTasksSP(_list);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_resetNetworkSettingsSP_54: {
                    data.enforceInterface(DESCRIPTOR);
                    this.resetNetworkSettingsSP();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_set24HourSP_55: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _enabled = data.readInt() != 0;
                    boolean _result = this.set24HourSP(_enabled);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setAirplaneModeSP_56: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _enabled = data.readInt() != 0;
                    boolean _result = this.setAirplaneModeSP(_enabled);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setAppsWhitelist_57: {
                    data.enforceInterface(DESCRIPTOR);
                    Map _whitelist = data.readHashMap(getClass().getClassLoader());
                    this.setAppsWhitelist(_whitelist);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setBootAnimationSP_58: {
                    data.enforceInterface(DESCRIPTOR);
                    String _path = data.readString();
                    this.setBootAnimationSP(_path);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setChargeLimitSP_59: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _enable = data.readInt() != 0;
                    int _min = data.readInt();
                    int _max = data.readInt();
                    this.setChargeLimitSP(_enable, _min, _max);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setDateSP_60: {
                    data.enforceInterface(DESCRIPTOR);
                    String _date = data.readString();
                    this.setDateSP(_date);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setLauncherSP_61: {
                    data.enforceInterface(DESCRIPTOR);
                    String _packageName = data.readString();
                    String _className = data.readString();
                    boolean _enable = data.readInt() != 0;
                    this.setLauncherSP(_packageName, _className, _enable);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setNTPServerParamSP_62: {
                    data.enforceInterface(DESCRIPTOR);
                    String _param = data.readString();
                    boolean _result = this.setNTPServerParamSP(_param);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setScreenBrightnessSP_63: {
                    data.enforceInterface(DESCRIPTOR);
                    int _level = data.readInt();
                    this.setScreenBrightnessSP(_level);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setScreenOffTimeSP_64: {
                    data.enforceInterface(DESCRIPTOR);
                    int _ms = data.readInt();
                    this.setScreenOffTimeSP(_ms);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setScreenSaverActivateTypeSP_65: {
                    data.enforceInterface(DESCRIPTOR);
                    int _type = data.readInt();
                    this.setScreenSaverActivateTypeSP(_type);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setScreenSaverSP_66: {
                    data.enforceInterface(DESCRIPTOR);
                    String _packageName = data.readString();
                    String _className = data.readString();
                    this.setScreenSaverSP(_packageName, _className);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setScreenSaverTimeSP_67: {
                    data.enforceInterface(DESCRIPTOR);
                    int _ms = data.readInt();
                    this.setScreenSaverTimeSP(_ms);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setSettingsNeedPasswordSP_68: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _enable = data.readInt() != 0;
                    this.setSettingsNeedPasswordSP(_enable);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setSettingsPasswordSP_69: {
                    data.enforceInterface(DESCRIPTOR);
                    String _password = data.readString();
                    this.setSettingsPasswordSP(_password);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setSystemLanguageSP_70: {
                    data.enforceInterface(DESCRIPTOR);
                    String _language = data.readString();
                    String _country = data.readString();
                    String _variant = data.readString();
                    this.setSystemLanguageSP(_language, _country, _variant);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setTimeZoneSP_71: {
                    data.enforceInterface(DESCRIPTOR);
                    String _timeZone = data.readString();
                    this.setTimeZoneSP(_timeZone);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setUsbModeSP_72: {
                    data.enforceInterface(DESCRIPTOR);
                    int _mode = data.readInt();
                    int _result = this.setUsbModeSP(_mode);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_showNavigationBarSP_73: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _show = data.readInt() != 0;
                    this.showNavigationBarSP(_show);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_showStatusBarSP_74: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _show = data.readInt() != 0;
                    this.showStatusBarSP(_show);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_shutdownSP_75: {
                    data.enforceInterface(DESCRIPTOR);
                    this.shutdownSP();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_switchSimCardSP_76: {
                    data.enforceInterface(DESCRIPTOR);
                    int _slot = data.readInt();
                    boolean _result = this.switchSimCardSP(_slot);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_uninstallAppSP_77: {
                    data.enforceInterface(DESCRIPTOR);
                    String _packageName = data.readString();
                    int _result = this.uninstallAppSP(_packageName);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_updateFirmwareSP_78: {
                    data.enforceInterface(DESCRIPTOR);
                    String _path = data.readString();
                    int _result = this.updateFirmwareSP(_path);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_verifySignSP_79: {
                    data.enforceInterface(DESCRIPTOR);
                    int _algorithm = data.readInt();
                    String _path = data.readString();
                    boolean _result = this.verifySignSP(_algorithm, _path);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_writeCSNSP_80: {
                    data.enforceInterface(DESCRIPTOR);
                    String _csn = data.readString();
                    this.writeCSNSP(_csn);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_writeCustomerResConfigSP_81: {
                    data.enforceInterface(DESCRIPTOR);
                    String _path = data.readString();
                    int _result = this.writeCustomerResConfigSP(_path);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_clearScheduleRebootSP_82: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.clearScheduleRebootSP();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setScheduleRebootSP_83: {
                    data.enforceInterface(DESCRIPTOR);
                    int _week = data.readInt();
                    int _hour = data.readInt();
                    int _minute = data.readInt();
                    int _second = data.readInt();
                    boolean _result = this.setScheduleRebootSP(_week, _hour, _minute, _second);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_enableWifiDHCPSP_84: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.enableWifiDHCPSP();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setWifiStaticIpSP_85: {
                    data.enforceInterface(DESCRIPTOR);
                    String _ip = data.readString();
                    String _gateway = data.readString();
                    int _mask = data.readInt();
                    String _dns1 = data.readString();
                    String _dns2 = data.readString();
                    boolean _autoDns = data.readInt() != 0;
                    boolean _result = this.setWifiStaticIpSP(_ip, _gateway, _mask, _dns1, _dns2, _autoDns);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getWifiHotspotStatusSP_86: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.getWifiHotspotStatusSP();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_turnOffWifiHotspotSP_87: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.turnOffWifiHotspotSP();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_factoryReset_88: {
                    data.enforceInterface(DESCRIPTOR);
                    this.factoryReset();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_prohibitUninstall_89: {
                    data.enforceInterface(DESCRIPTOR);
                    List<String> _packages = data.createStringArrayList();
                    this.prohibitUninstall(_packages);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setDoubleClickWakeUpSP_90: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _enable = data.readInt() != 0;
                    boolean _result = this.setDoubleClickWakeUpSP(_enable);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_resetStatusBarSP_91: {
                    data.enforceInterface(DESCRIPTOR);
                    this.resetStatusBarSP();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setKeyboardLight_92: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _enabled = data.readInt() != 0;
                    int _result = this.setKeyboardLight(_enabled);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setBatteryOptimizationExclude_93: {
                    data.enforceInterface(DESCRIPTOR);
                    String _packageName = data.readString();
                    this.setBatteryOptimizationExclude(_packageName);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setActionToButton_94: {
                    data.enforceInterface(DESCRIPTOR);
                    int _keyCode = data.readInt();
                    String _action = data.readString();
                    int _result = this.setActionToButton(_keyCode, _action);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getSimSerialNumber_95: {
                    data.enforceInterface(DESCRIPTOR);
                    int _slotId = data.readInt();
                    String _result = this.getSimSerialNumber(_slotId);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getAppNetworkStats_96: {
                    data.enforceInterface(DESCRIPTOR);
                    String _packageName = data.readString();
                    Map _result = this.getAppNetworkStats(_packageName);
                    reply.writeNoException();
                    reply.writeMap(_result);
                    return true;
                }
                case TRANSACTION_setWakeupModeEnable_97: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _enabled = data.readInt() != 0;
                    this.setWakeupModeEnable(_enabled);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setLocationMode_98: {
                    data.enforceInterface(DESCRIPTOR);
                    int _mode = data.readInt();
                    boolean _result = this.setLocationMode(_mode);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_installCAAsSystem_99: {
                    data.enforceInterface(DESCRIPTOR);
                    String _path = data.readString();
                    int _result = this.installCAAsSystem(_path);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_uninstallSystemCAbyPath_100: {
                    data.enforceInterface(DESCRIPTOR);
                    String _path = data.readString();
                    int _result = this.uninstallSystemCAbyPath(_path);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setKeyListener_101: {
                    data.enforceInterface(DESCRIPTOR);
                    ISysCallback _callback = ISysCallback.Stub.asInterface(data.readStrongBinder());
                    int _result = this.setKeyListener(_callback);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_wakeupdevice_102: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _wakeup = data.readInt() != 0;
                    this.wakeupdevice(_wakeup);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setScheduleOnOffSP_103: {
                    data.enforceInterface(DESCRIPTOR);
                    SchedulePowerOnOffBean _bean = (data.readInt() != 0) ? SchedulePowerOnOffBean.CREATOR.createFromParcel(data) : null;
                    this.setScheduleOnOffSP(_bean);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_doInstallCustRes_104: {
                    data.enforceInterface(DESCRIPTOR);
                    String _path = data.readString();
                    int _result = this.doInstallCustRes(_path);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setApplicationNeedPasswordSP_105: {
                    data.enforceInterface(DESCRIPTOR);
                    String _packageName = data.readString();
                    String _className = data.readString();
                    this.setApplicationNeedPasswordSP(_packageName, _className);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setKioskMode_106: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _enable = data.readInt() != 0;
                    String _packageName = data.readString();
                    String _className = data.readString();
                    this.setKioskMode(_enable, _packageName, _className);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getOSVersion_107: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getOSVersion();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setAppHide_108: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _hide = data.readInt() != 0;
                    List<String> _packages = data.createStringArrayList();
                    this.setAppHide(_hide, _packages);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setBeepVolume_109: {
                    data.enforceInterface(DESCRIPTOR);
                    int _volume = data.readInt();
                    int _result = this.setBeepVolume(_volume);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_controlBeepVolume_110: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _enabled = data.readInt() != 0;
                    int _result = this.controlBeepVolume(_enabled);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getSPBackKeyAsDel_111: {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getSPBackKeyAsDel();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_setSPBackKeyAsDel_112: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _enabled = data.readInt() != 0;
                    int _result = this.setSPBackKeyAsDel(_enabled);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setSIMSwitchChecked_113: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _enabled = data.readInt() != 0;
                    int _result = this.setSIMSwitchChecked(_enabled);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getAccelerometerValues_114: {
                    data.enforceInterface(DESCRIPTOR);
                    float[] _result = this.getAccelerometerValues();
                    reply.writeNoException();
                    reply.writeFloatArray(_result);
                    return true;
                }
                case TRANSACTION_setDeviceOwner_115: {
                    data.enforceInterface(DESCRIPTOR);
                    String _component = data.readString();
                    boolean _result = this.setDeviceOwner(_component);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_clearDeviceOwner_116: {
                    data.enforceInterface(DESCRIPTOR);
                    String _packageName = data.readString();
                    boolean _result = this.clearDeviceOwner(_packageName);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_isKeyboardBeepEnable_117: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.isKeyboardBeepEnable();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_enableKeyboardBeepSP_118: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _enabled = data.readInt() != 0;
                    int _result = this.enableKeyboardBeepSP(_enabled);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_clearAppCache_119: {
                    data.enforceInterface(DESCRIPTOR);
                    String _packageName = data.readString();
                    this.clearAppCache(_packageName);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getSPXKeyAsBack_120: {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getSPXKeyAsBack();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_setSPXKeyAsBack_121: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _enabled = data.readInt() != 0;
                    int _result = this.setSPXKeyAsBack(_enabled);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getBatteryRestriction_122: {
                    data.enforceInterface(DESCRIPTOR);
                    String _packageName = data.readString();
                    String _result = this.getBatteryRestriction(_packageName);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_setBatteryRestriction_123: {
                    data.enforceInterface(DESCRIPTOR);
                    String _packageName = data.readString();
                    boolean _allowed = data.readInt() != 0;
                    int _result = this.setBatteryRestriction(_packageName, _allowed);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getSPXKeyValid_124: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getSPXKeyValid();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setSPXKeyValid_125: {
                    data.enforceInterface(DESCRIPTOR);
                    int _value = data.readInt();
                    int _result = this.setSPXKeyValid(_value);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements ISysService {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void setSysListener(ISysCallbackSP callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_setSysListener_0, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean beepSP(int frequency, int timeMs) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(frequency);
                    _data.writeInt(timeMs);
                    mRemote.transact(Stub.TRANSACTION_beepSP_1, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean beepSPA(int frequency, int timeMs, int volume, int beepFrequency) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(frequency);
                    _data.writeInt(timeMs);
                    _data.writeInt(volume);
                    _data.writeInt(beepFrequency);
                    mRemote.transact(Stub.TRANSACTION_beepSPA_2, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void beepSPB(String pattern) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(pattern);
                    mRemote.transact(Stub.TRANSACTION_beepSPB_3, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean checkPermissionSP(String permission, String data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(permission);
                    _data.writeString(data);
                    mRemote.transact(Stub.TRANSACTION_checkPermissionSP_4, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean disableKeyEventSP() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_disableKeyEventSP_5, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void disablePosMenuSP(Map map) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeMap(map);
                    mRemote.transact(Stub.TRANSACTION_disablePosMenuSP_6, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean enableADBandMTPSP(boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enable ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_enableADBandMTPSP_7, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void enableApplicationSP(String packageName, boolean disabled) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    _data.writeInt(disabled ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_enableApplicationSP_8, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void enableAutoTimeSP(boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enable ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_enableAutoTimeSP_9, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void enableAutoTimeZoneSP(boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enable ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_enableAutoTimeZoneSP_10, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void enableBaseUsbSP(boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enable ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_enableBaseUsbSP_11, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void enableEthernetTetherSP(boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enable ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_enableEthernetTetherSP_12, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean enableKeyEventSP() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_enableKeyEventSP_13, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean enableLocationSP(boolean enabled) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enabled ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_enableLocationSP_14, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void enableNavigationBarSP(boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enable ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_enableNavigationBarSP_15, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void enableNavigationKeySP(int key, boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(key);
                    _data.writeInt(enable ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_enableNavigationKeySP_16, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void enablePowerKeySP(boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enable ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_enablePowerKeySP_17, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void enableScreenSaverSP(boolean open) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(open ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_enableScreenSaverSP_18, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void enableShortPressPowerKeySP(boolean on) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(on ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_enableShortPressPowerKeySP_19, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void enableShutdownConfirmSP(boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enable ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_enableShutdownConfirmSP_20, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void enableStatusBarSP(boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enable ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_enableStatusBarSP_21, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void enableSystemOTASP(boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enable ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_enableSystemOTASP_22, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void enableUsbPermissionDialogSP(boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enable ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_enableUsbPermissionDialogSP_23, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void enableVolumeKeySP(boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enable ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_enableVolumeKeySP_24, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean getAppLogsSP(String packageName, String className, String destPath) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    _data.writeString(className);
                    _data.writeString(destPath);
                    mRemote.transact(Stub.TRANSACTION_getAppLogsSP_25, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public List<String> getAppsWhitelist() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                List<String> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getAppsWhitelist_26, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.createStringArrayList();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public Map getBaseInfoSP() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Map _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getBaseInfoSP_27, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readHashMap(getClass().getClassLoader());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getCPUTemperatureSP() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getCPUTemperatureSP_28, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getCPUUsageSP() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getCPUUsageSP_29, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getCustomerResName() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getCustomerResName_30, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getCustomerResVerSP() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getCustomerResVerSP_31, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getDateSP() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getDateSP_32, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getNTPServerParamSP() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getNTPServerParamSP_33, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getPNSP() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getPNSP_34, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getScreenOffTimeSP() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getScreenOffTimeSP_35, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getScreenSaverSP() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getScreenSaverSP_36, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getSystemLanguageSP() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getSystemLanguageSP_37, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public Map getTermInfoSP() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Map _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getTermInfoSP_38, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readHashMap(getClass().getClassLoader());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getUsbModeSP() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getUsbModeSP_39, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int installAppSP(String apkFilePath) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(apkFilePath);
                    mRemote.transact(Stub.TRANSACTION_installAppSP_40, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isAutoTimeSP() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isAutoTimeSP_41, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isAutoTimeZoneSP() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isAutoTimeZoneSP_42, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isDebugSP() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isDebugSP_43, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isNavigationBarEnabledSP() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isNavigationBarEnabledSP_44, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isNavigationBarVisibleSP() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isNavigationBarVisibleSP_45, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isNavigationKeyEnabledSP(int key) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(key);
                    mRemote.transact(Stub.TRANSACTION_isNavigationKeyEnabledSP_46, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isPowerKeyEnabledSP() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isPowerKeyEnabledSP_47, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isStatusBarEnabledSP() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isStatusBarEnabledSP_48, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isStatusBarVisibleSP() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isStatusBarVisibleSP_49, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isSystemOTAEnableSP() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isSystemOTAEnableSP_50, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isVolumeKeyEnableSP() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isVolumeKeyEnableSP_51, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void rebootSP() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_rebootSP_52, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void removeRecentTasksSP(List<String> list) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStringList(list);
                    mRemote.transact(Stub.TRANSACTION_removeRecentTasksSP_53, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void resetNetworkSettingsSP() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_resetNetworkSettingsSP_54, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean set24HourSP(boolean enabled) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enabled ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_set24HourSP_55, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean setAirplaneModeSP(boolean enabled) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enabled ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setAirplaneModeSP_56, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setAppsWhitelist(Map whitelist) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeMap(whitelist);
                    mRemote.transact(Stub.TRANSACTION_setAppsWhitelist_57, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setBootAnimationSP(String path) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(path);
                    mRemote.transact(Stub.TRANSACTION_setBootAnimationSP_58, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setChargeLimitSP(boolean enable, int min, int max) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enable ? 1 : 0);
                    _data.writeInt(min);
                    _data.writeInt(max);
                    mRemote.transact(Stub.TRANSACTION_setChargeLimitSP_59, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setDateSP(String date) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(date);
                    mRemote.transact(Stub.TRANSACTION_setDateSP_60, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setLauncherSP(String packageName, String className, boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    _data.writeString(className);
                    _data.writeInt(enable ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setLauncherSP_61, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean setNTPServerParamSP(String param) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(param);
                    mRemote.transact(Stub.TRANSACTION_setNTPServerParamSP_62, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setScreenBrightnessSP(int level) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(level);
                    mRemote.transact(Stub.TRANSACTION_setScreenBrightnessSP_63, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setScreenOffTimeSP(int ms) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(ms);
                    mRemote.transact(Stub.TRANSACTION_setScreenOffTimeSP_64, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setScreenSaverActivateTypeSP(int type) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(type);
                    mRemote.transact(Stub.TRANSACTION_setScreenSaverActivateTypeSP_65, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setScreenSaverSP(String packageName, String className) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    _data.writeString(className);
                    mRemote.transact(Stub.TRANSACTION_setScreenSaverSP_66, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setScreenSaverTimeSP(int ms) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(ms);
                    mRemote.transact(Stub.TRANSACTION_setScreenSaverTimeSP_67, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setSettingsNeedPasswordSP(boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enable ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setSettingsNeedPasswordSP_68, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setSettingsPasswordSP(String password) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(password);
                    mRemote.transact(Stub.TRANSACTION_setSettingsPasswordSP_69, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setSystemLanguageSP(String language, String country, String variant) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(language);
                    _data.writeString(country);
                    _data.writeString(variant);
                    mRemote.transact(Stub.TRANSACTION_setSystemLanguageSP_70, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setTimeZoneSP(String timeZone) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(timeZone);
                    mRemote.transact(Stub.TRANSACTION_setTimeZoneSP_71, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int setUsbModeSP(int mode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mode);
                    mRemote.transact(Stub.TRANSACTION_setUsbModeSP_72, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void showNavigationBarSP(boolean show) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(show ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_showNavigationBarSP_73, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void showStatusBarSP(boolean show) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(show ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_showStatusBarSP_74, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void shutdownSP() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_shutdownSP_75, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean switchSimCardSP(int slot) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(slot);
                    mRemote.transact(Stub.TRANSACTION_switchSimCardSP_76, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int uninstallAppSP(String packageName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    mRemote.transact(Stub.TRANSACTION_uninstallAppSP_77, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int updateFirmwareSP(String path) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(path);
                    mRemote.transact(Stub.TRANSACTION_updateFirmwareSP_78, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean verifySignSP(int algorithm, String path) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(algorithm);
                    _data.writeString(path);
                    mRemote.transact(Stub.TRANSACTION_verifySignSP_79, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void writeCSNSP(String csn) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(csn);
                    mRemote.transact(Stub.TRANSACTION_writeCSNSP_80, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int writeCustomerResConfigSP(String path) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(path);
                    mRemote.transact(Stub.TRANSACTION_writeCustomerResConfigSP_81, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean clearScheduleRebootSP() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_clearScheduleRebootSP_82, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean setScheduleRebootSP(int week, int hour, int minute, int second) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(week);
                    _data.writeInt(hour);
                    _data.writeInt(minute);
                    _data.writeInt(second);
                    mRemote.transact(Stub.TRANSACTION_setScheduleRebootSP_83, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean enableWifiDHCPSP() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_enableWifiDHCPSP_84, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean setWifiStaticIpSP(String ip, String gateway, int mask, String dns1, String dns2, boolean autoDns) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(ip);
                    _data.writeString(gateway);
                    _data.writeInt(mask);
                    _data.writeString(dns1);
                    _data.writeString(dns2);
                    _data.writeInt(autoDns ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setWifiStaticIpSP_85, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean getWifiHotspotStatusSP() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getWifiHotspotStatusSP_86, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean turnOffWifiHotspotSP() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_turnOffWifiHotspotSP_87, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void factoryReset() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_factoryReset_88, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void prohibitUninstall(List<String> packages) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStringList(packages);
                    mRemote.transact(Stub.TRANSACTION_prohibitUninstall_89, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean setDoubleClickWakeUpSP(boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enable ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setDoubleClickWakeUpSP_90, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void resetStatusBarSP() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_resetStatusBarSP_91, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int setKeyboardLight(boolean enabled) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enabled ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setKeyboardLight_92, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setBatteryOptimizationExclude(String packageName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    mRemote.transact(Stub.TRANSACTION_setBatteryOptimizationExclude_93, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int setActionToButton(int keyCode, String action) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(keyCode);
                    _data.writeString(action);
                    mRemote.transact(Stub.TRANSACTION_setActionToButton_94, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getSimSerialNumber(int slotId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(slotId);
                    mRemote.transact(Stub.TRANSACTION_getSimSerialNumber_95, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public Map getAppNetworkStats(String packageName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Map _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    mRemote.transact(Stub.TRANSACTION_getAppNetworkStats_96, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readHashMap(getClass().getClassLoader());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setWakeupModeEnable(boolean enabled) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enabled ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setWakeupModeEnable_97, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean setLocationMode(int mode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mode);
                    mRemote.transact(Stub.TRANSACTION_setLocationMode_98, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int installCAAsSystem(String path) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(path);
                    mRemote.transact(Stub.TRANSACTION_installCAAsSystem_99, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int uninstallSystemCAbyPath(String path) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(path);
                    mRemote.transact(Stub.TRANSACTION_uninstallSystemCAbyPath_100, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int setKeyListener(ISysCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_setKeyListener_101, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void wakeupdevice(boolean wakeup) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(wakeup ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_wakeupdevice_102, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setScheduleOnOffSP(SchedulePowerOnOffBean bean) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (bean != null) { _data.writeInt(1); bean.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    mRemote.transact(Stub.TRANSACTION_setScheduleOnOffSP_103, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int doInstallCustRes(String path) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(path);
                    mRemote.transact(Stub.TRANSACTION_doInstallCustRes_104, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setApplicationNeedPasswordSP(String packageName, String className) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    _data.writeString(className);
                    mRemote.transact(Stub.TRANSACTION_setApplicationNeedPasswordSP_105, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setKioskMode(boolean enable, String packageName, String className) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enable ? 1 : 0);
                    _data.writeString(packageName);
                    _data.writeString(className);
                    mRemote.transact(Stub.TRANSACTION_setKioskMode_106, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getOSVersion() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getOSVersion_107, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setAppHide(boolean hide, List<String> packages) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(hide ? 1 : 0);
                    _data.writeStringList(packages);
                    mRemote.transact(Stub.TRANSACTION_setAppHide_108, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int setBeepVolume(int volume) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(volume);
                    mRemote.transact(Stub.TRANSACTION_setBeepVolume_109, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int controlBeepVolume(boolean enabled) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enabled ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_controlBeepVolume_110, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getSPBackKeyAsDel() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getSPBackKeyAsDel_111, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int setSPBackKeyAsDel(boolean enabled) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enabled ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setSPBackKeyAsDel_112, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int setSIMSwitchChecked(boolean enabled) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enabled ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setSIMSwitchChecked_113, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public float[] getAccelerometerValues() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                float[] _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getAccelerometerValues_114, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.createFloatArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean setDeviceOwner(String component) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(component);
                    mRemote.transact(Stub.TRANSACTION_setDeviceOwner_115, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean clearDeviceOwner(String packageName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    mRemote.transact(Stub.TRANSACTION_clearDeviceOwner_116, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int isKeyboardBeepEnable() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isKeyboardBeepEnable_117, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int enableKeyboardBeepSP(boolean enabled) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enabled ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_enableKeyboardBeepSP_118, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void clearAppCache(String packageName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    mRemote.transact(Stub.TRANSACTION_clearAppCache_119, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getSPXKeyAsBack() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getSPXKeyAsBack_120, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int setSPXKeyAsBack(boolean enabled) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enabled ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setSPXKeyAsBack_121, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getBatteryRestriction(String packageName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    mRemote.transact(Stub.TRANSACTION_getBatteryRestriction_122, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int setBatteryRestriction(String packageName, boolean allowed) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    _data.writeInt(allowed ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setBatteryRestriction_123, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getSPXKeyValid() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getSPXKeyValid_124, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int setSPXKeyValid(int value) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(value);
                    mRemote.transact(Stub.TRANSACTION_setSPXKeyValid_125, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }
}
