package br.com.calmeza.sys;

import android.os.IBinder;

import br.com.calmeza.ped.enums.EBeepVolume;
import br.com.calmeza.sys.enums.EBeepModeSP;
import br.com.calmeza.sys.enums.ELocationModeSP;
import br.com.calmeza.sys.enums.ENavigationKeySP;
import br.com.calmeza.sys.enums.EPosMenuSP;
import br.com.calmeza.sys.enums.ERepeat;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * SYS service interface
 */
public interface SPISys {

    /**
     * Turn off the device
     */
    void shutdownSP();

    /**
     * Turn on the device again
     */
    void rebootSP();

    /**
     * Check if some package have some specific permission
     *
     * @param pkgName    set the package name
     * @param permission set the permission
     * @return {@code true} if the package has the permission
     */
    boolean checkPermissionSP(String pkgName, String permission);

    /**
     * Install a pkg application
     *
     * @param pkgName path to the package
     * @return the result code
     * @see br.com.calmeza.sys.enums.ESysReturnsSP
     */
    int installAppSP(String pkgName) throws SPSysException;

    /**
     * @param pkgName Package name of the application to uninstall
     * @return the result code
     * @see br.com.calmeza.sys.enums.ESysReturnsSP
     */
    public int uninstallAppSP(String pkgName) throws SPSysException;

    /**
     * Install a certificate
     *
     * @param cert path of the certificate to be installed
     * @return {@code true} when the certificate was successfully installed, or
     * {@code false} otherwise
     */
    public boolean installCA(final String cert) throws SPSysException;

    /**
     * @param certName certificate name
     * @return {@code true} when the certificate was successfully uninstalled, or
     * {@code false} otherwise
     */
    public boolean uninstallCA(final String certName) throws SPSysException;

    /**
     * @param pkgs installed list of applications
     * @param hash byte array containing the hash
     * @param call callback containing the encryption call
     */
    public void setAppsWhitelistSP(final byte[] pkgs, final byte[] hash, ASCallerSP call) throws SPSysException;

    /**
     * @param hashedKey byte array hash
     * @param call    callback containing the encryption call
     */
    public List<String> getAppsWhitelistSP(byte[] hashedKey, ASCallerSP call) throws SPSysException;

    /**
     * Set the resources package information
     *
     * @param filePath resource package information
     * @return the result code
     * @see br.com.calmeza.sys.enums.ESysReturnsSP
     */
    public int updateCustomerResource(final String filePath) throws SPSysException;

    /**
     * @return the OS version
     */
    int getOSVersion() throws SPSysException;

    /**
     * @return string date
     */
    String getDateSP() throws SPSysException;

    /**
     * Set the date
     *
     * @param date term date
     */
    void setDateSP(String date) throws SPSysException;

    /**
     * Get system language
     *
     * @see java.util.Locale#getLanguage()
     * @see br.com.calmeza.sys.enums.ESysReturnsSP
     */
    String getSystemLanguageSP() throws SPSysException;

    /**
     * Set the system language
     *
     * @param lang is locale language according to Locale package
     * @see java.util.Locale
     * @see br.com.calmeza.sys.enums.ESysReturnsSP
     */
    void setSystemLanguageSP(Locale lang) throws SPSysException;

    /**
     * Get the random number
     *
     * @param usLength number of random bytes
     * @return the random bytes
     * @see br.com.calmeza.sys.enums.ESysReturnsSP
     */
    byte[] getRandomSP(int usLength) throws SPSysException;

    /**
     * Enable or disable an application
     *
     * @param pkgName package name
     * @param enable  true or false, to enable or disable the application
     * @see br.com.calmeza.sys.enums.ESysReturnsSP
     */
    void enableApplicationSP(String pkgName, boolean enable) throws SPSysException;

    /**
     * Change the device base mode: PED or USB
     *
     * @param usMode mode to set the device; PED mode or USB mode
     * @see br.com.calmeza.sys.enums.ESysReturnsSP
     */
    void setUsbModeSP(int usMode) throws SPSysException;

    /**
     * Get the mode (USB or PED)
     *
     * @return the usb mode or the ped mode
     * @see br.com.calmeza.sys.enums.ESysReturnsSP
     */
    int getUsbModeSP() throws SPSysException;

    /**
     * Verify the signature for a file
     *
     * @param usType the signature type
     * @param signf  signature
     * @return {@code true} if the signature is valid
     * @see br.com.calmeza.sys.enums.ESysReturnsSP
     */
    boolean verifySignSP(int usType, String signf) throws SPSysException;

    /**
     * @param logo path of the boot logo
     */
    void setBootLogoSP(String logo) throws SPSysException;

