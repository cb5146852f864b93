package br.com.brariren.sys;

import android.content.Context;
import android.os.IBinder;

import br.com.brariren.sys.enums.EAppHide;
import br.com.brariren.sys.enums.EBeepMode;
import br.com.brariren.sys.enums.EBeepVolume;
import br.com.brariren.sys.enums.ECustResReturns;
import br.com.brariren.sys.enums.ELocationMode;
import br.com.brariren.sys.enums.ENavigationKey;
import br.com.brariren.sys.enums.EPosMenu;
import br.com.brariren.sys.enums.ERepeat;
import br.com.brariren.sys.enums.ETermInfoKey;
import br.com.brariren.sys.enums.ETouchMode;
import br.com.brariren.sys.impl.Sys;

import com.selravel.transireservice.ISysCallback;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Terminal system control API. Every method declares SysException, and failures surface through it
 * rather than through null or a sentinel return.
 */
public interface ISys {

    /**
     * 添加新的服务
     *
     * @param name    服务名称
     * @param service 绑定的binder对象
     * @throws SysException
     */
    void addService(String name, IBinder service) throws SysException;

    /**
     * 固件升级
     *
     * @param fileName 升级文件的名称
     * @return 升级结果
     * @throws SysException
     */
    int updateFirmware(String fileName) throws SysException;

    /**
     * 接口版本信息
     *
     * @return 服务，接口版本信息说明
     * @throws SysException
     */
    String getDevInterfaceVer() throws SysException;

    /**
     * 获取拦截器版本
     *
     * @return 版本信息
     * @throws SysException
     */
    String getInterceptorVersion() throws SysException;

    /**
     * 重启POS机
     *
     * @throws SysException
     */
    void reboot() throws SysException;

    /**
     * POS关机
     *
     * @throws SysException
     */
    void shutdown() throws SysException;

    /**
     * 恢复出厂设置
     *
     * @throws SysException
     */
    void factoryReset() throws SysException;

    /**
     * 读取TUSN号
     *
     * @return TUSN号
     * @throws SysException
     */
    String readTUSN() throws SysException;

    /**
     * 写入CSN号
     *
     * @param csn 要写入的SN号
     * @throws SysException
     */
    void writeCSN(String csn) throws SysException;

    /**
     * 写入CFG文件
     *
     * @param path 路径
     * @throws SysException
     */
    void writeCustomerResConfig(String path) throws SysException;

    /**
     * 获取自定义资源配置信息ID
     *
     * @return ID
     * @throws SysException
     */
    String getCustomerResName() throws SysException;

    /**
     * 获取自定义资源版本号
     *
     * @return 版本号
     * @throws SysException
     */
    String getCustomerResVer() throws SysException;

    /**
     * 下载自定义资源
     *
     * @param path 路径
     * @return ECustResReturns结果
     * @throws SysException
     */
    ECustResReturns installCustRes(String path) throws SysException;

    /**
     * 打开或关闭开发者模式
     *
     * @param bEnable 是否打开
     * @return 是否成功打开或关闭开发者模式
     * @throws SysException
     */
    boolean enableADBandMTP(boolean bEnable) throws SysException;

    /**
     * 系统信息
     *
     * @return 系统相关信息键值对
     * @throws SysException
     */
    Map<ETermInfoKey, String> getTermInfo() throws SysException;

    /**
     * 获取扩展系统信息
     *
     * @return 特定返回信息
     * @throws SysException
     */
    byte[] getTermInfoExt() throws SysException;

    /**
     * 配置单键使用
     *
     * @param keyValue 键值
     * @throws SysException
     */
    void setShortcutAction(String keyValue) throws SysException;


    /**
     * 设置屏保时间
     *
     * @throws SysException
     */
    void setScreenSaverTime(int time) throws SysException;

    /**
     * 设置屏保激活方式
     *
     * @throws SysException
     */
    void setScreenSaverActivateType(int mode) throws SysException;

    /**
     * 启用或关闭屏保
     *
     * @param bEnable 是否启用
     * @throws SysException
     */
    void enableScreenSaver(boolean bEnable) throws SysException;

    /**
     * 获取wifi热点状态
     *
     * @return 获取wifi状态
     * @throws SysException
     */
    boolean getWifiHotspotStatus() throws SysException;

