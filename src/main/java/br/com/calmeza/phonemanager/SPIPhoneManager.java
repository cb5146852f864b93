package br.com.calmeza.phonemanager;

import android.telephony.PhoneStateListener;

import java.util.List;

/**
 * Contract for phone and network control; every method reports failure by throwing
 * SPPhoneException rather than by a return code.
 */
public interface SPIPhoneManager {

    /**
     * The meaning of type is not checked here; an unaccepted value surfaces as SPPhoneException.
     */
    boolean setPreferredNetworkTypeSP(int type)
        throws SPPhoneException;

    /**
     * 注释：根据卡的序号获取该卡的subId
     * 入参 int simSlot 输入要获取的卡序号
     * 返回值 int[] 该卡对应的subId
     */
    int[] getSubIdSP(int simSlot)
            throws SPPhoneException;

    /**
     * 注释：根据卡的序号进行锁卡判断
     * 入参 int simSlot 输入要获取的卡序号
     * 返回值 boolean 返回该卡是否被锁卡
     * true：锁卡；false：没有被锁卡
     */
    boolean isSimCardLockSP(int simSlot)
            throws SPPhoneException;

    /**
     * 注释：为移动的电话加入拨号监听
     * 入参 PhoneStateListener listener 监听开启成功的方法
     * 入参 int events 监听事件
     * 入参 int simSlot 开启监听的subid
     * 返回值 无
     */
    void listenPhoneStateSP(PhoneStateListener listener, int events, int simSlot)
            throws SPPhoneException;

    /**
     * 注释：判断是否是双卡机
     * 入参 无
     * 返回值 boolean 返回是否是双卡机，true：代表是双卡机，false代表是单卡机
     *
     */
    boolean isDualSimSP() throws SPPhoneException;

    /**
     * 注释：设置移动蜂窝的优先级
     * 入参 int subId 设置的哪张卡的优先级
     * 返回值 无
     *
     */
    void setDefaultDataSubIdSP(int subId) throws SPPhoneException;

    /**
     * 注释：获取该卡的漫游状况接口
     * 入参 int subId 输入要查询的卡
     * 返回值 boolean 返回;
     */
    boolean getDataRoamingEnabledSP(int subId)throws SPPhoneException;

    /**
     * 注释：设置该卡的漫游状况接口
     * 入参 int subId 设置要查询的卡；需要设置的漫游状态
     * 返回值 无
     */
    void setDataRoamingEnabledSP(int subId, boolean enable) throws SPPhoneException;

    /**
     * 注释：清除已保存的wifi
     * 入参 无
     * 返回值 无
     */
    void forgetSavedWifiSP() throws SPPhoneException;
    /**
     * 注释：搜网
     * 入参 int subId 设置要查询的卡
     * 返回值 List<SPOperatorInfo>
     */
    List<SPOperatorInfo> getCellNetworkScanResultsSP(int subId) throws SPPhoneException;
    
    /**
     * Reports whether airplane mode is on; failure to read the state throws instead of returning
     * false.
     */
    boolean isAirplaneModeEnableSP() throws SPPhoneException;
    
    /**
     * Turns airplane mode on when enabled is true and off when it is false.
     */
    void enableAirplaneModeSP(boolean enabled) throws SPPhoneException;

}
