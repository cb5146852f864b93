/*
 * Exposes a Dorvafen communication manager through the Calmeza SPICommManager interface, so
 * callers only handle Calmeza types. Most methods follow the same path: check Calmeza arguments
 * and throw INVALID_PARAMETER early, convert them to Dorvafen types (by constant name, by field
 * copy or through SpConverter), call the delegate, then convert the result back. Returned channels
 * and comm objects are wrapped in SpiChannelAdapter or CommAdapter2. A null channel, LAN config,
 * UART port list or comm object from the delegate becomes GENERIC_ERROR. The only state is the
 * delegate and the Context, and the Context is read only by the SIM check in getApnListSP.
 */
package br.com.priritix.tectoysallmodules;

import android.content.Context;
import android.text.TextUtils;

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
import br.com.calmeza.commmanager.enums.EUartPortSP;
import br.com.calmeza.commmanager.enums.EWifiSleepPolicySP;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapts the Calmeza SPICommManager interface onto a Dorvafen SPICommManager delegate. Every Dorvafen
 * SPCommManagerException is rethrown as a Calmeza SPCommManagerException, with its error code
 * passed through CommManagerReturnMapper.fromOrdinal.
 */
public final class CalmezaCommManagerAdapter implements SPICommManager {

    /**
     * Every interface method forwards to this object. Its exceptions are caught and rebuilt as
     * Calmeza exceptions. The one exception is the no-argument enableMultiPathSP.
     */
    public final com.dorvafen.spiralis.commmanager.SPICommManager delegate;
    /**
     * Read only by getApnListSP, which passes it to SimStateChecker.isSimReady before asking the
     * delegate for APNs.
     */
    public final Context context;

    /**
     * Neither reference is checked for null. A null delegate shows up as a NullPointerException at
     * the first method that reaches a delegate call, not here.
     */
    public CalmezaCommManagerAdapter(com.dorvafen.spiralis.commmanager.SPICommManager delegate, Context context) {
        this.delegate = delegate;
        this.context = context;
    }

    /**
     * The null check sits before the try, so a null channelType fails with INVALID_PARAMETER
     * without touching the delegate. executeInAllChannels is forwarded unchanged, with no range
     * check.
     */
    @Override
    public int enableChannelExclusiveSP(EChannelTypeSP channelType, int executeInAllChannels)
            throws SPCommManagerException {
        if (channelType == null) {
            throw new SPCommManagerException(ECommManagerReturnsSP.INVALID_PARAMETER);
        }
        try {
            InstanceHolder.getInstance().getClass();
            // Constants are matched by name, not ordinal, so the two enums may order their values
            // differently. If no Dorvafen constant has the same name, mc stays null and null is
            // passed to the delegate.
            com.dorvafen.spiralis.commmanager.enums.EChannelTypeSP mc = null;
            // This is a linear scan over every Dorvafen constant on each call. The break stops at
            // the first name match.
            for (com.dorvafen.spiralis.commmanager.enums.EChannelTypeSP val : com.dorvafen.spiralis.commmanager.enums.EChannelTypeSP.values()) {
                if (val.name().equals(channelType.name())) { mc = val; break; }
            }
            return delegate.enableChannelExclusiveSP(mc, executeInAllChannels);
        } catch (com.dorvafen.spiralis.commmanager.SPCommManagerException e) {
            InstanceHolder.getInstance().getClass();
            // The delegate's numeric code is translated into a Calmeza return value, so callers
            // never see a Dorvafen exception.
            throw new SPCommManagerException(CommManagerReturnMapper.fromOrdinal(e.getCodeError()));
        }
    }

