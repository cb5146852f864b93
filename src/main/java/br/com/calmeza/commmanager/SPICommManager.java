/*
 * Network management contract: hands out SPIComm links for modem or UART from parameter objects,
 * looks up an SPIChannel by EChannelTypeSP, manages APNs and LAN, mobile, proxy and Wi-Fi
 * settings, and controls channel exclusivity, multipath and routes; every method signals failure
 * with SPCommManagerException.
 */
package br.com.calmeza.commmanager;

import br.com.calmeza.comm.SPIComm;
import br.com.calmeza.commmanager.enums.EChannelTypeSP;
import br.com.calmeza.commmanager.enums.ERouteSP;
import br.com.calmeza.commmanager.enums.EUartPortSP;
import br.com.calmeza.commmanager.enums.EWifiSleepPolicySP;

import java.util.List;

public interface SPICommManager {

    /**
     * The returned SPIComm is the link used for connectSP, sendSP and recvSP; the modem dial
     * settings travel in SPModemParam.
     */
    SPIComm getModemCommSP(SPModemParam param) throws SPCommManagerException;

    SPIComm getUartCommSP(SPUartParam param) throws SPCommManagerException;

    SPIComm createUartCommSP(SPUartParam param) throws SPCommManagerException;

    List<EUartPortSP> getUartPortListSP() throws SPCommManagerException;

    SPIChannel getChannelSP(EChannelTypeSP type) throws SPCommManagerException;

    APN getCurrentApnSP() throws SPCommManagerException;

    String getStringCurrentApnSP() throws SPCommManagerException;

    List<SPApnInfo> getApnListSP() throws SPCommManagerException;

    /**
     * An APN carries its SPApnInfo and can render it as XML through getApnByte, whereas
     * getApnListSP returns bare SPApnInfo values.
     */
    void apnAddSP(APN apn) throws SPCommManagerException;

    /**
     * Removal is keyed by the carrier string, the same value APN writes as its carrier attribute.
     */
    boolean removeApnSP(String carrier) throws SPCommManagerException;

    int switchAPNSP(String carrier, String apn, String user, String password, int type) throws SPCommManagerException;

    void setLanParamSP(SPLanParam param) throws SPCommManagerException;

    void setMobileParamSP(SPMobileParam param) throws SPCommManagerException;

    void setLanProxyInfoSP(SPLanProxyInfo info) throws SPCommManagerException;

    SPLanParam getLanConfigSP() throws SPCommManagerException;

    boolean getEthernetIfaceStateSP() throws SPCommManagerException;

    void setWifiSleepPolicySP(EWifiSleepPolicySP policy) throws SPCommManagerException;

    void showWifiHotspotSettingsSP() throws SPCommManagerException;

    void disableWifiHotspotAndHideSettingsSP() throws SPCommManagerException;

    int enableChannelExclusiveSP(EChannelTypeSP type, int level) throws SPCommManagerException;

    boolean enableMultiPathSP() throws SPCommManagerException;

    /**
     * This overload takes an int policy; the no-argument form and disableMultiPathSP also report
     * the outcome as a boolean.
     */
    boolean enableMultiPathSP(int policy) throws SPCommManagerException;

    boolean disableMultiPathSP() throws SPCommManagerException;

    boolean setRouteSP(String route, ERouteSP type) throws SPCommManagerException;

    boolean removeRouteSP(String route, ERouteSP type) throws SPCommManagerException;

    List<String> getRouteListSP() throws SPCommManagerException;
}