    /**
     * 设置打印服务
     *
     * @param context
     * @param serviceName 服务名称, 例:com.spo.pri_v1/com.spo.pri_v1.SPODemoPrintService
     * @param bEnable     是否打开
     * @return 是否成功打开或关闭
     * @throws SysException
     */
    boolean switchPrintService(Context context, String serviceName, String message, boolean bEnable) throws SysException;

    /**
     * 打开预约开关机
     *
     * @throws SysException
     */
    void setScheduleOnOff(boolean bOnOff, boolean bEnable, int hour, int minute, ERepeat repeat, int[] week) throws SysException;

    /**
     * 设置重启时间计划
     *
     * @param nhour   第一次重启时间计划的小时
     * @param nminute 第一次重启时间计划的分钟
     * @param nsecond 第一次重启时间计划的秒钟
     * @param interv  时间计划每隔多少天后再次启动
     * @return 是否成功设置或者关闭重启计划
     * @throws SysException
     */
    boolean setScheduleReboot(int nhour, int nminute, int nsecond, int interv) throws SysException;

    /**
     * 清除重启时间计划
     *
     * @return 是否成功关闭重启计划
     * @throws SysException
     */
    boolean clearScheduleReboot() throws SysException;

    /**
     * 设置物理按键行为
     *
     * @throws SysException
     */
    void setActionToButton(int keyCode, String command) throws SysException;

    /**
     * 设置Volume键开机
     *
     * @throws SysException
     */
    void enableVolumeKey(boolean bEnable) throws SysException;

    /**
     * 查询Volume键开机状态
     *
     * @return 返回Volume键开机状态
     * @throws SysException
     */
    boolean isVolumeKeyEnable() throws SysException;

    /**
     * 设置电源键唤醒
     *
     * @throws SysException
     */
    void enablePowerKey(boolean bEnable) throws SysException;

    /**
     * 查询电源键把POS唤醒
     *
     * @return 返回电源键是否唤醒
     * @throws SysException
     */
    boolean isPowerKeyEnabled() throws SysException;

    /**
     * 设置启用短按电源键
     *
     * @param bEnable
     * @throws SysException
     */
    void enableShortPressPowerKey(boolean bEnable) throws SysException;

    /**
     * 设置双击唤醒
     *
     * @param bEnable 是否启用
     * @return 是否设置成功
     * @throws SysException
     */
    boolean setDoubleClickWakeUp(boolean bEnable) throws SysException;

    /**
     * 配置启用导航键
     *
     * @param key     导航键{@link ENavigationKey}
     * @param bEnable 是否启用
     * @throws SysException
     */
    void enablENavigationKey(ENavigationKey key, boolean bEnable) throws SysException;

    /**
     * 查看导航键是否启用
     *
     * @param key 导航键{@link ENavigationKey}
     * @return boolean 是否启用
     * @throws SysException
     */
    boolean isNavigationKeyEnabled(ENavigationKey key) throws SysException;

    /**
     * 配置启用导航条
     *
     * @param bEnable 是否启用
     * @throws SysException
     */
    void enableNavigationBar(boolean bEnable) throws SysException;

    /**
     * 检查导航条是否启用
     *
     * @return boolean 是否启用
     * @throws SysException
     */
    boolean isNavigationBarEnabled() throws SysException;

    /**
     * 显示或隐藏导航条
     *
     * @param bShow 是否显示
     * @throws SysException
     */
    void showNavigationBar(boolean bShow) throws SysException;

    /**
     * 检查导航条是否可见
     *
     * @return boolean 是否可见
     * @throws SysException
     */
    boolean isNavigationBarVisible() throws SysException;

    /**
     * 配置启用状态条
     *
     * @param bEnable 是否启用
     * @throws SysException
     */
    void enableStatusBar(boolean bEnable) throws SysException;

    /**
     * 检查状态条是否启用
     *
     * @return boolean 是否启用
     * @throws SysException
     */
    boolean isStatusBarEnabled() throws SysException;

    /**
     * 显示或隐藏状态条
     *
     * @param bShow 是否显示
     * @throws SysException
     */
    void showStatusBar(boolean bShow) throws SysException;

    /**
     * 检查状态条是否可见
     *
     * @return boolean 是否可见
     * @throws SysException
     */
    boolean isStatusBarVisible() throws SysException;

    /**
     * 重置状态条
     *
     * @throws SysException
     */
    void resetStatusBar() throws SysException;