    /**
     * Resolves the channel type by constant name, in the same way as enableChannelExclusiveSP. It
     * then wraps the Dorvafen channel so the caller receives a Calmeza SPIChannel.
     */
    @Override
    public SPIChannel getChannelSP(EChannelTypeSP channelType) throws SPCommManagerException {
        if (channelType == null) {
            throw new SPCommManagerException(ECommManagerReturnsSP.INVALID_PARAMETER);
        }
        try {
            InstanceHolder.getInstance().getClass();
            com.dorvafen.spiralis.commmanager.enums.EChannelTypeSP mc = null;
            for (com.dorvafen.spiralis.commmanager.enums.EChannelTypeSP val : com.dorvafen.spiralis.commmanager.enums.EChannelTypeSP.values()) {
                if (val.name().equals(channelType.name())) { mc = val; break; }
            }
            com.dorvafen.spiralis.commmanager.SPIChannel result = delegate.getChannelSP(mc);
            // A null channel from the delegate becomes GENERIC_ERROR, so callers never receive a
            // null SPIChannel. This Calmeza exception is not caught by the catch below.
            if (result == null) {
                InstanceHolder.getInstance().getClass();
                throw new SPCommManagerException(ECommManagerReturnsSP.GENERIC_ERROR);
            }
            // A new SpiChannelAdapter is created on each call, even when the delegate hands back
            // the same channel object.
            return new SpiChannelAdapter(result);
        } catch (com.dorvafen.spiralis.commmanager.SPCommManagerException e) {
            InstanceHolder.getInstance().getClass();
            throw new SPCommManagerException(CommManagerReturnMapper.fromOrdinal(e.getCodeError()));
        }
    }

    /**
     * Unlike the overload that takes executeInAllChannels, this method declares no exception. A
     * delegate failure is absorbed and reported only as a false return.
     */
    @Override
    public boolean enableMultiPathSP() {
        // Starts as false so that the catch path returns false. A successful delegate call
        // overwrites it with the delegate's own answer.
        boolean ret = false;
        try {
            ret = delegate.enableMultiPathSP();
        } catch (com.dorvafen.spiralis.commmanager.SPCommManagerException e) {
            InstanceHolder.getInstance().getClass();
        }
        return ret;
    }

    /**
     * Delegate failures are rethrown as Calmeza exceptions, unlike the no-argument
     * enableMultiPathSP.
     */
    @Override
    public boolean disableMultiPathSP() throws SPCommManagerException {
        try {
            return delegate.disableMultiPathSP();
        } catch (com.dorvafen.spiralis.commmanager.SPCommManagerException e) {
            InstanceHolder.getInstance().getClass();
            throw new SPCommManagerException(CommManagerReturnMapper.fromOrdinal(e.getCodeError()));
        }
    }

    /**
     * Returns null, without throwing and without calling the delegate, when the SIM is not ready.
     * A caller therefore has to tell a null list (no SIM) apart from an exception (delegate
     * failure).
     */
    @Override
    public List getApnListSP() throws SPCommManagerException {
        List result = null;
        // The SIM check comes before the delegate call, so with no ready SIM the delegate is not
        // asked at all.
        if (!SimStateChecker.isSimReady(context)) {
            InstanceHolder.getInstance().getClass();
            return result;
        }
        try {
            // The Dorvafen APN list is converted into Calmeza APN info objects by SpConverter. How
            // it handles a null list from the delegate is decided there.
            result = SpConverter.toSPApnInfoList(delegate.getApnListSP());
        } catch (com.dorvafen.spiralis.commmanager.SPCommManagerException e) {
            InstanceHolder.getInstance().getClass();
            throw new SPCommManagerException(CommManagerReturnMapper.fromOrdinal(e.getCodeError()));
        }
        return result;
    }

    /**
     * Has no null check, so a null list from the delegate reaches the caller as null. This differs
     * from getUartPortListSP, which turns a null list into GENERIC_ERROR.
     */
    @Override
    public List getRouteListSP() throws SPCommManagerException {
        try {
            // The delegate's list is returned as is, without conversion to Calmeza types.
            return delegate.getRouteListSP();
        } catch (com.dorvafen.spiralis.commmanager.SPCommManagerException e) {
            InstanceHolder.getInstance().getClass();
            throw new SPCommManagerException(CommManagerReturnMapper.fromOrdinal(e.getCodeError()));
        }
    }

