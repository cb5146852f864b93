package com.dorvafen.spiralis.phonemanager;

import android.telephony.PhoneStateListener;

import java.util.List;

/**
 * Phone and network operations, all suffixed SP; implementations may throw SPPhoneException with
 * METHOD_UNAVAILABLE for unsupported operations.
 */
public interface SPIPhoneManager {
    /**
     * 飞行模式
     *
     * @param enable
     */
    void enableAirplaneModeSP(boolean enable) throws SPPhoneException;

    /**
     * 清空所有已知连接
     */
    void forgetSavedWifiSP() throws SPPhoneException;

    /**
     * 获取移动网络扫描结果
     *
     * @return 移动网络扫描结果
     */
    List<SPOperatorInfo> getCellNetworkScanResultsSP(int subId) throws SPPhoneException;

    /**
     * 获取数据漫游是否开启
     *
     * @return true表示开启, false未开启
     */
    boolean getDataRoamingEnabledSP(int subId) throws SPPhoneException;

    /**
     * 获取sub_id
     *
     * @param id slotId
     * @return sub_id
     */
    int[] getSubIdSP(int id) throws SPPhoneException;

    /**
     * 是否处于飞行模式
     *
     * @return 是否处于飞行模式
     */
    boolean isAirplaneModeEnableSP() throws SPPhoneException;

    /**
     * 是否是双卡双待
     *
     * @return 是否是双卡双待
     */
    boolean isDualSimSP() throws SPPhoneException;

    /**
     * sim卡是否锁定(开启PIN码功能)
     *
     * @return 是否锁定
     */
    boolean isSimCardLockSP(int subId) throws SPPhoneException;

    /**
     * 是否有虚拟SIM卡数据连接
     *
     * @return 是否有虚拟SIM卡数据连接
     */
    boolean isVSimDataInUseSP() throws SPPhoneException;

    /**
     * 监听手机状态
     *
     * @param listener
     * @param events
     */
    void listenPhoneStateSP(final PhoneStateListener listener, final int events, int subId) throws SPPhoneException;

    /**
     * 设置数据漫游功能
     *
     * @param enble
     */
    void setDataRoamingEnabledSP(int subid, boolean enble) throws SPPhoneException;

    /**
     * 设置默认数据连接卡
     *
     * @param subId
     */
    void setDefaultDataSubIdSP(int subId) throws SPPhoneException;

    /**
     * 设置默认网络类型
     *
     * @param networkType
     */
    boolean setPreferredNetworkTypeSP(int networkType) throws SPPhoneException;

    /**
     * 关闭虚拟SIM卡数据
     */
    void turnOffVSimDataSP() throws SPPhoneException;

    /**
     * 打开虚拟SIM卡数据
     */
    void turnOnVSimDataSP() throws SPPhoneException;
}