    /**
     * @param type the activation type
     */
    void setScreenSaverActivateTypeSP(int type) throws SPSysException;

    /**
     * @param drawablePath - drawablePath
     */
    void setBootAnimationSP(String drawablePath) throws SPSysException;

    /**
     * @param action the shortcut action
     */
    void setShortcutActionSP(String action) throws SPSysException;

    /**
     * @param pkgName sets the package name
     * @param className sets the class name
     * @param iniMode starts the launcher mode through a boolean,
     *                true being 'true' to start the mode
     *                and false to not start the mode
     */
    void setLauncherSP(String pkgName, String className, boolean iniMode) throws SPSysException;

    /**
     * @param pkgName application package names
     */
    void removeRecentTasksSP(List<String> pkgName) throws SPSysException;

    /**
     * @param beep the beep to play
     */
    void beepSP(String beep) throws SPSysException;

    /**
     * @param beepMode the beep mode
     * @param iVol     integer volume
     * @return true false
     */
    boolean beepSP(EBeepModeSP beepMode, int iVol) throws SPSysException;

    /**
     * @param iBeepType the beep mode
     * @param iVol      the volume
     * @param iPause    a break in the beep
     * @param iLoop     the beep loop
     * @return true false
     */
    boolean beepSP(EBeepModeSP iBeepType, int iVol, int iPause, int iLoop) throws SPSysException;

    /**
     * @param packageName set package name
     * @param startTime   set start time
     * @param endTime     set end time
     * @return true false
     */
    boolean getAppLogsSP(String packageName, String startTime, String endTime) throws SPSysException;

    /**
     * @param ledno  LED number
     * @param status the LED status
     */
    void ledControlSP(final int ledno, final int status) throws SPSysException;

    /**
     * This method sets the brightness of a light
     *
     * @param ledno      LED number
     * @param brightness class light brightness
     */
    void lightControlSP(final byte ledno, final byte brightness) throws SPSysException;

    /**
     * @param whiteList a map of menu items with true or false value
     */
    void disablePosMenuSP(final Map<EPosMenuSP, Boolean> whiteList) throws SPSysException;

    /**
     * Get the status of FOTA upgrade features
     *
     * @return true or false
     */
    boolean isSystemOTAEnableSP() throws SPSysException;

    /**
     * Get the technical information
     *
     * @return the information in byte array
     */
    byte[] getTermInfoExtSP() throws SPSysException;

    /**
     * @return SPStateLamp instance
     */
    SPIStateLamp getStateLampSP() throws SPSysException;

    /**
     * Set the scan result mode
     *
     * @param show the mode
     */
    void setScanResultModeSP(final int show) throws SPSysException;

    /**
     * @return the information base
     */
    SPBaseInfo getBaseInfoSP() throws SPSysException;

    /**
     * Invoke the setttings password screen
     *
     * @param caller the call returning the right password
     */
    @Deprecated
    void setSettingsPasswordSP(byte[] pwd, String defPass, ASCallerSP caller) throws SPSysException;

    /**
     * Enable or disable the use of a password to enter settings
     *
     * @param enable true or false
     */
    @Deprecated
    void setSettingsNeedPasswordSP(boolean enable) throws SPSysException;

    /**
     * @param pwd    the password
     * @param enable true or false value for enable again the password
     * @param caller the call to the password
     */
    @Deprecated
    void setSettingNeedPasswordSP(final byte[] pwd, final boolean enable, final ASCallerSP caller) throws SPSysException;

    /**
     * @param pkgName set the package name
     * @param pwd     set a new password
     */
    void setApplicationNeedPasswordSP(String pkgName, String pwd) throws SPSysException;

    /**
     * @param enable true or false, enable or disable shutdown confirmation
     */
    void enableShutdownConfirmSP(boolean enable) throws SPSysException;

    /**
     * Enable or disable ADB and MTP
     *
     * @param mode true or false
     */
    boolean enableADBandMTPSP(boolean mode) throws SPSysException;

    /**
     * Change the mode wired USB connection
     *
     * @param mode true or false
     */
    void enableBaseUsbSP(boolean mode) throws SPSysException;

    /**
     * Change the setting
     *
     * @param idx        index id
     * @param enable     enable
     * @param startHour  start hour
     * @param startMin   start minute
     * @param repeatMode repeat mode
     * @param whichDays  the days of week
     */
    void setSchedulePowerOnOff(int idx, boolean enable, int startHour, int startMin, ERepeat repeatMode, int[] whichDays) throws SPSysException;

    /**
     * Enable or disable the wakeup mode
     *
     * @param mode true or false
     */
    boolean setWakeupModeSP(boolean mode);

    /**
     * Enable or disable the status bar
     *
     * @param mode true or false
     */
    void enableStatusBarSP(boolean mode) throws SPSysException;

