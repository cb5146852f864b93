/*
 * Contract for a device communication manager covering APN records in the telephony carrier table,
 * LAN and proxy settings, Wi-Fi sleep policy and hotspot, UART serial links, modem access, routes
 * and channel selection. Every method declares SPCommManagerException, so an implementation can
 * refuse an operation with an error code rather than a result.
 */
package com.dorvafen.spiralis.commmanager;

import com.dorvafen.spiralis.comm.SPIComm;
import com.dorvafen.spiralis.commmanager.enums.EChannelTypeSP;
import com.dorvafen.spiralis.commmanager.enums.ERouteSP;
import com.dorvafen.spiralis.commmanager.enums.EUartPortSP;
import com.dorvafen.spiralis.commmanager.enums.EWifiSleepPolicySP;

import java.util.List;

public interface SPICommManager {
	public void apnAddSP(APN pApn) throws SPCommManagerException;

	/**
	 * In CommManagerImpl this always builds a fresh link, while getUartCommSP reuses the first one
	 * built.
	 */
	public SPIComm createUartCommSP(SPUartParam pUartParam)
			throws SPCommManagerException;

	public boolean disableMultiPathSP() throws SPCommManagerException;

	public void disableWifiHotspotAndHideSettingsSP()
			throws SPCommManagerException;



	public int enableChannelExclusiveSP(EChannelTypeSP pCT, int pPolicy)
			throws SPCommManagerException;

	public boolean enableMultiPathSP() throws SPCommManagerException;

	public boolean enableMultiPathSP(int user) throws SPCommManagerException;

	public List<SPApnInfo> getApnListSP() throws SPCommManagerException;

	public SPIChannel getChannelSP(EChannelTypeSP pCT)
			throws SPCommManagerException;

	public APN getCurrentApnSP() throws SPCommManagerException;

	public boolean getEthernetIfaceStateSP() throws SPCommManagerException;

	public SPLanParam getLanConfigSP() throws SPCommManagerException;

	public SPIComm getModemCommSP(SPModemParam pModemParam)
			throws SPCommManagerException;
	
	public byte getModemStatusSP()
			throws SPCommManagerException;
	public List<String> getRouteListSP() throws SPCommManagerException;

	public String getStringCurrentApnSP() throws SPCommManagerException;

	public SPIComm getUartCommSP(SPUartParam pUartParam)
			throws SPCommManagerException;

	public List<EUartPortSP> getUartPortListSP()
			throws SPCommManagerException;

	/**
	 * CommManagerImpl matches the argument against the carrier row's _id column and reports
	 * whether any row was deleted.
	 */
	public boolean removeApnSP(String pName) throws SPCommManagerException;

	public boolean removeRouteSP(String pName, ERouteSP pType)
			throws SPCommManagerException;

	public void setLanParamSP(SPLanParam pLanParam)
			throws SPCommManagerException;
	
	public void setLanProxyInfoSP(SPLanProxyInfo pProxyInfo)
			throws SPCommManagerException;

	public void setMobileParamSP(SPMobileParam pModemParam)
			throws SPCommManagerException;
	
	public boolean setRouteSP(String pName, ERouteSP pType)
			throws SPCommManagerException;

	public void setWifiSleepPolicySP(EWifiSleepPolicySP pWSP)
			throws SPCommManagerException;

	public void showWifiHotspotSettingsSP() throws SPCommManagerException;

	/**
	 * CommManagerImpl returns 1 when the preferred APN was updated and 0 when no carrier with that
	 * apn exists or nothing changed.
	 */
	public int switchAPNSP(String name, String apn, String user, String password  ,int authtype) throws SPCommManagerException;
}
