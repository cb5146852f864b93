package com.selravel.transireservice;

import com.selravel.transireservice.LanParamBean;
import com.selravel.transireservice.LanProxyInfoBean;
import com.selravel.transireservice.SupportUartInfo;

/**
 * The communication settings service: Wi-Fi, Bluetooth, Ethernet and mobile data switches, APN, proxy, Ethernet settings and serial ports.
 */
interface ICommService {
    void setWifiEnable(boolean enable);
    boolean isWifiEnable();
    void setBtEnable(boolean enable);
    boolean isBtEnable();
    void setLanEnable(boolean enable);
    boolean isLanEnable();
    void setMobileDataEnable(boolean enable);
    boolean isMobileDataEnable();
    int setMobileApn(String apn, String user, String password);
    int setWifiSleepPolicy(int policy);
    int configureGlobalProxy(String host, String port);
    int connectToWifiNetwork(String ssid, String password);
    List<SupportUartInfo> getSupportUartInfoList();
    LanParamBean getLanConfig();
    void setLanParam(in LanParamBean param);
    void setLanProxyInfo(in LanProxyInfoBean info);
    boolean getEthernetIfaceState();
}