    /**
     * Builds a new Calmeza list rather than returning the delegate's list. For example, an empty
     * delegate list yields an empty ArrayList, and a null delegate list yields GENERIC_ERROR.
     */
    @Override
    public List getUartPortListSP() throws SPCommManagerException {
        try {
            List<EUartPortSP> result = new ArrayList<EUartPortSP>();
            // The delegate returns Dorvafen port values; map them by name
            List<com.dorvafen.spiralis.commmanager.enums.EUartPortSP> dorvafenList = delegate.getUartPortListSP();
            // This null check separates "no list" from "no ports". Without it, the for-each loop
            // below would throw a NullPointerException, which the Dorvafen catch does not handle.
            if (dorvafenList == null) {
                InstanceHolder.getInstance().getClass();
                // This Calmeza exception is not of the caught Dorvafen type, so it leaves the
                // method as GENERIC_ERROR without going through the mapper.
                throw new SPCommManagerException(ECommManagerReturnsSP.GENERIC_ERROR);
            }
            for (com.dorvafen.spiralis.commmanager.enums.EUartPortSP ep : dorvafenList) {
                // valueOf throws IllegalArgumentException if the Calmeza enum has no constant with
                // this name. That exception is not caught here.
                result.add(EUartPortSP.valueOf(ep.name()));
            }
            return result;
        } catch (com.dorvafen.spiralis.commmanager.SPCommManagerException e) {
            InstanceHolder.getInstance().getClass();
            throw new SPCommManagerException(CommManagerReturnMapper.fromOrdinal(e.getCodeError()));
        }
    }

    /**
     * The delegate's string is returned as is, including null or empty. No APN validation happens
     * here.
     */
    @Override
    public String getStringCurrentApnSP() throws SPCommManagerException {
        try {
            return delegate.getStringCurrentApnSP();
        } catch (com.dorvafen.spiralis.commmanager.SPCommManagerException e) {
            InstanceHolder.getInstance().getClass();
            throw new SPCommManagerException(CommManagerReturnMapper.fromOrdinal(e.getCodeError()));
        }
    }

    /**
     * The result is converted by SpConverter.toSPApn, so the caller gets a Calmeza APN and not the
     * delegate's object.
     */
    @Override
    public APN getCurrentApnSP() throws SPCommManagerException {
        try {
            com.dorvafen.spiralis.commmanager.APN currentApn = delegate.getCurrentApnSP();
            // A missing current APN is reported as INVALID_PARAMETER, not GENERIC_ERROR. It is a
            // Calmeza exception, so it bypasses the mapper.
            if (currentApn == null) {
                throw new SPCommManagerException(ECommManagerReturnsSP.INVALID_PARAMETER);
            }
            return SpConverter.toSPApn(currentApn);
        } catch (com.dorvafen.spiralis.commmanager.SPCommManagerException e) {
            InstanceHolder.getInstance().getClass();
            throw new SPCommManagerException(CommManagerReturnMapper.fromOrdinal(e.getCodeError()));
        }
    }

    /**
     * apn is checked before the try, while route is checked inside it. Both failures still leave
     * as INVALID_PARAMETER, because the catch only handles Dorvafen exceptions.
     */
    @Override
    public boolean setRouteSP(String apn, ERouteSP route) throws SPCommManagerException {
        // TextUtils.isEmpty is true for null and for a zero-length string. So null and "" are
        // rejected, but a string of spaces such as " " passes through to the delegate.
        if (TextUtils.isEmpty(apn)) {
            throw new SPCommManagerException(ECommManagerReturnsSP.INVALID_PARAMETER);
        }
        try {
            if (route == null) {
                throw new SPCommManagerException(ECommManagerReturnsSP.INVALID_PARAMETER);
            }
            InstanceHolder.getInstance().getClass();
            com.dorvafen.spiralis.commmanager.enums.ERouteSP mORoute;
            // Only MOBILE, WIFI and ETHERNET are mapped. Any other Calmeza route constant is
            // rejected as INVALID_PARAMETER.
            switch (route) {
                case MOBILE: mORoute = com.dorvafen.spiralis.commmanager.enums.ERouteSP.MOBILE; break;
                case WIFI: mORoute = com.dorvafen.spiralis.commmanager.enums.ERouteSP.WIFI; break;
                case ETHERNET: mORoute = com.dorvafen.spiralis.commmanager.enums.ERouteSP.ETHERNET; break;
                default: throw new SPCommManagerException(ECommManagerReturnsSP.INVALID_PARAMETER);
            }
            // The apn string goes to the delegate unchanged. The boolean result is returned as is.
            return delegate.setRouteSP(apn, mORoute);
        } catch (com.dorvafen.spiralis.commmanager.SPCommManagerException e) {
            InstanceHolder.getInstance().getClass();
            throw new SPCommManagerException(CommManagerReturnMapper.fromOrdinal(e.getCodeError()));
        }
    }

