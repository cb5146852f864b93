package com.dorvafen.spiralis.network;

import android.os.RemoteException;

import java.util.List;

/**
 * 联网能力接口
 */
public interface SPINetwork {

    /**
     * 增加联网规则，到 SDK 设置中的联网设置中。
     * @param filter 联网规则
     * @throws SPNetworkException 抛出异常
     */
    void addAppNetworkFilterSP(SPAppNetworkFilter filter) throws SPNetworkException;

    /**
     * 添加网络黑名单。
     * @param address 地址或域名
     * @throws SPNetworkException 抛出异常
     */
    void addSysNetworkBlacklistSP(String address) throws SPNetworkException;

    /**
     * 添加网络白名单。
     * @param address 地址或域名
     * @throws SPNetworkException 抛出异常
     */
    void addSysNetworkWhitelistSP(String address) throws SPNetworkException;

    /**
     * 连接 WIFI。
     * @param SSID WIFI 网络名称
     * @param pwd 密码
     * @return 返回码
     * @throws SPNetworkException 抛出异常
     * @throws RemoteException 抛出异常
     */
    int connectToWifiNewWork(String SSID, String pwd) throws SPNetworkException, RemoteException;

    /**
     * 删除所有的联网规则、黑白名单。
     * @throws SPNetworkException 抛出异常
     */
    void deleteAllFilterSP() throws SPNetworkException;

    /**
     * 删除 app 联网规则。
     * @param filter 联网规则
     * @throws SPNetworkException 抛出异常
     */
    void deleteAppNetworkFilterSP(SPAppNetworkFilter filter) throws SPNetworkException;

    /**
     * 删除网络黑名单。
     * @param address 地址或域名
     * @throws SPNetworkException 抛出异常
     */
    void deleteSysNetworkBlacklistSP(String address) throws SPNetworkException;

    /**
     * 删除网络白名单。
     * @param address 地址或域名
     * @throws SPNetworkException 抛出异常
     */
    void deleteSysNetworkWhitelistSP(String address) throws SPNetworkException;

    /**
     * 查询所有访问数据记录。
     * @param startDate 规则开始日期
     * @param endDate 规则结束日期
     * @param limit 查询记录数
     * @return 记录列表
     * @throws SPNetworkException 抛出异常
     */
    List<SPVisitItem> getAllVisitItemsSP(String startDate, String endDate, int limit) throws SPNetworkException;

    /**
     * 查询 app 联网规则。
     * @param address 应用包名
     * @return 规则列表
     * @throws SPNetworkException 抛出异常
     */
    List<SPAppNetworkFilter> getAppNetworkFilterSP(String address) throws SPNetworkException;

    /**
     * 获取网络黑名单。
     * @return 黑名单列表
     * @throws SPNetworkException 抛出异常
     */
    List<String> getSysNetworkBlacklistSP() throws SPNetworkException;

    /**
     * 获取网络白名单。
     * @return 白名单列表
     * @throws SPNetworkException 抛出异常
     */
    List<String> getSysNetworkWhitelistSP() throws SPNetworkException;

    /**
     * 查询访问数据记录
     * @param startDate 规则开始日期
     * @param endDate 规则结束日期
     * @param identify 地址或包名
     * @param limit 查询记录数
     * @return 记录列表
     * @throws SPNetworkException 抛出异常
     */
    List<SPVisitItem> getVisitItemsSP(String startDate, String endDate, String identify, int limit) throws SPNetworkException;

    /**
     * 删除 app 联网规则。
     * @param identify 应用包名
     * @throws SPNetworkException 抛出异常
     */
    void deleteAppNetworkFilterSP(String identify) throws SPNetworkException;

    /**
     * 删除 app 联网规则。
     * @param identify 应用包名
     * @param startRuleId 起始规则 ID
     * @throws SPNetworkException 抛出异常
     */
    void deleteAppNetworkFilterSP(String identify, long startRuleId) throws SPNetworkException;

}