    /**
     * 配置系统OTA升级
     *
     * @param bEnable 是否启用
     * @throws SysException
     */
    void enableSystemOTA(boolean bEnable) throws SysException;

    /**
     * 检查系统OTA升级是否启用
     *
     * @return boolean 是否启用
     * @throws SysException
     */
    boolean isSystemOTAEnable() throws SysException;

    /**
     * 软禁用按键
     *
     * @return 是否成功禁用
     * @throws SysException
     */
    boolean disableKeyEvent() throws SysException;

    /**
     * 启用按键
     *
     * @return 是否成功启用
     * @throws SysException
     */
    boolean enableKeyEvent() throws SysException;

    /**
     * POS唤醒
     *
     * @throws SysException
     */
    void wakeupdevice() throws SysException;

    /**
     * 唤醒POS机，防止休眠
     *
     * @param bEnable 是否启用
     * @throws SysException SysException
     */
    void setWakeupModeEnable(boolean bEnable) throws SysException;

    /**
     * 设置POS机待机时间
     *
     * @param nTime 时间数值
     * @throws SysException
     */
    void setScreenOffTime(int nTime) throws SysException;

    /**
     * 获取待机时间
     *
     * @return 返回设置的待机时间
     * @throws SysException
     */
    int getScreenOffTime() throws SysException;

    /**
     * 设置屏幕亮度
     *
     * @param brightness 亮度值
     * @throws SysException
     */
    void setScreenBrightness(int brightness) throws SysException;

    /**
     * 获取PN
     *
     * @return PN
     * @throws SysException
     */
    String getPN() throws SysException;

    /**
     * 获取SIM卡序列号
     *
     * @param slot 卡槽
     * @return SIM卡序列号
     * @throws SysException
     */
    String getSimSerialNumber(int slot) throws SysException;

    /**
     * 获取键盘蜂鸣状态
     *
     * @return 键盘蜂鸣是否打开
     * @throws SysException
     */
    boolean isKeyboardBeepEnable() throws SysException;

    /**
     * 设置键盘蜂鸣功能
     *
     * @param bEnable 是否启用
     * @throws SysException
     */
    void enableKeyboardBeepSP(boolean bEnable) throws SysException;

    /**
     * 设置键盘背光
     *
     * @param bEnable 是否打开
     * @throws SysException
     */
    void setKeyboardLight(boolean bEnable) throws SysException;

    /**
     * 获取CPU使用率
     *
     * @return CPU使用率
     * @throws SysException
     */
    String getCPUUsage() throws SysException;

    /**
     * 获取CPU温度
     *
     * @return CPU温度
     * @throws SysException
     */
    String getCPUTemperature() throws SysException;

    /**
     * 初始化系统蜂鸣音量
     *
     * @throws SysException
     */
    int setBeepVolume(EBeepVolume volume) throws SysException;

    /**
     * 获取蜂鸣音量
     *
     * @return 蜂鸣音量值
     * @throws SysException
     */
    int controlBeepVolume(boolean bEnable) throws SysException;

    /**
     * 启动蜂鸣
     *
     * @param param 蜂鸣参数
     * @throws SysException
     */
    void beep(String param) throws SysException;

    /**
     * 启动蜂鸣
     *
     * @param mode  蜂鸣模式{@link EBeepMode}
     * @param index 蜂鸣参数 频次和时间
     * @return 蜂鸣结果
     * @throws SysException
     */
    boolean beep(EBeepMode mode, int index) throws SysException;

    /**
     * Beep with explicit frequency and on/off delays, as an alternative to the indexed preset
     * overload taking (mode, index).
     */
    boolean beep(EBeepMode mode, int freq, int delayon, int delayoff) throws SysException;

    /**
     * 开侧灯或关侧灯
     *
     * @param index 侧灯
     * @param mode  0x00：持续点亮,0x01：持续闪烁
     * @throws SysException
     */
    void lightControl(final byte index, final byte mode) throws SysException;

    /**
     * Led灯控制
     *
     * @param light 灯的编号，从0开始
     * @param level 状态，1：打开Led灯；0：关闭Led灯
     * @throws SysException
     */
    void ledControl(int light, int level) throws SysException;

    /**
     * 设置扫描结果模式
     *
     * @param type 模式
     * @throws SysException
     */
    void setScanResultMode(int type) throws SysException;

    /**
     * 查看是否有全键盘
     *
     * @throws SysException
     */
    int getPedMode() throws SysException;