    /**
     * A direct pass-through. Only the exception type is translated.
     */
    @Override
    public boolean getEthernetIfaceStateSP() throws SPCommManagerException {
        try {
            return delegate.getEthernetIfaceStateSP();
        } catch (com.dorvafen.spiralis.commmanager.SPCommManagerException e) {
            InstanceHolder.getInstance().getClass();
            throw new SPCommManagerException(CommManagerReturnMapper.fromOrdinal(e.getCodeError()));
        }
    }

    /**
     * This overload rethrows delegate failures, unlike the no-argument form, which swallows them
     * and returns false. executeInAllChannels is not range-checked.
     */
    @Override
    public boolean enableMultiPathSP(int executeInAllChannels) throws SPCommManagerException {
        try {
            return delegate.enableMultiPathSP(executeInAllChannels);
        } catch (com.dorvafen.spiralis.commmanager.SPCommManagerException e) {
            InstanceHolder.getInstance().getClass();
            throw new SPCommManagerException(CommManagerReturnMapper.fromOrdinal(e.getCodeError()));
        }
    }

    /**
     * Mirrors setRouteSP: the same empty-apn check, the same three-case route mapping, and
     * INVALID_PARAMETER for any other route. Only the delegate call differs.
     */
    @Override
    public boolean removeRouteSP(String apn, ERouteSP route) throws SPCommManagerException {
        if (TextUtils.isEmpty(apn)) {
            throw new SPCommManagerException(ECommManagerReturnsSP.INVALID_PARAMETER);
        }
        try {
            if (route == null) {
                throw new SPCommManagerException(ECommManagerReturnsSP.INVALID_PARAMETER);
            }
            InstanceHolder.getInstance().getClass();
            com.dorvafen.spiralis.commmanager.enums.ERouteSP mORoute;
            // This mapping has to be kept in step with the switch in setRouteSP. Otherwise a route
            // could be settable but not removable, or the reverse.
            switch (route) {
                case MOBILE: mORoute = com.dorvafen.spiralis.commmanager.enums.ERouteSP.MOBILE; break;
                case WIFI: mORoute = com.dorvafen.spiralis.commmanager.enums.ERouteSP.WIFI; break;
                case ETHERNET: mORoute = com.dorvafen.spiralis.commmanager.enums.ERouteSP.ETHERNET; break;
                default: throw new SPCommManagerException(ECommManagerReturnsSP.INVALID_PARAMETER);
            }
            return delegate.removeRouteSP(apn, mORoute);
        } catch (com.dorvafen.spiralis.commmanager.SPCommManagerException e) {
            InstanceHolder.getInstance().getClass();
            throw new SPCommManagerException(CommManagerReturnMapper.fromOrdinal(e.getCodeError()));
        }
    }

    /**
     * Rejects a null or zero-length name before the delegate call. Whether the APN exists is left
     * to the delegate's boolean result.
     */
    @Override
    public boolean removeApnSP(String apn) throws SPCommManagerException {
        if (TextUtils.isEmpty(apn)) {
            throw new SPCommManagerException(ECommManagerReturnsSP.INVALID_PARAMETER);
        }
        try {
            return delegate.removeApnSP(apn);
        } catch (com.dorvafen.spiralis.commmanager.SPCommManagerException e) {
            InstanceHolder.getInstance().getClass();
            throw new SPCommManagerException(CommManagerReturnMapper.fromOrdinal(e.getCodeError()));
        }
    }

    @Override
    public void apnAddSP(APN apn) throws SPCommManagerException {
        // Only null is checked here. The field-level conversion is left to
        // SpConverter.toDorvafenApn.
        if (apn == null) {
            throw new SPCommManagerException(ECommManagerReturnsSP.INVALID_PARAMETER);
        }
        try {
            // The Calmeza APN is turned into a Dorvafen APN before the call. Any exception from
            // that conversion that is not a Dorvafen SPCommManagerException is not caught here.
            delegate.apnAddSP(SpConverter.toDorvafenApn(apn));
        } catch (com.dorvafen.spiralis.commmanager.SPCommManagerException e) {
            InstanceHolder.getInstance().getClass();
            throw new SPCommManagerException(CommManagerReturnMapper.fromOrdinal(e.getCodeError()));
        }
    }