    /**
     * Enable or disable the navigation bar
     *
     * @param mode true or false
     */
    void enableNavigationBarSP(boolean mode) throws SPSysException;

    /**
     * @param mode enable or disable the power key
     */
    void enablePowerKeySP(boolean mode) throws SPSysException;

    /**
     * Enable or disable the ethernet tethering
     */
    void enableEthernetTetherSP(boolean mode) throws SPSysException;

    /**
     * @return return true or false
     */
    boolean isVolumeKeyEnableSP() throws SPSysException;

    /**
     * Enable or disable the volume keys
     *
     * @param mode true or false
     */
    void enableVolumeKeySP(boolean mode) throws SPSysException;

    /**
     * Enable or disable the short press of the power key
     *
     * @param mode true or false
     */
    void enableShortPressPowerKeySP(final boolean mode) throws SPSysException;

    /**
     * Enable or disable the prohibition of application uninstalling
     *
     * @param pkgName application name package
     * @param mode    true or false
     */
    void setProhibitUninstallSP(String pkgName, boolean mode) throws SPSysException;

    /**
     * @return a list of applications
     */
    List<String> getProhibitUninstallAppsSP();


    /**
     * Open a desired screen saver.
     *
     * @param comment configurator package source
     * @param design  screensaver package source configurator
     */
    void setScreenSaverSP(String comment, String design) throws SPSysException;

    /**
     * Sets the time out of the screen back light
     *
     * @param mode screen off time
     */
    void setScreenOffTimeSP(final int mode) throws SPSysException;

    /**
     * Gets the screen off time
     *
     * @return the screen time off
     */
    int getScreenOffTimeSP() throws SPSysException;

    /**
     * Get the current screen saver
     *
     * @return the current screen saver
     */
    String getScreenSaverSP() throws SPSysException;

    /**
     * Set the screen saver time out
     *
     * @param mode screen saver time off
     */
    void setScreenSaverTimeSP(int mode) throws SPSysException;

    /**
     * Enables or disables screen shot
     */
    void enableScreenshotSP(final boolean mode) throws SPSysException;

    /**
     * @param mode Enable or disable screen brightness automatically
     */
    void setAutomaticScreenBrightnessSP(boolean mode) throws SPSysException;

    /**
     * @param level set the screen brightness
     */
    void setScreenBrightnessSP(final int level) throws SPSysException;

    /**
     * @param mode the desired beep volume
     */
    public int setBeepVolume(final EBeepVolume mode) throws SPSysException;

    /**
     * @return indicates whether the status bar is visible
     */
    public boolean isStatusBarVisibleSP() throws SPSysException;

    /**
     * Enable or disable automatic time
     */
    public void enableAutoTimeSP(final boolean flag) throws SPSysException;

    /**
     * Check if time automatic is enable
     *
     * @return true if enable, false otherwise
     */
    boolean isAutoTimeSP() throws SPSysException;

    /**
     * Enable or disable automatic time zone
     */
    public void enableAutoTimeZoneSP(final boolean flag) throws SPSysException;

    /**
     * Check if time zone is automatic controlled
     *
     * @return true if enable, false otherwise
     */
    boolean isAutoTimeZoneSP() throws SPSysException;

    /**
     * Updates the firmware from a file
     *
     * @param file - path of the update file
     */
    int updateFirmwareSP(String file) throws SPSysException;

    /**
     * Enables or disables USB security permission dialog
     */
    void enableUsbPermissionDialogSP(final boolean mode) throws SPSysException;

    /**
     * Get the configured location mode
     *
     * @return the location mode
     */
    public int getLocationModeSP() throws SPSysException;

    /**
     * Sends the chosen mode. The mode is an ELocationModeSP constant, and its numeric value comes
     * from getMode(), from 1 to 3.
     */
    public boolean setLocationModeSP(ELocationModeSP eLocMode) throws SPSysException;

    /**
     * Turns location on or off. The result reports whether the change was applied.
     */
    public boolean enableLocationSP(boolean flag) throws SPSysException;


    /**
     * Turns key events on or off. The result reports whether the change was applied.
     */
    public boolean enableKeyEventSP(boolean flag) throws SPSysException;


    /**
     * Turns the status bar view
     *
     * @param bShow - true show the status bar false hides the status bar
     */
    void showStatusBarSP(final boolean bShow) throws SPSysException;

    /**
     * Resets the status bar
     */
    void resetStatusBarSP() throws SPSysException;

    /**
     * Reports whether the navigation bar is enabled. This may differ from
     * isNavigationBarVisibleSP, which reports whether the bar is visible.
     */
    public boolean isNavigationBarEnabledSP() throws SPSysException;

