// Stand-in for the PAX terminal SDK (not served by any registry): the calls the adapters make.
package com.pax.dal;

import com.pax.dal.exceptions.CommException;

import com.pax.dal.entity.ApnInfo;
import com.pax.dal.entity.EChannelType;
import com.pax.dal.entity.ERoute;
import com.pax.dal.entity.EUartPort;
import com.pax.dal.entity.EWifiSleepPolicy;
import com.pax.dal.entity.LanParam;
import com.pax.dal.entity.LanProxyInfo;
import com.pax.dal.entity.MobileParam;
import com.pax.dal.entity.ModemParam;
import com.pax.dal.entity.UartParam;
import java.util.List;

public interface IDalCommManager {

    void addApns(byte[] p0) throws CommException;

    IComm createUartComm(UartParam p0) throws CommException;

    boolean disableMultiPath() throws CommException;

    void disableWifiHotspotAndHideSettings() throws CommException;

    int enableChannelExclusive(EChannelType p0, int p1) throws CommException;

    boolean enableMultiPath() throws CommException;

    List<?> getApnList();

    IChannel getChannel(EChannelType p0) throws CommException;

    ApnInfo getCurrentApn() throws CommException;

    boolean getEthernetIfaceState() throws CommException;

    LanParam getLanConfig() throws CommException;

    IComm getModemComm(ModemParam p0) throws CommException;

    List getRouteList() throws CommException;

    IComm getUartComm(UartParam p0) throws CommException;

    List<EUartPort> getUartPortList() throws CommException;

    boolean removeApn(String p0) throws CommException;

    boolean removeRoute(String p0, ERoute p1) throws CommException;

    void setLanParam(LanParam p0) throws CommException;

    void setLanProxyInfo(LanProxyInfo p0) throws CommException;

    void setMobileParam(MobileParam p0) throws CommException;

    boolean setRoute(String p0, ERoute p1) throws CommException;

    void setWifiSleepPolicy(EWifiSleepPolicy p0) throws CommException;

    void showWifiHotspotSettings();

    int switchAPN(String p0, String p1, String p2, String p3, int p4) throws CommException;

    boolean enableMultiPath(int p0) throws CommException;
}