    /**
     * All four strings must be non-empty. For example, a call with password "" fails with
     * INVALID_PARAMETER before the delegate is reached. type is an int and is passed through with
     * no range check.
     */
    @Override
    public int switchAPNSP(String name, String userName, String password, String op, int type)
            throws SPCommManagerException {
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(userName) || TextUtils.isEmpty(password) || TextUtils.isEmpty(op)) {
            throw new SPCommManagerException(ECommManagerReturnsSP.INVALID_PARAMETER);
        }
        try {
            // The delegate's int result is returned unchanged. Its meaning is defined by the
            // delegate.
            return delegate.switchAPNSP(name, userName, password, op, type);
        } catch (com.dorvafen.spiralis.commmanager.SPCommManagerException e) {
            InstanceHolder.getInstance().getClass();
            throw new SPCommManagerException(CommManagerReturnMapper.fromOrdinal(e.getCodeError()));
        }
    }

    /**
     * Pass-through with no arguments. Only the exception type changes.
     */
    @Override
    public void disableWifiHotspotAndHideSettingsSP() throws SPCommManagerException {
        try {
            delegate.disableWifiHotspotAndHideSettingsSP();
        } catch (com.dorvafen.spiralis.commmanager.SPCommManagerException e) {
            InstanceHolder.getInstance().getClass();
            throw new SPCommManagerException(CommManagerReturnMapper.fromOrdinal(e.getCodeError()));
        }
    }

    /**
     * Pass-through with no arguments. Only the exception type changes.
     */
    @Override
    public void showWifiHotspotSettingsSP() throws SPCommManagerException {
        try {
            delegate.showWifiHotspotSettingsSP();
        } catch (com.dorvafen.spiralis.commmanager.SPCommManagerException e) {
            InstanceHolder.getInstance().getClass();
            throw new SPCommManagerException(CommManagerReturnMapper.fromOrdinal(e.getCodeError()));
        }
    }

    /**
     * This is one of the setters with no null check of its own. A null policy goes straight to
     * SpConverter.toWifiSleepPolicy, and what happens then depends on that converter.
     */
    @Override
    public void setWifiSleepPolicySP(EWifiSleepPolicySP wifiSleepPolicy) throws SPCommManagerException {
        try {
            delegate.setWifiSleepPolicySP(SpConverter.toWifiSleepPolicy(wifiSleepPolicy));
        } catch (com.dorvafen.spiralis.commmanager.SPCommManagerException e) {
            InstanceHolder.getInstance().getClass();
            throw new SPCommManagerException(CommManagerReturnMapper.fromOrdinal(e.getCodeError()));
        }
    }

    @Override
    public void setLanParamSP(SPLanParam lanParam) throws SPCommManagerException {
        // Each field is copied into a new Dorvafen object, so the caller's object is not handed to
        // the delegate.
        if (lanParam == null) {
            throw new SPCommManagerException(ECommManagerReturnsSP.INVALID_PARAMETER);
        }
        try {
            // The six getters and setters below are the whole mapping. A field added to either
            // SPLanParam type is dropped unless it is copied here too.
            com.dorvafen.spiralis.commmanager.SPLanParam mLan = new com.dorvafen.spiralis.commmanager.SPLanParam();
            mLan.setDns1SP(lanParam.getDns1SP());
            mLan.setDns2SP(lanParam.getDns2SP());
            mLan.setGatewaySP(lanParam.getGatewaySP());
            mLan.setLocalIpSP(lanParam.getLocalIpSP());
            mLan.setSubnetMaskSP(lanParam.getSubnetMaskSP());
            mLan.setDhcpSP(lanParam.isDhcpSP());
            // Only the copy is passed, so any change the delegate makes to mLan does not reach
            // lanParam.
            delegate.setLanParamSP(mLan);
        } catch (com.dorvafen.spiralis.commmanager.SPCommManagerException e) {
            InstanceHolder.getInstance().getClass();
            throw new SPCommManagerException(CommManagerReturnMapper.fromOrdinal(e.getCodeError()));
        }
    }

    /**
     * Copies the same six fields as setLanParamSP, in the other direction. A field missed in one
     * method but not the other would make a set-then-get round trip lose data.
     */
    @Override
    public SPLanParam getLanConfigSP() throws SPCommManagerException {
        try {
            com.dorvafen.spiralis.commmanager.SPLanParam result = delegate.getLanConfigSP();
            // Without this check, the getters below would throw a NullPointerException, which the
            // Dorvafen catch does not handle.
            if (result == null) {
                InstanceHolder.getInstance().getClass();
                throw new SPCommManagerException(ECommManagerReturnsSP.GENERIC_ERROR);
            }
            // Each field is copied into a fresh Calmeza object, so the caller holds no reference to
            // the delegate's object.
            SPLanParam mLan = new SPLanParam();
            mLan.setDhcpSP(result.isDhcpSP());
            mLan.setDns1SP(result.getDns1SP());
            mLan.setDns2SP(result.getDns2SP());
            mLan.setGatewaySP(result.getGatewaySP());
            mLan.setLocalIpSP(result.getLocalIpSP());
            mLan.setSubnetMaskSP(result.getSubnetMaskSP());
            return mLan;
        } catch (com.dorvafen.spiralis.commmanager.SPCommManagerException e) {
            InstanceHolder.getInstance().getClass();
            throw new SPCommManagerException(CommManagerReturnMapper.fromOrdinal(e.getCodeError()));
        }
    }

    /**
     * Rejects only a null object. Host, port, PAC, exclusion list and type are copied as they are,
     * so empty or invalid values reach the delegate.
     */
    @Override
    public void setLanProxyInfoSP(SPLanProxyInfo lanProxyInfo) throws SPCommManagerException {
        if (lanProxyInfo == null) {
            throw new SPCommManagerException(ECommManagerReturnsSP.INVALID_PARAMETER);
        }
        try {
            // All five proxy fields are copied into a new Dorvafen object. A field left out here
            // would silently not be applied.
            com.dorvafen.spiralis.commmanager.SPLanProxyInfo mLan = new com.dorvafen.spiralis.commmanager.SPLanProxyInfo();
            mLan.setExclusionListSP(lanProxyInfo.getExclusionListSP());
            mLan.setHostSP(lanProxyInfo.getHostSP());
            mLan.setPacSP(lanProxyInfo.getPacSP());
            mLan.setPortSP(lanProxyInfo.getPortSP());
            mLan.setTypeSP(lanProxyInfo.getTypeSP());
            delegate.setLanProxyInfoSP(mLan);
        } catch (com.dorvafen.spiralis.commmanager.SPCommManagerException e) {
            InstanceHolder.getInstance().getClass();
            throw new SPCommManagerException(CommManagerReturnMapper.fromOrdinal(e.getCodeError()));
        }
    }

    /**
     * Only the APN name, user name and password are copied. No field is checked for emptiness,
     * unlike the string checks in switchAPNSP.
     */
    @Override
    public void setMobileParamSP(SPMobileParam mobileParam) throws SPCommManagerException {
        if (mobileParam == null) {
            throw new SPCommManagerException(ECommManagerReturnsSP.INVALID_PARAMETER);
        }
        try {
            // A fresh Dorvafen object per call keeps the caller's SPMobileParam out of the
            // delegate's hands.
            com.dorvafen.spiralis.commmanager.SPMobileParam mMobile = new com.dorvafen.spiralis.commmanager.SPMobileParam();
            mMobile.setApnSP(mobileParam.getApnSP());
            mMobile.setPasswordSP(mobileParam.getPasswordSP());
            mMobile.setUserNameSP(mobileParam.getUserNameSP());
            delegate.setMobileParamSP(mMobile);
        } catch (com.dorvafen.spiralis.commmanager.SPCommManagerException e) {
            InstanceHolder.getInstance().getClass();
            throw new SPCommManagerException(CommManagerReturnMapper.fromOrdinal(e.getCodeError()));
        }
    }

    @Override
    public SPIComm getModemCommSP(SPModemParam param) throws SPCommManagerException {
        // Only the parameter object is null-checked. The conversion of its contents is done by
        // SpConverter.toDorvafenModemParam.
        if (param == null) {
            throw new SPCommManagerException(ECommManagerReturnsSP.INVALID_PARAMETER);
        }
        try {
            com.dorvafen.spiralis.comm.SPIComm modemComm = delegate.getModemCommSP(SpConverter.toDorvafenModemParam(param));
            // A null modem comm is turned into GENERIC_ERROR, so callers always get either a
            // CommAdapter2 or an exception.
            if (modemComm == null) {
                InstanceHolder.getInstance().getClass();
                throw new SPCommManagerException(ECommManagerReturnsSP.GENERIC_ERROR);
            }
            // Adapt the Dorvafen comm to the Calmeza SPIComm interface
            return new CommAdapter2(modemComm);
        } catch (com.dorvafen.spiralis.commmanager.SPCommManagerException e) {
            InstanceHolder.getInstance().getClass();
            throw new SPCommManagerException(CommManagerReturnMapper.fromOrdinal(e.getCodeError()));
        }
    }

    /**
     * Builds a Dorvafen UART parameter from the port, mapped by constant name, and the attributes,
     * copied as is. It asks the delegate for a comm and wraps it in CommAdapter2.
     */
    @Override
    public SPIComm getUartCommSP(SPUartParam uartParam) throws SPCommManagerException {
        if (uartParam == null) {
            throw new SPCommManagerException(ECommManagerReturnsSP.INVALID_PARAMETER);
        }
        try {
            com.dorvafen.spiralis.commmanager.SPUartParam mUart = new com.dorvafen.spiralis.commmanager.SPUartParam();
            // The port must be non-null, because name() is called on it. If no Dorvafen port has
            // the same name, null is set on the delegate parameter.
            EUartPortSP uartPort = uartParam.getUartPortSP();
            InstanceHolder.getInstance().getClass();
            com.dorvafen.spiralis.commmanager.enums.EUartPortSP mUartPort = null;
            for (com.dorvafen.spiralis.commmanager.enums.EUartPortSP val : com.dorvafen.spiralis.commmanager.enums.EUartPortSP.values()) {
                if (val.name().equals(uartPort.name())) { mUartPort = val; break; }
            }
            // The port is set before the attributes here, while createUartCommSP sets them the
            // other way round. The two setters do not depend on each other in this code.
            mUart.setUartPortSP(mUartPort);
            // The attribute value is handed over unchanged, without conversion or validation.
            mUart.setAttrSP(uartParam.getAttrSP());
            com.dorvafen.spiralis.comm.SPIComm uartComm = delegate.getUartCommSP(mUart);
            if (uartComm == null) {
                InstanceHolder.getInstance().getClass();
                throw new SPCommManagerException(ECommManagerReturnsSP.GENERIC_ERROR);
            }
            return new CommAdapter2(uartComm);
        } catch (com.dorvafen.spiralis.commmanager.SPCommManagerException e) {
            InstanceHolder.getInstance().getClass();
            throw new SPCommManagerException(CommManagerReturnMapper.fromOrdinal(e.getCodeError()));
        }
    }

    /**
     * Builds its UART parameter in the same way as getUartCommSP, but calls the delegate's
     * createUartCommSP instead of getUartCommSP. The null handling and exception mapping are the
     * same.
     */
    @Override
    public SPIComm createUartCommSP(SPUartParam uartParam) throws SPCommManagerException {
        if (uartParam == null) {
            throw new SPCommManagerException(ECommManagerReturnsSP.INVALID_PARAMETER);
        }
        try {
            com.dorvafen.spiralis.commmanager.SPUartParam mUart = new com.dorvafen.spiralis.commmanager.SPUartParam();
            mUart.setAttrSP(uartParam.getAttrSP());
            // As in getUartCommSP, a null port makes uartPort.name() throw a NullPointerException.
            // It is not caught, so it leaves the method as is, not as INVALID_PARAMETER.
            EUartPortSP uartPort = uartParam.getUartPortSP();
            InstanceHolder.getInstance().getClass();
            com.dorvafen.spiralis.commmanager.enums.EUartPortSP mUartPort = null;
            for (com.dorvafen.spiralis.commmanager.enums.EUartPortSP val : com.dorvafen.spiralis.commmanager.enums.EUartPortSP.values()) {
                if (val.name().equals(uartPort.name())) { mUartPort = val; break; }
            }
            mUart.setUartPortSP(mUartPort);
            com.dorvafen.spiralis.comm.SPIComm uartComm = delegate.createUartCommSP(mUart);
            // A null comm from the delegate becomes GENERIC_ERROR rather than a null return. This
            // keeps the contract the same as getUartCommSP and getModemCommSP.
            if (uartComm == null) {
                InstanceHolder.getInstance().getClass();
                throw new SPCommManagerException(ECommManagerReturnsSP.GENERIC_ERROR);
            }
            return new CommAdapter2(uartComm);
        } catch (com.dorvafen.spiralis.commmanager.SPCommManagerException e) {
            InstanceHolder.getInstance().getClass();
            throw new SPCommManagerException(CommManagerReturnMapper.fromOrdinal(e.getCodeError()));
        }
    }
}