    /**
     * Reports whether the status bar is enabled, as opposed to visible; isStatusBarVisibleSP
     * reports visibility.
     */
    public boolean isStatusBarEnabledSP() throws SPSysException;

    /**
     * Reports whether the navigation bar is shown on screen right now.
     */
    public boolean isNavigationBarVisibleSP() throws SPSysException;

    /**
     * Reports the state last set through enablePowerKeySP.
     */
    public boolean isPowerKeyEnabledSP() throws SPSysException;

    /**
     * Reports whether the device is on its base. setUsbModeSP and enableBaseUsbSP also deal with
     * the base.
     */
    public boolean isOnBaseSP() throws SPSysException;

    /**
     * Shows the navigation bar on the screen
     *
     * @param bShow - true to show navigation bar and false to hide
     */
    void showNavigationBarSP(final boolean bShow) throws SPSysException;

    /**
     * Set the time zone
     *
     * @param timeZone - time zone which the equipment will be located
     */
    void setTimeZoneSP(String timeZone) throws SPSysException;

    /**
     * @param flag - true to use the 24 hour format
     */
    boolean set24HourSP(boolean flag) throws SPSysException;

    /**
     * Enables DHCP for the Wifi
     *
     * @see br.com.calmeza.sys.enums.ESysReturnsSP
     */
    boolean enableWifiDHCPSP() throws SPSysException;

    /**
     * Switch the SIM card
     *
     * @see br.com.calmeza.sys.enums.ESysReturnsSP
     */
    boolean switchSimCardSP(int psb) throws SPSysException;

    /**
     * Resets network configuration
     */
    void resetNetworkSettingsSP() throws SPSysException;

    /**
     * Starts NtpServer configuration on the terminal
     *
     * @param ntpServerParam - set NTPServerParams with your server configuration
     */
    boolean setNTPServerParamSP(SPNtpServerParam ntpServerParam) throws SPSysException;

    /**
     * Returns NtpServer configuration for the terminal
     *
     * @see SPNtpServerParam
     */
    SPNtpServerParam getNTPServerParamSP() throws SPSysException;

    /**
     * @return the device interface version
     */
    String getDevInterfaceVerSP() throws SPSysException;

    /**
     * @param serviceName the service name
     * @param service the service binder
     */
    void addServiceSP(String serviceName, IBinder service) throws SPSysException;

    /**
     * Turn on the Wifi hotspot
     */
    boolean turnOnWifiHotspotSP(String szSsid, String szPassword, int security) throws SPSysException;

    /**
     * Turn off the Wifi hotspot
     */
    boolean turnOffWifiHotspotSP() throws SPSysException;

    /**
     * @see br.com.calmeza.sys.enums.ESysReturnsSP
     */
    boolean getWifiHotspotStatusSP() throws SPSysException;

    /**
     * Starts the WIFI configuration on the terminal
     *
     * @param lip IP address
     * @param gw default gateway
     * @param iMask bit mask
     * @param dns1 DNS1 address
     * @param dns2 DNS2 address
     * @param isAutoWifi auto Wifi
     * @see br.com.calmeza.sys.enums.ESysReturnsSP
     */
    boolean setWifiStaticIpSP(String lip, String gw, int iMask, String dns1, String dns2, boolean isAutoWifi) throws SPSysException;

    /**
     * Sets the battery optimization
     * @param flag - enables or disables the feature
     */
    boolean setBatteryOptimizationSP(boolean flag);

    /**
     * Sets the charge limit
     *
     * @param flag - enables or disables the feature
     */
    void setChargeLimitSP(boolean flag) throws SPSysException;

    /**
     * Sets a permission dynamically
     */
    void setPermissionDynamic(String pkgName) throws SPSysException;

    /**
     * Get the PED mode
     */
    int getPedModeSP() throws SPSysException;

    /**
     * Turns the screen saver on or off. setScreenSaverSP chooses which screen saver is used.
     */
    void enableScreenSaverSP(boolean flag) throws SPSysException;

    /**
     * Schedule a reboot
     */
    boolean setScheduleRebootSP(int iCtrl, int iTickTime, int iTickHour, int iPowerFlag) throws SPSysException;

    /**
     * Clears the scheduled reboot
     */
    boolean clearScheduleRebootSP() throws SPSysException;

    /**
     * @param eKeyVal  the navigation key
     * @param isEnable Enable or disable the key
     */
    void enableNavigationKeySP(ENavigationKeySP eKeyVal, boolean isEnable) throws SPSysException;

    /**
     * @param ePcb the navigation key to check
     */
    boolean isNavigationKeyEnabledSP(ENavigationKeySP ePcb) throws SPSysException;
}
