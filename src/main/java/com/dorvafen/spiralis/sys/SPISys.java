package com.dorvafen.spiralis.sys;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.dorvafen.spiralis.sys.enums.EBeepModeSP;
import com.dorvafen.spiralis.sys.enums.ELocationModeSP;
import com.dorvafen.spiralis.sys.enums.ENavigationKeySP;
import com.dorvafen.spiralis.sys.enums.EPosMenuSP;
import com.dorvafen.spiralis.sys.enums.ETermInfoKeySP;
import com.dorvafen.spiralis.sys.enums.ETouchModeSP;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Device system-control contract; most calls report device-side failures by throwing
 * SPSysException with an error number rather than returning a code.
 */
public interface SPISys {

	// 获取设备接口版本号
	String getDevInterfaceVerSP() throws SPSysException;
	

	/**
	 * 获取随机数
	 * @param length
	 * @return
	 * @throws SPSysException
	 */
	byte[] getRandomSP(int length) throws SPSysException;

	/**
	 * 获取SP一体机终端信息
	 * @return BASE INFO
	 */
	SPBaseInfo getBaseInfoSP();

	/**
	 * 获取产品型号
	 * @return 产品型号
	 */
	String getPNSP() throws SPSysException;;

	/**
	 * 读取厂商系统安全区tusn
	 * @return
	 */
	String readTUSNSP() throws SPSysException;

	/**
	 * 获取SP终端信息
	 * @return 信息类型与对应信息
	 */
	Map<ETermInfoKeySP, String> getTermInfoSP() throws SPSysException;;

    /**
     * 获取sp扩展一体机信息
     * @return
     * @throws SPSysException
     */
    byte[] getTermInfoExtSP() throws SPSysException;;

	/**
	 * 写入指定介质的CSN序列号
	 * @param csn 介质csn
	 * @throws SPSysException
	 */
	void writeCSNSP(String csn) throws SPSysException;

	// *************************SP接口***********************************************
	
    /**
     * 发送更新指令
     * @param filePath
     * @return
     * @throws SPSysException
     */
    public int updateFirmwareSP(String filePath) throws SPSysException;

    /**
     * 设置应用的密码
     * @param pkgName 应用包名
     * @param appPw SP应用密码/客户应用密码
     * @return
     * @throws SPSysException
     */
    public int setApplicationNeedPasswordSP(String pkgName, String appPw) throws SPSysException;

    /**
     *
     * @param isAdmin SP应用/客户应用
     * @throws SPSysException
     */
    public void setSettingsNeedPasswordSP(boolean isAdmin) throws SPSysException;

    /**
     * 设置SP 密码
     * @param signData		签名数据
     * @param password		密码
     * @param signer		签名对象
     * @throws SPSysException
     */
    public void setSettingsPasswordSP(byte[] signData, String password, ASCallerSP signer) throws SPSysException;

    /**
     * Sp应用设置应用加密开关
     * @param signData		签名数据
     * @param enable		开关
     * @param signer		签名对象
     * @throws SPSysException
     */
    public void setSettingNeedPasswordSP(byte[] signData, boolean enable, ASCallerSP signer) throws SPSysException;

    /**
     * 设置SP应用白名单
     * @param signData		签名
     * @param appInfo		应用白名单
     * @param signer		签名对象
     * @throws SPSysException
     */
    public void setAppsWhitelistSP(byte[] signData, byte[] appInfo, ASCallerSP signer) throws SPSysException;

    /**
     * 获取指定应用
     * @param signData		签名
     * @param signer		签名对象
     * @return				应用列表
     * @throws SPSysException
     */
    public List<String> getAppsWhitelistSP(byte[] signData, ASCallerSP signer) throws SPSysException;

	/**
	 * 设置定时重启
	 *
	 * @param dataBitType
	 * @param startHour
	 * @param startMin
	 * @param setCount
	 * @return
	 * @throws SPSysException
	 */
	public boolean setScheduleRebootSP(int dataBitType,int startHour,int startMin,int setCount) throws SPSysException;

	/**
	 * Counterpart of setScheduleRebootSP; the boolean result reports whether the clear took
	 * effect.
	 */
	public boolean clearScheduleRebootSP() throws SPSysException;

