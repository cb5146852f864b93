package com.dorvafen.spiralis.service.commmanager;

interface ISPCommManager {
    boolean getEthernetIfaceState();
    void setLanParam(String dns1, String dns2, String gateway, String localIp, String subnetMask, boolean dhcp);
    void setLanProxyInfo(String exclusionList, String host, String pac, String port, int type);
    void setWifiSleepPolicy(int policy);
}
