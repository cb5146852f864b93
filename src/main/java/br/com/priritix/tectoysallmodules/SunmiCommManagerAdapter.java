/*
 * Implements the calmeza SPICommManager interface on a Sunmi terminal by passing each call to one
 * of two backends. The paylib SPICommManager serves UART ports, the APN list and APN removal. The
 * tmsmaster INetworkManager service adds, reads and switches APNs and backs the Wi-Fi and mobile
 * channel objects. Requests are copied field by field into the backend types, results are copied
 * back into calmeza types, and UART channels are wrapped in SunmiCommAdapter. Most failures come
 * out as SPCommManagerException with INVALID_PARAMETER, GENERIC_ERROR or METHOD_UNAVAILABLE, while
 * switchAPNSP returns 1 or -1. No state is kept beyond the three constructor arguments.
 */
package br.com.priritix.tectoysallmodules;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;

import br.com.calmeza.comm.SPIComm;
import br.com.calmeza.commmanager.APN;
import br.com.calmeza.commmanager.SPApnInfo;
import br.com.calmeza.commmanager.SPCommManagerException;
import br.com.calmeza.commmanager.SPIChannel;
import br.com.calmeza.commmanager.SPICommManager;
import br.com.calmeza.commmanager.SPLanParam;
import br.com.calmeza.commmanager.SPLanProxyInfo;
import br.com.calmeza.commmanager.SPMobileParam;
import br.com.calmeza.commmanager.SPModemParam;
import br.com.calmeza.commmanager.SPUartParam;
import br.com.calmeza.commmanager.enums.EChannelTypeSP;
import br.com.calmeza.commmanager.enums.ECommManagerReturnsSP;
import br.com.calmeza.commmanager.enums.ERouteSP;
import br.com.calmeza.commmanager.enums.EWifiSleepPolicySP;

import com.sunmi.tmsmaster.aidl.networkmanager.APNConfigInfo;
import com.sunmi.tmsmaster.aidl.networkmanager.ApnModel;
import com.sunmi.tmsmaster.aidl.networkmanager.INetworkManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import sunmi.paylib.adapter.bean.EUartPortSP;

public final class SunmiCommManagerAdapter implements SPICommManager {

    /**
     * Remote network service used to add, update, select and read APNs, and handed to the Wi-Fi
     * and mobile channels.
     */
    public final INetworkManager networkManager;
    /**
     * Paylib communication manager that serves UART channels, the UART port list, the APN list and
     * APN removal.
     */
    public final sunmi.paylib.adapter.spicomm.SPICommManager paylibComm;
    /**
     * Used for the SIM readiness check in getApnListSP and passed to the Wi-Fi and mobile
     * channels.
     */
    public final Context context;

    public SunmiCommManagerAdapter(INetworkManager networkManager,
                                   sunmi.paylib.adapter.spicomm.SPICommManager paylibComm,
                                   Context context) {
        this.networkManager = networkManager;
        this.paylibComm     = paylibComm;
        this.context        = context;
    }

    /**
     * Only COM1 is supported: its attributes are copied into a paylib UART parameter and the new
     * channel is wrapped in SunmiCommAdapter. The catch below takes every Exception, including the
     * SPCommManagerException thrown inside this block, so each failure here leaves the method as
     * GENERIC_ERROR. That includes a null parameter and an unsupported port.
     */
    @Override
    public SPIComm createUartCommSP(SPUartParam param) throws SPCommManagerException {
        try {
            if (param == null) {
                InstanceHolder.getInstance();
                throw new SPCommManagerException(ECommManagerReturnsSP.INVALID_PARAMETER);
            }
            sunmi.paylib.adapter.bean.SPUartParam sp2 =
                    new sunmi.paylib.adapter.bean.SPUartParam();
            switch (param.getUartPortSP()) {
                case COM1:
                    sp2.setUartPortSP(EUartPortSP.COM1);
                    sp2.setAttrSP(param.getAttrSP());
                    sunmi.paylib.adapter.spicomm.SPIComm commV2 =
                            paylibComm.createUartCommSP(sp2);
                    // A null channel from paylib counts as a creation failure.
                    if (commV2 == null) {
                        InstanceHolder.getInstance();
                        throw new SPCommManagerException(ECommManagerReturnsSP.GENERIC_ERROR);
                    }
                    return new SunmiCommAdapter(commV2);
                default:
                    throw new SPCommManagerException(ECommManagerReturnsSP.INVALID_PARAMETER);
            }
        } catch (Exception e) {
            InstanceHolder.getInstance();
            throw new SPCommManagerException(ECommManagerReturnsSP.GENERIC_ERROR);
        }
    }

