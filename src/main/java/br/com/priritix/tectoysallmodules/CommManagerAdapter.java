/*
 * Implements SPICommManager by passing calls to a wrapped CommManager. SP enum arguments are
 * switched onto Matriz constants, and parameter objects are rebuilt field by field or through
 * ApnConverter. Returned Matriz objects are wrapped in CommAdapter or LegacyChannelAdapter, except
 * route lists, which pass through unconverted. Some methods throw METHOD_UNAVAILABLE without
 * touching the manager. Manager failures are mostly rethrown as GENERIC_ERROR, and arguments that
 * cannot be mapped give INVALID_PARAMETER.
 */
package br.com.priritix.tectoysallmodules;

import android.content.Context;

import br.com.brariren.comm.IComm;
import br.com.brariren.commmanager.CommManagerException;
import br.com.brariren.commmanager.IChannel;
import br.com.brariren.commmanager.MobileParam;
import br.com.brariren.commmanager.UartParam;
import br.com.brariren.commmanager.enums.EChannelType;
import br.com.brariren.commmanager.enums.ERoute;
import br.com.brariren.commmanager.enums.EUartPort;
import br.com.brariren.commmanager.enums.EWifiSleepPolicy;
import br.com.brariren.commmanager.impl.CommManager;
import br.com.calmeza.comm.SPIComm;
import br.com.calmeza.commmanager.APN;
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

import java.util.List;

/**
 * Adapts the Calmeza SPICommManager API onto the Matriz CommManager, mapping SP enums to Matriz
 * enums and Matriz failures to SPCommManagerException codes.
 */
public final class CommManagerAdapter implements SPICommManager {

    /**
     * Wrapped manager that every method not marked unavailable delegates to; the constructor
     * stores it unchecked, so a null manager surfaces only when a delegating call runs.
     */
    public final CommManager commManager;
    /**
     * Read only by getApnListSP, which needs it to check SIM readiness before listing APNs.
     */
    public final Context context;

    public CommManagerAdapter(CommManager manager, Context context) {
        this.commManager = manager;
        this.context = context;
    }

    @Override
    public void apnAddSP(APN apn) throws SPCommManagerException {
        final CommManager manager = commManager;
        // The null check sits outside the try, so a missing APN reaches the caller as
        // INVALID_PARAMETER rather than GENERIC_ERROR.
        if (apn == null) {
            InstanceHolder.getInstance().getClass();// Invalid parameter.
            throw new SPCommManagerException(ECommManagerReturnsSP.INVALID_PARAMETER);
        }
        try {
            manager.apnAdd(ApnConverter.toMatrizApn(apn));
        } catch (Exception e) {
            InstanceHolder.getInstance().getClass();
            e.getMessage();
            throw new SPCommManagerException(ECommManagerReturnsSP.GENERIC_ERROR);
        }
    }

    @Override
    public SPIComm createUartCommSP(SPUartParam param) throws SPCommManagerException {
        final CommManager manager = commManager;
        try {
            if (param == null) {
                InstanceHolder.getInstance().getClass();
                throw new SPCommManagerException(ECommManagerReturnsSP.INVALID_PARAMETER);
            }
            // A null result means the SP port has no Matriz equivalent.
            EUartPort port = ApnConverter.toUartPort(param.getUartPortSP());
            if (port == null) {
                InstanceHolder.getInstance().getClass();
                throw new SPCommManagerException(ECommManagerReturnsSP.INVALID_PARAMETER);
            }
            UartParam p = new UartParam();
            p.setUartPort(port);
            // The attribute value is copied unchanged; only the port goes through conversion.
            p.setAttr(param.getAttrSP());
            IComm comm = manager.createUartComm(p);
            // The manager may hand back no channel for the port; that case is rejected instead of
            // wrapping null in CommAdapter.
            if (comm == null) {
                InstanceHolder.getInstance().getClass();
                throw new SPCommManagerException(ECommManagerReturnsSP.INVALID_PARAMETER);
            }
            return new CommAdapter(comm);
        } catch (Exception e) {
            InstanceHolder.getInstance().getClass();
            e.getMessage();
            throw new SPCommManagerException(ECommManagerReturnsSP.GENERIC_ERROR);
        }
    }

    @Override
    public boolean disableMultiPathSP() {
        return commManager.disableMultiPath();
    }