	/**
	 * 禁用Hyb UI指定项
	 *
	 * @param mask
	 */
    public void disablePosMenuSP(Map<EPosMenuSP, Boolean> mask) throws SPSysException;

    /**
     * 注册服务
     * @param name
     * @param service
     */
	public void addServiceSP(String name, IBinder service) throws SPSysException;

	/**
	 * 获取CPU 温度
	 *
	 * @return
	 */
	public String getCPUTemperatureSP();

	/**
	 * 获取CPU使用率
	 *
	 * @return
	 */
	public String getCPUUsageSP();

	/**
	 * 蜂鸣
	 */
	public void beepSP(String param) throws SPSysException;

	/**
	 * Overloads of beepSP: the string form takes a raw parameter, these take a mode with timing
	 * values.
	 */
	public boolean beepSP(EBeepModeSP mode, int duration) throws SPSysException;

	/**
	 * Repeating form: interval and count control how often the beep is repeated.
	 */
	public boolean beepSP(EBeepModeSP mode, int duration, int interval, int count) throws SPSysException;


    /**
     * 关闭负责监听系统按键的线程的服务
     */
    public boolean disableKeyEventSP() throws SPSysException;

    /**
     * 开启负责监听系统按键的线程的服务
     */
    public boolean enableKeyEventSP() throws SPSysException;

    /**
     * 启用或禁用电源键
     */
    public void enablePowerKeySP(boolean enable) throws SPSysException;

    /**
     * 电源键是否可用
     */
    public boolean isPowerKeyEnabledSP() throws SPSysException;

    /**
     * 启用或禁用系统的音量键
     */
    public void enableVolumeKeySP(boolean enable) throws SPSysException;

    /**
     * 音量键是否可用
     */
    public boolean isVolumeKeyEnableSP() throws SPSysException;

    /**
     * 获取状态栏使能
     */
    public boolean isStatusBarEnabledSP() throws SPSysException;

    /**
     * Show or hide status bar.
     */
    public void showStatusBarSP(boolean show) throws SPSysException;

    /**
     * Enable or disable status bar;
     */
    public void enableStatusBarSP(boolean enable) throws SPSysException;

    /**
     * 获取底部navigation bar是否使能
     */
    public boolean isNavigationBarEnabledSP() throws SPSysException;

    /**
     * Show or hide navigation bar.
     */
    public void showNavigationBarSP(boolean show) throws SPSysException;

    /**
     * Enable or disable navigation bar;
     */
    public void enableNavigationBarSP(boolean enable) throws SPSysException;

    /**
     * 获取底部navigation bar是否显示
     */
    public boolean isNavigationBarVisibleSP() throws SPSysException;

	/**
	 * 去激活或激活屏幕保护
	 *
	 * @param setActive 激活类型
	 */
	public void setScreenSaverActivateTypeSP(int setActive) throws SPSysException;

	/**
	 * 设置屏幕保护时间
	 *
	 * @param time
	 */
	public void setScreenSaverTimeSP(int time) throws SPSysException;

	/**
	 * 设置屏幕保护
	 */
	public void setScreenSaverSP(String packageName, String className) throws SPSysException;

	/**
	 * 获得屏幕保护
	 * @throws SPSysException
	 */
	String getScreenSaverSP() throws SPSysException;

	/**
     * 获取状态栏是否显示
     */
    public boolean isStatusBarVisibleSP() throws SPSysException;

    /**
     * 设置自动屏幕亮度
     */
    public void setAutomaticScreenBrightnessSP(boolean automaticBright) throws SPSysException;

    /**
     * debug and release Enable
     */
    public boolean isDebugSP() throws SPSysException;

	/**
	 * 设置时区
	 * @param timeZone
	 * @throws SPSysException
	 */
	public void setTimeZoneSP(String timeZone)  throws SPSysException;

	/**
	 * sp拓展接口
	 * 设置指定日历时间
	 *
	 * @param bz
	 * @param millis
	 * @param result
	 */
	public void setTimePower(int bz, long millis, boolean isShutDown,boolean result[]) throws SPSysException, RemoteException;

	/**
	 * 设置日期时间
	 * @param dateTime
	 */
	public void setDateSP(String dateTime)  throws SPSysException;

	/**
	 * 获取终端日期
	 * @return
	 */
	public String getDateSP()  throws SPSysException;