    /**
     * Uses the same COM1-only mapping as createUartCommSP, but asks paylib for an existing channel
     * and has no catch. INVALID_PARAMETER therefore reaches the caller for a null parameter or
     * another port, and a null paylib channel is passed to SunmiCommAdapter as it is.
     */
    @Override
    public SPIComm getUartCommSP(SPUartParam param) throws SPCommManagerException {
        if (param == null) {
            throw new SPCommManagerException(ECommManagerReturnsSP.INVALID_PARAMETER);
        }
        sunmi.paylib.adapter.bean.SPUartParam sp2 =
                new sunmi.paylib.adapter.bean.SPUartParam();
        switch (param.getUartPortSP()) {
            case COM1:
                sp2.setUartPortSP(EUartPortSP.COM1);
                sp2.setAttrSP(param.getAttrSP());
                sunmi.paylib.adapter.spicomm.SPIComm commV2 =
                        paylibComm.getUartCommSP(sp2);
                return new SunmiCommAdapter(commV2);
            default:
                throw new SPCommManagerException(ECommManagerReturnsSP.INVALID_PARAMETER);
        }
    }

    @Override
    public SPIComm getModemCommSP(SPModemParam param) throws SPCommManagerException {
        // Modem channels are not offered, so every call fails with METHOD_UNAVAILABLE.
        throw new SPCommManagerException(ECommManagerReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public List getUartPortListSP() {
        // UartPortLister builds the port list from the paylib manager on each call.
        return new UartPortLister(paylibComm).getUartPortsSP();
    }

    /**
     * Builds a new channel object on each call. Wi-Fi and mobile data share the network service
     * and context, and any other channel type gives null.
     */
    @Override
    public SPIChannel getChannelSP(EChannelTypeSP channel) {
        SPIChannel opt = null;
        switch (channel) {
            case BT:
                opt = new BluetoothChannel();
                break;
            case WIFI:
                opt = new WifiChannel2(networkManager, context);
                break;
            case MOBILE:
                opt = new MobileDataChannel2(networkManager, context);
                break;
            default:
                break;
        }
        return opt;
    }

    /**
     * Copies the calmeza APN fields into an APNConfigInfo and adds it through the network service.
     * The method reports failure only through a RemoteException, which becomes GENERIC_ERROR.
     */
    @Override
    public void apnAddSP(APN newApn) throws SPCommManagerException {
        if (newApn == null) {
            throw new SPCommManagerException(ECommManagerReturnsSP.INVALID_PARAMETER);
        }
        try {
            SPApnInfo apnInfoSP = newApn.getApnInfoSP();

            APNConfigInfo info = new APNConfigInfo();
            info.setName(apnInfoSP.getApnCarrierSP());
            info.setApn(apnInfoSP.getApnSP());
            info.setUser(apnInfoSP.getUserSP());
            info.setPassword(apnInfoSP.getPasswordSP());
            // The integer auth type is sent as its decimal text, for example 1 becomes "1".
            info.setAuthtype(String.valueOf(apnInfoSP.getAuthtypeSP()));
            info.setMnc(apnInfoSP.getMncSP());
            info.setMcc(apnInfoSP.getMccSP());
            // The numeric operator code is the MCC followed by the MNC as plain string
            // concatenation, for example MCC "724" and MNC "05" give "72405".
            info.setNumeric(apnInfoSP.getMccSP() + info.getMnc());
            info.setMmsport(apnInfoSP.getMmsportSP());
            info.setMmsc(apnInfoSP.getMmscSP());
            info.setPort(apnInfoSP.getPortSP());
            info.setMmsproxy(apnInfoSP.getMmsProxySP());
            info.setRoaming_protocol(apnInfoSP.getRoamingProtocolSP());
            info.setProxy(apnInfoSP.getProxySP());
            info.setProtocol(apnInfoSP.getProtocolSP());
            info.setType(apnInfoSP.getTypeSP());
            info.setServer(apnInfoSP.getServerSP());

            networkManager.addAPN(info);
        } catch (RemoteException e) {
            throw new SPCommManagerException(ECommManagerReturnsSP.GENERIC_ERROR);
        }
    }

    @Override
    public boolean removeApnSP(String id) throws SPCommManagerException {
        // TextUtils.isEmpty rejects both null and empty ids before they reach paylib.
        if (TextUtils.isEmpty(id)) {
            throw new SPCommManagerException(ECommManagerReturnsSP.INVALID_PARAMETER);
        }
        return paylibComm.removeApnSP(id);
    }

    /**
     * Reads the current APN of the slot the service reports as current, as a JSON string, and
     * rebuilds a calmeza APN from it. Every key read below must exist, because getString throws
     * JSONException on a missing key. A missing key, an empty string or a non-numeric authtype all
     * end in the catch and become GENERIC_ERROR.
     */
    @Override
    public APN getCurrentApnSP() throws SPCommManagerException {
        try {
            String currentAPN = networkManager.getCurrentAPN(
                    networkManager.getCurrentNetworkSlot());

            if (TextUtils.isEmpty(currentAPN)) {
                throw new SPCommManagerException(ECommManagerReturnsSP.INVALID_PARAMETER);
            }
            JSONObject apnObjectFromString = new JSONObject(currentAPN);
            String name     = apnObjectFromString.getString("name");
            String apn      = apnObjectFromString.getString("apn");
            String proxy    = apnObjectFromString.getString("proxy");
            String port     = apnObjectFromString.getString("port");
            String user     = apnObjectFromString.getString("user");
            String server   = apnObjectFromString.getString("server");
            String password = apnObjectFromString.getString("password");
            String mmsc     = apnObjectFromString.getString("mmsc");
            String mmsproxy = apnObjectFromString.getString("mmsproxy");
            String mmsport  = apnObjectFromString.getString("mmsport");
            String mcc      = apnObjectFromString.getString("mcc");
            String mnc      = apnObjectFromString.getString("mnc");
            String aptype   = apnObjectFromString.getString("type");
            String protocol = apnObjectFromString.getString("protocol");
            String roaming  = apnObjectFromString.getString("roaming_protocol");
            String authtype = apnObjectFromString.getString("authtype");
            String id       = apnObjectFromString.getString("_id");

            SPApnInfo apnInfoSP = new SPApnInfo();
            apnInfoSP.setApnCarrierSP(name);
            apnInfoSP.setApnSP(apn);
            apnInfoSP.setProxySP(proxy);
            apnInfoSP.setPortSP(port);
            apnInfoSP.setUserSP(user);
            apnInfoSP.setPasswordSP(password);
            apnInfoSP.setServerSP(server);
            apnInfoSP.setMmscSP(mmsc);
            apnInfoSP.setMmsProxySP(mmsproxy);
            apnInfoSP.setMmsportSP(mmsport);
            apnInfoSP.setMccSP(mcc);
            apnInfoSP.setMncSP(mnc);
            apnInfoSP.setTypeSP(aptype);
            apnInfoSP.setProtocolSP(protocol);
            apnInfoSP.setRoamingProtocolSP(roaming);
            // authtype is text in the JSON but an int in SPApnInfo, so "1" becomes 1, while
            // non-numeric text throws NumberFormatException.
            apnInfoSP.setAuthtypeSP(Integer.parseInt(authtype));
            apnInfoSP.setId(id);

            return new APN(apnInfoSP);
        } catch (Exception e) {
            InstanceHolder.getInstance();
            throw new SPCommManagerException(ECommManagerReturnsSP.GENERIC_ERROR);
        }
    }

    /**
     * Returns the raw JSON text of the current slot's APN without parsing it, so a null or empty
     * answer reaches the caller unchanged.
     */
    @Override
    public String getStringCurrentApnSP() throws SPCommManagerException {
        try {
            return networkManager.getCurrentAPN(networkManager.getCurrentNetworkSlot());
        } catch (RemoteException e) {
            InstanceHolder.getInstance();
            throw new SPCommManagerException(ECommManagerReturnsSP.GENERIC_ERROR);
        }
    }

    /**
     * Returns null, not an empty list, when the SIM is not ready, so callers must check for null.
     * A null list from paylib or any conversion error becomes GENERIC_ERROR.
     */
    @Override
    public List getApnListSP() throws SPCommManagerException {
        List lapn = null;
        try {
            if (!SimStateChecker.isSimReady(context)) {
                InstanceHolder.getInstance();
                return lapn;
            }
            List<sunmi.paylib.adapter.spicomm.apn.SPApnInfo> listFromPaylib =
                    paylibComm.getApnListSP();
            if (listFromPaylib == null) {
                InstanceHolder.getInstance();
                throw new SPCommManagerException(ECommManagerReturnsSP.GENERIC_ERROR);
            }
            lapn = new ArrayList<>();
            for (sunmi.paylib.adapter.spicomm.apn.SPApnInfo apn2 : listFromPaylib) {
                // Each paylib entry is converted to the calmeza SPApnInfo type, keeping the
                // original order.
                lapn.add(ApnInfoMapper.toCalmezaSPApnInfo(apn2));
            }
        } catch (Exception e) {
            InstanceHolder.getInstance();
            throw new SPCommManagerException(ECommManagerReturnsSP.GENERIC_ERROR);
        }
        return lapn;
    }

    /**
     * Adds the APN, waits, then looks it up in the service's APN list by its apn string and
     * selects it by id. If addAPN returned false, the found entry is first updated with the given
     * fields under its own id, and only then selected. Returns 1 only when setAPN reports success;
     * otherwise it returns -1, including when no entry matches or a RemoteException occurs.
     */
    @Override
    public int switchAPNSP(String apnCarrierSP, String apnSP,
                           String userSP, String passwordSP, int authTypeSP) {
        INetworkManager aidlNetwork = networkManager;

        APNConfigInfo apnInfo = new APNConfigInfo();

        apnInfo.setApn(apnSP);
        apnInfo.setName(apnCarrierSP);
        apnInfo.setAuthtype(String.valueOf(authTypeSP));
        apnInfo.setUser(userSP);
        apnInfo.setPassword(passwordSP);

        boolean isAdded = false;
        boolean success = false;

        try {
            isAdded = aidlNetwork.addAPN(apnInfo);
            // The list below is read only after this 5000 ms wait, so the lookup sees the entries
            // as they stand once the add has had that time.
            SleepUtil.sleep(5000);

            // Busca a lista e seta
            ApnModel result = null;
            List<ApnModel> apnList = aidlNetwork.getApnList();

            if (apnList != null && !apnList.isEmpty()) {
                for (ApnModel apnModel : apnList) {
                    // Matching is by the apn string only, so when several entries share it the
                    // first in the list is chosen, whatever its name or credentials.
                    if (apnModel.apn.equals(apnInfo.getApn())) {
                        result = apnModel;
                        break;
                    }
                }
            }

            if (result != null) {
                // Se a APN não foi adicionada agora via addAPN, atualiza antes de setar
                if (!isAdded) {
                    // The found id is attached so that updateAPN rewrites that entry with the
                    // requested name, auth type, user and password. setAPN runs only if this
                    // update succeeds.
                    apnInfo.set_id(result.id);
                    if (aidlNetwork.updateAPN(apnInfo)) {
                        // setAPN takes the numeric form of the string id, for example "12" becomes
                        // 12.
                        success = aidlNetwork.setAPN(Integer.parseInt(result.id));
                    }
                } else {
                    // Se foi adicionada agora, apenas seta
                    success = aidlNetwork.setAPN(Integer.parseInt(result.id));
                }
            }

        } catch (RemoteException e) {
            success = false;
        }

        // 1 means the APN was selected. -1 covers an entry not found, a failed update or select,
        // and a remote error.
        return (success) ? 1 : -1;
    }

    // ── Unsupported ─────────────────────────────────────────────────────────

    @Override
    public boolean getEthernetIfaceStateSP() throws SPCommManagerException {
        // None of the remaining methods touches either backend; each throws METHOD_UNAVAILABLE at
        // once, so callers must treat these features as absent.
        throw new SPCommManagerException(ECommManagerReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public int enableChannelExclusiveSP(EChannelTypeSP channel, int adjust)
            throws SPCommManagerException {
        throw new SPCommManagerException(ECommManagerReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public boolean enableMultiPathSP() throws SPCommManagerException {
        throw new SPCommManagerException(ECommManagerReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public boolean enableMultiPathSP(int nWifiPct) throws SPCommManagerException {
        // Both multipath overloads fail the same way, whatever Wi-Fi percentage is given.
        throw new SPCommManagerException(ECommManagerReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public boolean disableMultiPathSP() throws SPCommManagerException {
        throw new SPCommManagerException(ECommManagerReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public void setMobileParamSP(SPMobileParam param) throws SPCommManagerException {
        // Mobile parameters cannot be set through this adapter; APN changes go through apnAddSP or
        // switchAPNSP instead.
        throw new SPCommManagerException(ECommManagerReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public void disableWifiHotspotAndHideSettingsSP() throws SPCommManagerException {
        throw new SPCommManagerException(ECommManagerReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public void showWifiHotspotSettingsSP() throws SPCommManagerException {
        throw new SPCommManagerException(ECommManagerReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public void setWifiSleepPolicySP(EWifiSleepPolicySP nPolicy) throws SPCommManagerException {
        throw new SPCommManagerException(ECommManagerReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public void setLanParamSP(SPLanParam lanParam) throws SPCommManagerException {
        throw new SPCommManagerException(ECommManagerReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public SPLanParam getLanConfigSP() throws SPCommManagerException {
        // LAN configuration is neither written nor read here: setLanParamSP and getLanConfigSP
        // both fail.
        throw new SPCommManagerException(ECommManagerReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public void setLanProxyInfoSP(SPLanProxyInfo proxyInfo) throws SPCommManagerException {
        throw new SPCommManagerException(ECommManagerReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public boolean setRouteSP(String route, ERouteSP nRouteType) throws SPCommManagerException {
        // Adding, removing and listing routes all fail the same way, whatever the route type.
        throw new SPCommManagerException(ECommManagerReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public boolean removeRouteSP(String route, ERouteSP nRouteType) throws SPCommManagerException {
        throw new SPCommManagerException(ECommManagerReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public List getRouteListSP() throws SPCommManagerException {
        throw new SPCommManagerException(ECommManagerReturnsSP.METHOD_UNAVAILABLE);
    }
}
