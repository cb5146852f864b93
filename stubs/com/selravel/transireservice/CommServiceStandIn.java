// Stand-in for the terminal's communication settings service (ICommService): channel switches, APN, proxy, Wi-Fi and Ethernet settings kept in memory.
package com.selravel.transireservice;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.HashMap;

public class CommServiceStandIn extends ICommService.Stub {
    public boolean wifi = true, bt, lan, mobileData = true;
    public String apn, apnUser, apnPassword;
    public int wifiSleepPolicy = -1;
    public String proxyHost, proxyPort;
    /** Wi-Fi networks in reach, by SSID, with their password. */
    public final Map<String, String> wifiNetworks = new HashMap<>();
    public String connectedSsid;
    public LanParamBean lanParam = new LanParamBean();
    public LanProxyInfoBean lanProxy;
    /** Serial ports present, by COM index (0 = COM1). */
    public int[] uartIndexes = {0, 1};

    @Override public void setWifiEnable(boolean e) { wifi = e; }
    @Override public boolean isWifiEnable() { return wifi; }
    @Override public void setBtEnable(boolean e) { bt = e; }
    @Override public boolean isBtEnable() { return bt; }
    @Override public void setLanEnable(boolean e) { lan = e; }
    @Override public boolean isLanEnable() { return lan; }
    @Override public void setMobileDataEnable(boolean e) { mobileData = e; }
    @Override public boolean isMobileDataEnable() { return mobileData; }

    /** 0 on success, -1 without an APN name. */
    @Override public int setMobileApn(String apn, String user, String password) {
        if (apn == null || apn.isEmpty()) return -1;
        this.apn = apn;
        apnUser = user;
        apnPassword = password;
        return 0;
    }

    /** Policies 0 (never), 1 (only plugged) and 2 (always); others -1. */
    @Override public int setWifiSleepPolicy(int policy) {
        if (policy < 0 || policy > 2) return -1;
        wifiSleepPolicy = policy;
        return 0;
    }

    /** 1 when set, -1 for a bad host or port. */
    @Override public int configureGlobalProxy(String host, String port) {
        try {
            int p = Integer.parseInt(port);
            if (host == null || host.isEmpty() || p <= 0 || p > 65535) return -1;
        } catch (NumberFormatException e) {
            return -1;
        }
        proxyHost = host;
        proxyPort = port;
        return 1;
    }

    /** 1 when connected, 0 when the network is in reach but the password is wrong, -1 when out of reach or Wi-Fi off. */
    @Override public int connectToWifiNetwork(String ssid, String password) {
        // Joining only checks the password against wifiNetworks and records the SSID; no radio is
        // used, unlike the terminal's service, which actually joins the network.
        if (!wifi || !wifiNetworks.containsKey(ssid)) return -1;
        String want = wifiNetworks.get(ssid);
        if (want != null && !want.equals(password)) return 0;
        connectedSsid = ssid;
        return 1;
    }

    @Override public List<SupportUartInfo> getSupportUartInfoList() {
        List<SupportUartInfo> list = new ArrayList<>();
        for (int i : uartIndexes) {
            SupportUartInfo info = new SupportUartInfo();
            info.setEnumIndex(i);
            info.setPath("/dev/ttyS" + i);
            list.add(info);
        }
        return list;
    }

    @Override public LanParamBean getLanConfig() { return lanParam; }
    @Override public void setLanParam(LanParamBean param) { lanParam = param; }
    @Override public void setLanProxyInfo(LanProxyInfoBean info) { lanProxy = info; }
    /**
     * Ethernet state is worked out from the lan flag and the stored settings, not from a cable
     * link as on the terminal.
     */
    @Override public boolean getEthernetIfaceState() { return lan && (lanParam.isDhcp() || lanParam.getLocalIp() != null); }
}