    /**
     * 安装app
     *
     * @param fileName 安装文件
     * @return 安装结果
     * @throws SysException
     */
    int installApp(String fileName) throws SysException;

    /**
     * 卸载app
     *
     * @param fileName 文件名称
     * @return 卸载结果
     * @throws SysException
     */
    int uninstallApp(String fileName) throws SysException;

    /**
     * 检查应用权限
     *
     * @param permission  权限名称
     * @param packageName 包名
     * @return 是否拥有该权限
     * @throws SysException
     */
    boolean checkPermission(String permission, String packageName) throws SysException;

    /**
     * 设置系统语言
     *
     * @param locale 语言
     * @throws SysException
     */
    void setSystemLanguage(Locale locale) throws SysException;

    /**
     * 获取系统语言
     *
     * @return 语言
     * @throws SysException
     */
    String getSystemLanguage() throws SysException;

    /**
     * 设置关机是否需要确认
     *
     * @throws SysException
     */
    void enableShutdownConfirm(boolean bEnable) throws SysException;

    /**
     * 设置位置模式
     *
     * @param mode 位置模式
     * @return 是否设置成功
     * @throws SysException
     */
    boolean setLocationMode(ELocationMode mode) throws SysException;

    /**
     * 开启GPS
     *
     * @param bEnable 是否启用GPS
     * @throws SysException
     */
    boolean enableLocation(boolean bEnable) throws SysException;

    /**
     * 设置是否允许下载认证
     *
     * @param bEnable 是否启动
     * @throws SysException
     */
    void enableAuthDownload(boolean bEnable) throws SysException;

    /**
     * 执行签名或验签的命令和锁定
     *
     * @param b      byte[]参数
     * @param bCheck 是否需要密码
     * @param ck     返回参数接口
     * @throws SysException
     */
    void setSettingNeedPassword(byte[] b, boolean bCheck, ASCaller ck) throws SysException;

    /**
     * 增加白名单同时启用白名单功能，这个API不会清除之前的数据
     *
     * @param pkgs 被允许的白名单数据
     * @throws SysException
     */
    void setAppsWhitelist(Map<String, Boolean> pkgs) throws SysException;

    /**
     * 设置隐藏App
     *
     * @param nFlag 是否隐藏
     * @throws SysException
     */
    void setAppHide(boolean nFlag, EAppHide... apps) throws SysException;

    /**
     * 在应用程序中设置用户密码
     *
     * @param packageName 封装名字
     * @param password    设置密码
     * @throws SysException
     */
    void setApplicationNeedPasswordSP(String packageName, String password) throws SysException;

    /**
     * 获取应用程序白名单
     *
     * @return List<String>
     * @throws SysException
     */
    List<String> getAppsWhitelist() throws SysException;

    /**
     * 禁止卸载
     *
     * @param pkgs 包名及是否禁止卸载
     * @throws SysException
     */
    void prohibitUninstall(Map<String, Boolean> pkgs) throws SysException;

    /**
     * 设置保护密码
     *
     * @param password 输入保护密码
     * @throws SysException
     */
    void setSettingsPassword(String password) throws SysException;

    /**
     * 开启保护密码
     *
     * @param enable 开启
     * @throws SysException
     */
    void setSettingsNeedPassword(boolean enable) throws SysException;

    /**
     * 设置SIM卡切换开关
     *
     * @param enable 开启
     * @throws SysException
     */
    void setSIMSwitchChecked(boolean enable) throws SysException;

    /**
     * 获取系统版本
     *
     * @throws SysException
     */
    int getOSVersion() throws SysException;

    /**
     * 启用USB权限对话框
     *
     * @param bEnable 是否启用
     * @throws SysException
     */
    void enableUsbPermissionDialog(boolean bEnable) throws SysException;

    /**
     * 设置USB模式
     *
     * @param mode 模式
     * @throws SysException
     */
    void setUsbMode(int mode) throws SysException;

    /**
     * 获取USB模式
     *
     * @return 模式
     * @throws SysException
     */
    int getUsbMode() throws SysException;

    /**
     * 启用底座USB
     *
     * @param bEnable 是否启用
     * @throws SysException
     */
    void enableBaseUsb(boolean bEnable) throws SysException;

    /**
     * 获取日志
     */
    boolean getAppLogs(String src, String from, String to) throws SysException;