	/**
	 * The isAutoTime* queries pair with the enableAutoTime* setters below.
	 */
	public boolean isAutoTimeZoneSP()   throws SPSysException;

	public boolean isAutoTimeSP()   throws SPSysException;


	public void enableAutoTimeZoneSP(boolean enable)  throws SPSysException;

	public void enableAutoTimeSP(boolean enable)  throws SPSysException;

	public void enableAuthDownloadSP(boolean enable)  throws SPSysException;

	public void enableUsbPermissionDialogSP(boolean enable)  throws SPSysException;

	public void enableScreenSaverSP(boolean enable)  throws SPSysException;

	/**
	 * Unlike most enable* calls here, this one returns whether the change was applied.
	 */
	public boolean enableADBandMTPSP(boolean enable)  throws SPSysException;

	public void resetStatusBarSP()  throws SPSysException;

	public void enableNavigationKeySP(ENavigationKeySP enavigationkey, boolean enable)  throws SPSysException;

	public boolean isNavigationKeyEnabledSP(ENavigationKeySP enavigationkey)  throws SPSysException;

	// 是否启用关机确认
	public void enableShutdownConfirmSP(boolean enable)  throws SPSysException;

	/**
	 * Calls from here on take no signed data, unlike the password and whitelist calls above, which
	 * take a signature plus an ASCallerSP signer.
	 */
	public void resetNetworkSettingsSP()  throws SPSysException;

	public void enableBaseUsbSP(boolean enable)  throws SPSysException;

	public boolean isOnBaseSP()  throws SPSysException;

	public void enableEthernetTetherSP(boolean enable)  throws SPSysException;

	public void enableShortPressPowerKeySP(boolean enable)  throws SPSysException;

	public void removeRecentTasksSP(List<String> packageName)  throws SPSysException;

	/**
	 * Kiosk-mode password and the kiosk switch are set separately, each by package name.
	 */
	public void setKioskModePassWord(String packageName, String passWord)  throws SPSysException;

	public void setKioskMode(boolean enable, String packageName)  throws SPSysException;

	public void setShortcutActionSP(String shortcutAction)  throws SPSysException;

	public void switchTouchModeSP(ETouchModeSP touchMode)  throws SPSysException;

	/**
	 * Returns an int mode for the PIN pad; the meaning of the values is set by the device.
	 */
	public int getPedModeSP()  throws SPSysException;


	/**
	 * 灯光控制
	 */
	void lightControlSP(byte light, byte order)  throws SPSysException;

	/**
	 * Takes a Locale, while getSystemLanguageSP reports the language as a String.
	 */
	public void setSystemLanguageSP(Locale locale)  throws SPSysException;

	public String getSystemLanguageSP()  throws SPSysException;

	/**
	 * Screen brightness and screen-off interval are plain ints; their units and range are set by
	 * the device.
	 */
	public void setScreenBrightnessSP(int brightness)  throws SPSysException;

	public void setScreenOffTimeSP(int interval)  throws SPSysException;

	public int getScreenOffTimeSP()  throws SPSysException;

	public boolean setAirplaneModeSP(boolean enable)  throws SPSysException;

	public void setBootAnimationSP(String path)  throws SPSysException;

	public void setBootLogoSP(String path)  throws SPSysException;

	/**
	 * 设置是否使用24小时制
	 * @param enable
	 * @return
	 * @throws SPSysException
	 */
	public boolean set24HourSP(boolean enable)  throws SPSysException;

	/**
	 * 设置充电限制
	 * @param enable
	 * @throws SPSysException
	 */
	void setChargeLimitSP(boolean enable)  throws SPSysException;


	/**
	 * rebootSP and shutdownSP declare no SPSysException, so callers get no checked failure signal
	 * from them.
	 */
	public void rebootSP();

    public void shutdownSP();

	/**
	 * LED number and status values are passed through as ints.
	 */
	public void ledControlSP(int num, int status)  throws SPSysException;

	/**
	 * 设置WLAN静态地址
	 * @param interfaceName
	 * @param ipaddr
	 * @param mask
	 * @param gateway
	 * @param dns1
	 */
	public boolean setWifiStaticIpSP(String interfaceName, String ipaddr, int mask, String gateway, String dns1, boolean force)  throws SPSysException;