    @Override
    public void disableWifiHotspotAndHideSettingsSP() {
        commManager.disableWifiHotspotAndHideSettings();
    }

    /**
     * This method, getLanConfigSP, getModemCommSP, getUartCommSP, getUartPortListSP, setLanParamSP
     * and setLanProxyInfoSP never reach the manager and fail with METHOD_UNAVAILABLE whatever
     * their arguments.
     */
    @Override
    public int enableChannelExclusiveSP(EChannelTypeSP channelType, int param) throws SPCommManagerException {
        throw new SPCommManagerException(ECommManagerReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public boolean enableMultiPathSP() {
        return commManager.enableMultiPath();
    }
    @Override
    public List getApnListSP() throws SPCommManagerException {
        final CommManager manager = commManager;
        final Context ctx = context;
        try {
            // The SIM must be ready before the manager is asked for APNs; otherwise the call fails
            // with INVALID_PARAMETER and the list is never read.
            if (!SimStateChecker.isSimReady(ctx)) {
                InstanceHolder.getInstance().getClass();
                throw new SPCommManagerException(ECommManagerReturnsSP.INVALID_PARAMETER);
            }
            // The Matriz list is converted entry by entry into SP APN info objects by
            // ApnConverter.
            return ApnConverter.toSPApnInfoList(manager.getApnList());
        } catch (CommManagerException e) {
            InstanceHolder.getInstance().getClass();
            e.getMessage();
            throw new SPCommManagerException(ECommManagerReturnsSP.GENERIC_ERROR);
        }
    }

    @Override
    public SPIChannel getChannelSP(EChannelTypeSP type) throws SPCommManagerException {
        final CommManager manager = commManager;
        try {
            IChannel base;
            // A null type throws from this switch inside the try, so it comes out as
            // GENERIC_ERROR.
            switch (type) {
                case MOBILE: base = manager.getChannel(EChannelType.MOBILE); break;
                case BT: base = manager.getChannel(EChannelType.BT); break;
                case WIFI: base = manager.getChannel(EChannelType.WIFI); break;
                case LAN: base = manager.getChannel(EChannelType.LAN); break;
                // Channel types outside these four get no lookup and fall through to the null
                // return below.
                default: base = null;
            }
            // Both an unmapped type and a channel the manager does not have return null instead of
            // throwing.
            if (base == null) {
                InstanceHolder.getInstance().getClass();
                return null;
            }
            return new LegacyChannelAdapter(base);
        } catch (Exception e) {
            InstanceHolder.getInstance().getClass();
            e.getMessage();
            throw new SPCommManagerException(ECommManagerReturnsSP.GENERIC_ERROR);
        }
    }

    @Override
    public APN getCurrentApnSP() throws SPCommManagerException {
        final CommManager manager = commManager;
        try {
            // Only CommManagerException is translated here; an exception thrown by the conversion
            // itself propagates unchanged.
            return ApnConverter.toCalmezaApn(manager.getCurrentApn());
        } catch (CommManagerException e) {
            InstanceHolder.getInstance().getClass();
            e.getMessage();
            throw new SPCommManagerException(ECommManagerReturnsSP.GENERIC_ERROR);
        }
    }

    @Override
    public boolean getEthernetIfaceStateSP() {
        return commManager.getEthernetIfaceState();
    }

    @Override
    public SPLanParam getLanConfigSP() throws SPCommManagerException {
        throw new SPCommManagerException(ECommManagerReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public SPIComm getModemCommSP(SPModemParam modemParam) throws SPCommManagerException {
        throw new SPCommManagerException(ECommManagerReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public List getRouteListSP() {
        // The list comes straight from the manager without conversion to SP types.
        return commManager.getRouteList();
    }

    @Override
    public String getStringCurrentApnSP() throws SPCommManagerException {
        final CommManager manager = commManager;
        try {
            return manager.getStringCurrentApn();
        } catch (CommManagerException e) {
            InstanceHolder.getInstance().getClass();
            e.getMessage();
            throw new SPCommManagerException(ECommManagerReturnsSP.GENERIC_ERROR);
        }
    }

    @Override
    public SPIComm getUartCommSP(SPUartParam uartParam) throws SPCommManagerException {
        throw new SPCommManagerException(ECommManagerReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public List getUartPortListSP() throws SPCommManagerException {
        throw new SPCommManagerException(ECommManagerReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * The name is passed as given and the manager's boolean is returned.
     */
    @Override
    public boolean removeApnSP(String name) {
        return commManager.removeApn(name);
    }

    @Override
    public boolean removeRouteSP(String gateway, ERouteSP route) throws SPCommManagerException {
        final CommManager manager = commManager;
        ERoute eRoute;
        switch (route) {
            case MOBILE: eRoute = ERoute.MOBILE; break;
            case WIFI: eRoute = ERoute.WIFI; break;
            case ETHERNET: eRoute = ERoute.ETHERNET; break;
            // An SP route with no Matriz counterpart leaves eRoute null, which the check below
            // rejects before the manager is called.
            default: eRoute = null;
        }
        if (eRoute == null) {
            throw new SPCommManagerException(ECommManagerReturnsSP.INVALID_PARAMETER);
        }
        return manager.removeRoute(gateway, eRoute);
    }

    @Override
    public void setLanParamSP(SPLanParam lanParam) throws SPCommManagerException {
        throw new SPCommManagerException(ECommManagerReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public void setLanProxyInfoSP(SPLanProxyInfo proxyInfo) throws SPCommManagerException {
        throw new SPCommManagerException(ECommManagerReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public void setMobileParamSP(SPMobileParam param) throws SPCommManagerException {
        final CommManager manager = commManager;
        try {
            MobileParam p = new MobileParam();
            // Only APN, password and user name are copied; a null param throws
            // NullPointerException here, which this catch does not translate.
            p.setApn(param.getApnSP());
            p.setPassword(param.getPasswordSP());
            p.setUserName(param.getUserNameSP());
            manager.setMobileParam(p);
        } catch (CommManagerException e) {
            InstanceHolder.getInstance().getClass();
            e.getMessage();
            throw new SPCommManagerException(ECommManagerReturnsSP.GENERIC_ERROR);
        }
    }

    @Override
    public boolean setRouteSP(String gateway, ERouteSP route) throws SPCommManagerException {
        final CommManager manager = commManager;
        // Both arguments are validated before mapping, so a null route never reaches the switch.
        if (gateway == null || route == null) {
            throw new SPCommManagerException(ECommManagerReturnsSP.INVALID_PARAMETER);
        }
        ERoute eRoute;
        switch (route) {
            case MOBILE: eRoute = ERoute.MOBILE; break;
            case WIFI: eRoute = ERoute.WIFI; break;
            case ETHERNET: eRoute = ERoute.ETHERNET; break;
            default: eRoute = null;
        }
        return manager.setRoute(gateway, eRoute);
    }

    @Override
    public void setWifiSleepPolicySP(EWifiSleepPolicySP policySP) throws SPCommManagerException {
        final CommManager manager = commManager;
        EWifiSleepPolicy policy;
        // The policy is validated before the try, so an unmapped constant gives INVALID_PARAMETER
        // and the manager is never called.
        switch (policySP) {
            case ONLY_PLUGGED_IN: policy = EWifiSleepPolicy.ONLY_PLUGGED_IN; break;
            case KEEP_ON_ALWAYS: policy = EWifiSleepPolicy.KEEP_ON_ALWAYS; break;
            case NEVER: policy = EWifiSleepPolicy.NEVER; break;
            default: throw new SPCommManagerException(ECommManagerReturnsSP.INVALID_PARAMETER);
        }
        try {
            manager.setWifiSleepPolicy(policy);
        } catch (CommManagerException e) {
            InstanceHolder.getInstance().getClass();
            e.getMessage();
            throw new SPCommManagerException(ECommManagerReturnsSP.GENERIC_ERROR);
        }
    }

    @Override
    public void showWifiHotspotSettingsSP() {
        commManager.showWifiHotspotSettings();
    }

    @Override
    public int switchAPNSP(String name, String apn, String user,
                           String password, int authType) throws SPCommManagerException {
        final CommManager manager = commManager;
        // A fresh ApnSwitcher is built on each call, and its int result is returned unchanged.
        return new ApnSwitcher(manager).switchApn(name, apn, user, password, authType);
    }

    @Override
    public boolean enableMultiPathSP(int dscp) {
        // Overload that passes the DSCP value through to the manager unchanged.
        return commManager.enableMultiPath(dscp);
    }
}