    /**
     * 启动禁用应用
     *
     * @param pkgname 应用包名
     * @param en      是否启动
     * @throws SysException
     */
    void enableApplication(String pkgname, boolean en) throws SysException;

    /**
     * 按包名的流量使用情况
     *
     * @param packageName 包名
     * @throws SysException
     */
    AppNetworkStats getAppNetworkStats(String packageName) throws SysException;

    /**
     * 移除最近任务中的应用
     *
     * @param pkgs 移除的程序包
     * @throws SysException
     */
    void removeRecentTasks(List<String> pkgs) throws SysException;

    /**
     * 更改密码
     *
     * @param md5Common 源md5数据
     * @param md5New    更改后的md5数据
     * @throws SysException
     */
    void setSettingsPassword(byte[] md5Common, String md5New, ASCaller cb) throws SysException;

    /**
     * 设置启动
     *
     * @param packageName
     * @param className
     * @param bEnable
     * @throws SysException
     */
    void setLauncher(String packageName, String className, boolean bEnable) throws SysException;

    /**
     * 设定日期和时间
     *
     * @param date PATTEN_DATETIME (yyyyMMddHHmmss)
     * @throws SysException
     */
    void setDate(String date) throws SysException;

    /**
     * 设置时区
     *
     * @param id 时区id
     * @throws SysException
     */
    void setTimeZone(String id) throws SysException;

    /**
     * 使能自动时间设置
     *
     * @param bEnable 是否启用
     * @throws SysException
     */
    void enableAutoTime(boolean bEnable) throws SysException;

    /**
     * 检查系统是否启用自动时间
     *
     * @return boolean 是否启用
     * @throws SysException
     */
    boolean isAutoTime() throws SysException;

    /**
     * 使能自动时区设置
     *
     * @param bEnable 是否启用
     * @throws SysException
     */
    void enableAutoTimeZone(boolean bEnable) throws SysException;

    /**
     * 检查系统是否启用自动时区
     *
     * @return boolean 是否启用
     * @throws SysException
     */
    boolean isAutoTimeZone() throws SysException;

    /**
     * 获取NTP服务器参数
     *
     * @return NTP服务器参数
     * @throws SysException
     */
    NtpServerParam getNTPServerParam() throws SysException;

    /**
     * 启用WiFi DHCP
     *
     * @throws SysException
     */
    boolean enableWifiDHCP() throws SysException;

    /**
     * 设置WiFi静态IP
     *
     * @param ip          IP地址
     * @param gateway     网关
     * @param prefix      前缀长度
     * @param dns1        DNS1
     * @param dns2        DNS2
     * @param bEnable     是否启用
     * @return 是否设置成功
     * @throws SysException
     */
    boolean setWifiStaticIp(String ip, String gateway, int prefix, String dns1, String dns2, boolean bEnable) throws SysException;

    /**
     * 重置网络设置
     *
     * @throws SysException
     */
    void resetNetworkSettings() throws SysException;

    /**
     * 设置NTP服务器参数
     *
     * @param bean NTP服务器参数
     * @throws SysException
     */
    boolean setNTPServerParam(NtpServerParam bean) throws SysException;

    /**
     * 获取日期和时间
     *
     * @return 日期时间
     * @throws SysException
     */
    String getDate() throws SysException;

    /**
     * 是否启用24小时制
     *
     * @param b 启用24小时制
     * @return 是否启用成功
     * @throws SysException
     */
    boolean set24Hour(boolean b) throws SysException;

    /**
     * 获取电池使用限制
     *
     * @param packageName 包名
     * @return 电池使用状态
     * @throws SysException
     */
    boolean getBatteryRestriction(String packageName) throws SysException;

    /**
     * 设置电池使用
     *
     * @param packageName 包名
     * @param bRestrict   是否启用
     * @throws SysException
     */
    void setBatteryRestriction(String packageName, boolean bRestrict) throws SysException;

    /**
     * 排除电池电量优化
     *
     * @param packageName 包名
     * @throws SysException
     */
    void setBatteryOptimizationExclude(String packageName) throws SysException;

    /**
     * 返回debug值
     *
     * @return debug值
     * @throws SysException
     */
    boolean isDebug() throws SysException;

    /**
     * 设置按键监听
     *
     * @throws SysException
     */
    void setKeyListener(ISysCallback cb) throws SysException;

    /**
     * Takes a listener type nested in the implementation class Sys, so this interface depends on
     * its own implementation package.
     */
    void setSensorListener(Sys.SensorListener l) throws SysException;