	/**
	 * 设置WLAN为DHCP
	 */
	public boolean enableWifiDHCPSP()  throws SPSysException;


    /**
     * 启动wifi热点
     */
    public boolean turnOnWifiHotspotSP(String ssid, String password, int saveSsidPassword)  throws SPSysException;

    /**
     * 关闭wifi热点
     */
    public boolean turnOffWifiHotspotSP()  throws SPSysException;

    /**
     * WiFi Hotspot status
     */
    public boolean getWifiHotspotStatusSP()  throws SPSysException;


    /**
     * set USB mode(compatible for SP function).
	 */
	void setUsbModeSP(int mode)  throws SPSysException;
	
	/**
	 * Reads back the mode written by setUsbModeSP.
	 */
	public int getUsbModeSP()  throws SPSysException;

	/**
	 * Get the SP frontend version information
	 */
	public String getInterceptorVersionSP()  throws SPSysException;

	/**
     * 写入三方系统默认配置文件
     */
    public void writeCustomerResConfigSP(String args)  throws SPSysException;

    /**
     * 获取三方系统定制化配置版本
     */
    public String getCustomerResVerSP()  throws SPSysException;

    /**
     * 安装三方系统定制资源
     */
    public void updateCustomerResource(String path)  throws SPSysException;

    /**
     * 设置扫码结果模式
     */
    public void setScanResultModeSP(int mode)  throws SPSysException;

	/**
	 * 设置SP应用系统补丁总开关
	 * @param enable
	 * @return
	 */
	public void enableSystemOTASP(boolean enable)  throws SPSysException;

	/**
	 * 获取SP应用系统补丁开关
	 * @return
	 */
	public boolean isSystemOTAEnableSP()  throws SPSysException;


	/**
	 * 检查SP权限
	 */
	public boolean checkPermissionSP(String userId ,String nsTable)  throws SPSysException;

	/**
	 * 静默安装
	 * @param path
	 * @return
	 */
	public int installAppSP(String path)  throws SPSysException;

	/**
	 * 静默卸载
	 * @param name
	 * @return
	 */
	public int uninstallAppSP(String name) throws SPSysException;

	/**
	 * 开启或关闭应用
	 * @param cmpName
	 * @param enable
	 */
	public void enableApplicationSP(String cmpName,boolean enable)  throws SPSysException;

	/**
	 * 设置是否禁止卸载应用
	 * @param name
	 */
	int setProhibitUninstallSP(String name, boolean secureSP) throws SPSysException, RemoteException;

	// SIM卡槽切换
	public boolean switchSimCardSP(int holder)  throws SPSysException;

	//将证书提升为系统证书，传内容或者路径
	public boolean installCA(String path)  throws SPSysException;

	//将证书提升为系统证书，传内容或者路径
	public boolean uninstallCA(String path)  throws SPSysException;

	/**
	 * Needs a Context plus a secure code and namespace before the print service is switched.
	 */
	public boolean switchPrintServiceSP(Context mContext, String k16SecureCode, String namespace, boolean enable)  throws SPSysException;

	/**
	 * Takes the location mode as an ELocationModeSP enum value.
	 */
	public boolean setLocationModeSP(ELocationModeSP elocationModeSP)  throws SPSysException;

	/**
	 * Turns location on or off as a whole, separately from setLocationModeSP.
	 */
	public boolean enableLocationSP(boolean enable)  throws SPSysException;

	/**
	 * Copies logs from logPath into targetPath under fileName; the boolean reports success.
	 */
	public boolean getAppLogsSP(String logPath,String targetPath,String fileName)  throws SPSysException;

	/**
	 * Takes an SPNtpServerParam holding the server and timeout; getNTPServerParamSP reads it back.
	 */
	public boolean setNTPServerParamSP(SPNtpServerParam para) throws SPSysException;

	public SPNtpServerParam getNTPServerParamSP()  throws SPSysException;
	
	/**
	 * isTV selects the launcher variant; the password guards the launcher package.
	 */
	public void setLauncherSP(String packageName,String passWord, boolean isTV)  throws SPSysException;

    /**
     * csnType chooses which CSN the Base64 server data is checked against.
     */
    boolean verifySignSP(int csnType,String servBase64)  throws SPSysException;
}
