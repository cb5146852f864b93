/*
 * Interface for managing device communication. It covers APN entries and switching, global and LAN
 * proxies, routes, and LAN, mobile and Wi-Fi settings. It also covers exclusive channel selection
 * and factories for modem and UART IComm objects. Its parameter types shown here, such as
 * UartParam, ApnInfo, LanParam and LanProxyInfo, are plain holders passed through these methods.
 */
package br.com.brariren.commmanager;

import br.com.brariren.comm.CommException;
import br.com.brariren.comm.IComm;
import br.com.brariren.commmanager.enums.EChannelType;
import br.com.brariren.commmanager.enums.ERoute;
import br.com.brariren.commmanager.enums.EUartPort;
import br.com.brariren.commmanager.enums.EWifiSleepPolicy;

import java.net.InetSocketAddress;
import java.util.List;

public interface ICommManager {

	public byte getModemStatus();

	public boolean disableMultiPath();

	public boolean enableMultiPath(int level);

	public boolean enableMultiPath();

	public void disableWifiHotspotAndHideSettings();

	public void showWifiHotspotSettings();

	public void apnAdd(APN apnInfo);

	public boolean removeApn(String name);

	public List<ApnInfo> getApnList() throws CommManagerException;

	public String getStringCurrentApn() throws CommManagerException;

	public APN getCurrentApn() throws CommManagerException;

	public int switchAPN(APN value) throws CommManagerException;

	public boolean configureGlobalProxy(InetSocketAddress proxyInetAddr)
			throws CommManagerException;

	public int enableChannelExclusive(EChannelType channelType, int keepAlive);

	public IComm getModemComm(ModemParam modemParam);

	public IComm getUartComm(UartParam uartParam);

	/**
	 * Unlike getUartComm, this declares CommException. XCUartComm's constructor, which takes the
	 * same UartParam, throws that type when the attribute string is malformed.
	 */
	public IComm createUartComm(UartParam uartParam) throws CommException;

	public void setWifiSleepPolicy(EWifiSleepPolicy policy)
			throws CommManagerException;

	public IChannel getChannel(EChannelType channelType);

	public void setLanParam(LanParam lanConfig);

	public LanParam getLanConfig() throws CommManagerException;

	public boolean getEthernetIfaceState();

	public void setLanProxyInfo(LanProxyInfo lanProxy);

	public void setMobileParam(MobileParam mobileParam)
			throws CommManagerException;

	public boolean setRoute(String strIp, ERoute route);

	public boolean removeRoute(String strIp, ERoute route);

	public List<String> getRouteList();

	public List<EUartPort> getUartPortList() throws CommManagerException;

}