    /**
     * 切换触摸模式
     *
     * @param mode 触摸模式{@link ETouchMode}
     * @throws SysException
     */
    void switchTouchMode(ETouchMode mode) throws SysException;

    /**
     * 获取随机数
     *
     * @param length
     * @throws SysException
     */
    byte[] getRandom(int length) throws SysException;

    /**
     * 获取加速度传感器
     *
     * @throws SysException
     */
    float[] getAccelerometerValues() throws SysException;
    /**
     * SIM 卡槽切换， id 取值 1 或者 2
     *
     * @param id
     */
    boolean switchSimCard(int id) throws SysException;

    /**
     * 删除系统CA
     *
     * @param ma
     */
    boolean uninstallSystemCAbyPath(String ma) throws SysException;

    /**
     * 安装系统CA
     *
     * @param ma
     */
    boolean installCAAsSystem(String ma) throws SysException;

    /**
     * 关闭WIFI热点
     */
    boolean turnOffWifiHotspot() throws SysException;

    /**
     * 设置以太网共享
     */
    void enableEthernetTether(boolean enable) throws SysException;

    /**
     * 设置飞行模式
     *
     * @param enable
     */
    boolean setAirplaneMode(boolean enable) throws SysException;

    /**
     * 获取底座信息
     */
    BaseInfo getBaseInfo() throws SysException;

    /**
     * 是否在底座上
     */
    boolean isOnBase() throws SysException;

    /**
     * SPX按键禁用
     *
     * @param isEnable
     */
    void setSPXKeyValid(boolean isEnable) throws SysException;

    /**
     * SPX按键禁用
     */
    boolean getSPXKeyValid() throws SysException;

    /**
     * SPX按键返回行为
     *
     * @param isEnable
     */
    void setSPXKeyAsBack(boolean isEnable) throws SysException;

    /**
     * SPX按键效果配置
     */
    boolean getSPXKeyAsBack() throws SysException;

    /**
     * SPX退格键按键配置
     *
     * @param isEnable
     */
    void setSPBackKeyAsDel(boolean isEnable) throws SysException;

    /**
     * SPX退格键效果配置
     */
    boolean getSPBackKeyAsDel() throws SysException;

    /**
     * 清除应用程序缓存
     *
     * @param pkgName
     * @param callback 清除结果回调
     */
    void clearAppCache(String pkgName, ResultCallback callback) throws SysException;

    /**
     * deviceOwner 设置
     *
     * @param pkgName app包名
     * @param clsName 激活receiver
     * @return true 如果成功返回
     */
    boolean setDeviceOwner(String pkgName, String clsName) throws SysException;

    /**
     * getDeviceOwner 清除
     *
     * @param pkgName app包名
     * @return true 如果成功返回
     */
    boolean clearDeviceOwner(String pkgName) throws SysException;

    /**
     * setKioskMode 设置kioskmode
     *
     * @param active
     * @param pkgName
     * @param clsName
     */
    void setKioskMode(boolean active, String pkgName, String clsName) throws SysException;

    /**
     * setAutomaticScreenBrightness 自动调整屏幕亮度
     *
     * @param automatic
     */
    void setAutomaticScreenBrightness(boolean automatic) throws SysException;

    /**
     * 验证输入的应用的签名
     *
     * @param mode
     * @param filePath
     * @return 是否验证通过
     */
    boolean verifySign(int mode, String filePath) throws SysException;

    /**
     * setChargeLimit 设置充电限制
     *
     * @param enable
     */
    void setChargeLimit(boolean enable) throws SysException;

    /**
     * setScreenSaver 设置屏保
     *
     * @param pkgName
     * @param clsName
     */
    void setScreenSaver(String pkgName, String clsName) throws SysException;

    /**
     * 获取当前的屏保
     *
     * @return componentname
     */
    String getScreenSaver() throws SysException;

    /**
     * 设置禁止部分的POS项目设置.
     *
     * @param nvflag
     */
    void disablePosMenu(Map<EPosMenu, Boolean> nvflag) throws SysException;

    /**
     * 更改启动动画
     *
     * @param bootVideoFile
     */
    void setBootAnimation(String bootVideoFile) throws SysException;

    /**
     * 更改启动logo
     *
     * @param imgPath
     */
    void setBootLogo(String imgPath) throws SysException;
}
