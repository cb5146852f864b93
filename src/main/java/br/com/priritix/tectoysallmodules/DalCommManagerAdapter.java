/*
 * Adapts a PAX DAL communication manager to the SPICommManager interface. Each SP method checks
 * its arguments, converts SP enums and parameter objects into their DAL counterparts and calls the
 * wrapped IDalCommManager. It then converts the result back, wrapping comm and channel handles in
 * PaxCommAdapter or ChannelAdapter. Errors are handled in several ways: boolean and int methods
 * log and return false, -1 or an empty string; most object-returning methods use an inner catch
 * that logs through InstanceHolder and replaces any exception with a GENERIC_ERROR
 * SPCommManagerException; the setters and a few others let exceptions reach the caller unchanged
 * through sneakyThrow. The class keeps no mutable state, only the DAL handle and an Android
 * Context.
 */
package br.com.priritix.tectoysallmodules;

import android.content.Context;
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
import br.com.calmeza.commmanager.enums.EUartPortSP;
import br.com.calmeza.commmanager.enums.EWifiSleepPolicySP;

import com.pax.dal.IChannel;
import com.pax.dal.IComm;
import com.pax.dal.IDalCommManager;
import com.pax.dal.entity.ApnInfo;
import com.pax.dal.entity.EChannelType;
import com.pax.dal.entity.ERoute;
import com.pax.dal.entity.EUartPort;
import com.pax.dal.entity.EWifiSleepPolicy;
import com.pax.dal.entity.LanParam;
import com.pax.dal.entity.LanProxyInfo;
import com.pax.dal.entity.MobileParam;
import com.pax.dal.entity.UartParam;

import java.util.ArrayList;
import java.util.List;

/**
 * Every SP method delegates to dalCommManager on each call and nothing is cached, so results
 * always come from the DAL's current state.
 */
public final class DalCommManagerAdapter implements SPICommManager {

    /**
     * Stored as given; the constructor does not check it for null, so a null handle only shows up
     * as an exception once a method is called.
     */
    public final IDalCommManager dalCommManager;
    /**
     * Used only to build APN bytes in apnAddSP and for the SIM readiness check in getApnListSP.
     */
    public final Context context;

    public DalCommManagerAdapter(IDalCommManager dal, Context context) {
        this.dalCommManager = dal;
        this.context = context;
    }

    @Override
    public void apnAddSP(APN apn) {
        try {
            try {
                // A null APN throws here, but the catch just below logs it and, like any DAL
                // failure, rethrows it as GENERIC_ERROR.
                if (apn == null) throw new SPCommManagerException(ECommManagerReturnsSP.INVALID_PARAMETER);
                // The APN is handed to the DAL in the byte form that getApnByte builds with the
                // context.
                dalCommManager.addApns(apn.getApnByte(context));
            }catch (Exception e){
                InstanceHolder.getInstance().error(e.getMessage(),e);
                throw new SPCommManagerException(ECommManagerReturnsSP.GENERIC_ERROR);
            }
        } catch (Throwable e) {
            // This outer catch lets any Throwable, checked or not, leave a method whose overridden
            // signature declares no exceptions.
            throw sneakyThrow(e);
        }
    }

    @Override
    public SPIComm createUartCommSP(SPUartParam uartParam) {
        try {
            IDalCommManager raw = this.dalCommManager;
            try {
            if (uartParam == null) throw new SPCommManagerException(ECommManagerReturnsSP.INVALID_PARAMETER);

            UartParam param = new UartParam();
            // The attribute value is copied as is, and SpConverter chooses the DAL port from the
            // SP parameter.
            param.setAttr(uartParam.getAttrSP());
            param.setPort(SpConverter.toEUartPort(uartParam));

                IComm comm = raw.createUartComm(param);
            // A null comm is treated as a failure rather than wrapped, so callers never receive an
            // adapter around null.
            if (comm == null) {
                InstanceHolder.getInstance().error("createUartComm returned null");
                throw new SPCommManagerException(ECommManagerReturnsSP.GENERIC_ERROR);
            }
            // The DAL comm is wrapped so callers keep working only with the SPIComm type.
            return new PaxCommAdapter(comm);
            } catch (Exception e) {
                InstanceHolder.getInstance().error(e.getMessage(),e);
                throw new SPCommManagerException(ECommManagerReturnsSP.GENERIC_ERROR);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public boolean disableMultiPathSP() {
        try {
            return dalCommManager.disableMultiPath(); // DAL returns boolean
        } catch (Exception e) {
            // Any exception reads as false, so a caller cannot tell a DAL refusal from a failure.
            InstanceHolder.getInstance().error(e.getMessage(),e);
            return false;
        }
    }

    @Override
    public void disableWifiHotspotAndHideSettingsSP() {
        try {
            IDalCommManager raw = this.dalCommManager;
            try {
            raw.disableWifiHotspotAndHideSettings();
            } catch (Exception e) {
                InstanceHolder.getInstance().error(e.getMessage(),e);
                throw new SPCommManagerException(ECommManagerReturnsSP.GENERIC_ERROR);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public int enableChannelExclusiveSP(EChannelTypeSP channelTypeSP, int status) {
        try {
            EChannelType ct;
            // A null channelTypeSP makes this switch throw NullPointerException, and the catch
            // below turns that into -1, the same value an unmapped type produces.
            switch (channelTypeSP) {
                case WIFI:
                    ct = EChannelType.WIFI;
                    break;
                case BT:
                    ct = EChannelType.BT;
                    break;
                case LAN:
                    ct = EChannelType.LAN;
                    break;
                case MOBILE:
                    ct = EChannelType.MOBILE;
                    break;
                default:
                    throw new SPCommManagerException(ECommManagerReturnsSP.INVALID_PARAMETER);
            }
            // status is passed through without checks, and the DAL's int result is returned
            // unchanged.
            return dalCommManager.enableChannelExclusive(ct, status);
        } catch (Exception e) {
            InstanceHolder.getInstance().error(e.getMessage(),e);
            return -1;
        }
    }

    @Override
    public boolean enableMultiPathSP() {
        try {
            return dalCommManager.enableMultiPath();
        } catch (Exception e) {
            InstanceHolder.getInstance().error(e.getMessage(),e);
            return false;
        }
    }

    @Override
    public List getApnListSP() {
        try {
            IDalCommManager dalComm = this.dalCommManager;
            try {
                // When no SIM is ready, the method returns null rather than an empty list or an
                // exception, so callers must test for null.
                if (!SimStateChecker.isSimReady(this.context)) {
                    InstanceHolder.getInstance().warn( "SIM não está pronto!");
                    return null;
                }

                List apnList = new ArrayList<>();
                List<?> src = dalComm.getApnList();
                if (src == null) {
                    InstanceHolder.getInstance().error("getApnListSP: dal returned null");
                    throw new SPCommManagerException(ECommManagerReturnsSP.GENERIC_ERROR);
                }
                for (Object o : src) {
                    // Each element is cast to ApnInfo and converted in order. For example, three
                    // DAL entries give three SP entries in the same order. An element of another
                    // type raises ClassCastException, which reaches the caller as GENERIC_ERROR.
                    apnList.add(ApnInfoConverter.convertApnInfo((ApnInfo) o));
                }
                return apnList;
            } catch (Exception e) {
                InstanceHolder.getInstance().error(e.getMessage(),e);
                throw new SPCommManagerException(ECommManagerReturnsSP.GENERIC_ERROR);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public SPIChannel getChannelSP(EChannelTypeSP channelTypeSP) {
        try {
            IDalCommManager dal = this.dalCommManager;
            InstanceHolder.getInstance().debug("getChannelSP called channelTypeSP=" + channelTypeSP);
            // There is no inner catch in this method, so this INVALID_PARAMETER reaches the caller
            // unchanged instead of becoming GENERIC_ERROR.
            if (channelTypeSP == null) throw new SPCommManagerException(ECommManagerReturnsSP.INVALID_PARAMETER);
            EChannelType ct;
            switch (channelTypeSP) {
                case WIFI: ct = EChannelType.WIFI; break;
                case BT:   ct = EChannelType.BT; break;
                case LAN:  ct = EChannelType.LAN; break;
                case MOBILE: ct = EChannelType.MOBILE; break;
                default:
                    throw new SPCommManagerException(ECommManagerReturnsSP.INVALID_PARAMETER);
            }
            // Only the four mapped channel types ever get here; everything else has already
            // thrown.
            IChannel channel = dal.getChannel(ct);
            if (channel == null) {
                InstanceHolder.getInstance().error("getChannelSP: returned null for " + channelTypeSP);
                throw new SPCommManagerException(ECommManagerReturnsSP.GENERIC_ERROR);
            }
            // The DAL channel is wrapped so callers only see SPIChannel.
            return new ChannelAdapter(channel);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public APN getCurrentApnSP() {
        try {
            IDalCommManager dalCommManager = this.dalCommManager;
            try {
                ApnInfo apnInfo = dalCommManager.getCurrentApn();
                // A missing current APN is flagged here, and like every other failure in this
                // block it reaches the caller as GENERIC_ERROR after the catch below.
                if (apnInfo == null) {
                    InstanceHolder.getInstance().error("getCurrentApn returned null");
                    throw new SPCommManagerException(ECommManagerReturnsSP.INVALID_PARAMETER);
                }
                SPApnInfo spApn = ApnInfoConverter.convertApnInfo(apnInfo);
                // The converted SPApnInfo is wrapped in an APN object for the caller.
                return new APN(spApn);
            } catch (Exception e) {
                InstanceHolder.getInstance().error(e.getMessage(),e);
                throw new SPCommManagerException(ECommManagerReturnsSP.GENERIC_ERROR);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public boolean getEthernetIfaceStateSP() {
        try {
            return dalCommManager.getEthernetIfaceState();
        } catch (Exception e) {
            InstanceHolder.getInstance().error(e.getMessage(),e);
            return false;
        }
    }

    @Override
    public SPLanParam getLanConfigSP() {
        try {
            IDalCommManager dalCommManager = this.dalCommManager;
            try {
                LanParam p = dalCommManager.getLanConfig();
                if (p == null) {
                    InstanceHolder.getInstance().error("getLanConfig returned null");
                    throw new SPCommManagerException(ECommManagerReturnsSP.GENERIC_ERROR);
                }
                // The six LAN fields are copied one to one, the reverse of the mapping in
                // setLanParamSP.
                SPLanParam sp = new SPLanParam();
                sp.setDhcpSP(p.isDhcp());
                sp.setDns1SP(p.getDns1());
                sp.setDns2SP(p.getDns2());
                sp.setGatewaySP(p.getGateway());
                sp.setLocalIpSP(p.getLocalIp());
                sp.setSubnetMaskSP(p.getSubnetMask());
                return sp;
            } catch (Exception e) {
                InstanceHolder.getInstance().error(e.getMessage(),e);
                throw new SPCommManagerException(ECommManagerReturnsSP.GENERIC_ERROR);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public SPIComm getModemCommSP(SPModemParam spModemParam) {
        try {
            IDalCommManager dalCommManager = this.dalCommManager;
            try {
            if (spModemParam == null) throw new SPCommManagerException(ECommManagerReturnsSP.INVALID_PARAMETER);
                // The null check comes first, so ModemParamMapper only ever receives a non-null
                // parameter.
                IComm comm = dalCommManager.getModemComm(ModemParamMapper.toModemParam(spModemParam));
            if (comm == null) {
                InstanceHolder.getInstance().error("getModemComm returned null");
                throw new SPCommManagerException(ECommManagerReturnsSP.GENERIC_ERROR);
            }
            return new PaxCommAdapter(comm);
            } catch (Exception e) {
                InstanceHolder.getInstance().error(e.getMessage(),e);
                throw new SPCommManagerException(ECommManagerReturnsSP.GENERIC_ERROR);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public List getRouteListSP() {
        try {
            IDalCommManager dalCommManager = this.dalCommManager;
            try {
                // The DAL list is returned directly, with no conversion of its elements, unlike
                // getApnListSP and getUartPortListSP.
                return dalCommManager.getRouteList();
            } catch (Exception e) {InstanceHolder.getInstance().error(e.getMessage(),e);
                throw new SPCommManagerException(ECommManagerReturnsSP.GENERIC_ERROR);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public String getStringCurrentApnSP() {
        try {
            // If the DAL has no current APN, ai is null and getApn() throws NullPointerException,
            // which the catch turns into an empty string.
            ApnInfo ai = dalCommManager.getCurrentApn();
            return ai.getApn(); // campo APN
        } catch (Exception e) {
            InstanceHolder.getInstance().error(e.getMessage(),e);
            return "";
        }
    }

    @Override
    public SPIComm getUartCommSP(SPUartParam spUartParam) {
        try {
            IDalCommManager dalCommManager = this.dalCommManager;
            try {
            if (spUartParam == null) throw new SPCommManagerException(ECommManagerReturnsSP.INVALID_PARAMETER);
            // This builds the same UartParam as createUartCommSP but asks the DAL for getUartComm
            // instead of createUartComm.
            UartParam u = new UartParam();
            u.setPort(SpConverter.toEUartPort(spUartParam));

            u.setAttr(spUartParam.getAttrSP());
                IComm comm = dalCommManager.getUartComm(u);
            if (comm == null) {
                InstanceHolder.getInstance().error("getUartComm returned null");
                throw new SPCommManagerException(ECommManagerReturnsSP.GENERIC_ERROR);
            }
            return new PaxCommAdapter(comm);
            } catch (Exception e) {
                InstanceHolder.getInstance().error(e.getMessage(),e);
                throw new SPCommManagerException(ECommManagerReturnsSP.GENERIC_ERROR);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public List getUartPortListSP() {
        try {
            IDalCommManager dalCommManager = this.dalCommManager;
            // This method has no inner catch, so the GENERIC_ERROR thrown for a null list reaches
            // the caller as thrown.
            List<EUartPort> dalList = dalCommManager.getUartPortList();
            if (dalList == null) {
                InstanceHolder.getInstance().error("getUartPortList returned null");
                throw new SPCommManagerException(ECommManagerReturnsSP.GENERIC_ERROR);
            }
            List<EUartPortSP> spList = new ArrayList<>();
            for (EUartPort p : dalList) {
                EUartPortSP matched = null;
                // Ports are matched by constant name, not ordinal, so the two enums may list ports
                // in different orders. For example, with DAL ports [A, B] where only A exists in
                // EUartPortSP, the result is [A, null].
                for (EUartPortSP s : EUartPortSP.values()) {
                    if (s.name().equals(p.name())) {
                        matched = s;
                        break;
                    }
                }
                spList.add(matched); // pode ser null se não houver correspondência
            }
            return spList;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public boolean removeApnSP(String name) {
        try {
            // TextUtils.isEmpty rejects both null and "", and the exception is caught below, so
            // the caller just receives false.
            if (TextUtils.isEmpty(name)) throw new SPCommManagerException(ECommManagerReturnsSP.INVALID_PARAMETER);
            return dalCommManager.removeApn(name);
        } catch (Exception e) {
            InstanceHolder.getInstance().error(e.getMessage(),e);
            return false;
        }
    }

    @Override
    public boolean removeRouteSP(String destination, ERouteSP routeSP) {
        try {
            if (TextUtils.isEmpty(destination) || routeSP == null) throw new SPCommManagerException(ECommManagerReturnsSP.INVALID_PARAMETER);
            ERoute dalRoute;
            switch (routeSP) {
                case MOBILE: dalRoute = ERoute.MOBILE; break;
                case WIFI: dalRoute = ERoute.WIFI; break;
                case ETHERNET: dalRoute = ERoute.ETHERNET; break;
                // Route values outside the three mapped ones give UNAVAILABLE_PARAMETER. Here it
                // becomes false, while setRouteSP lets the same exception reach the caller.
                default: throw new SPCommManagerException(ECommManagerReturnsSP.UNAVAILABLE_PARAMETER);
            }
            return dalCommManager.removeRoute(destination, dalRoute);
        } catch (Exception e) {
            InstanceHolder.getInstance().error(e.getMessage(),e);
            return false;
        }
    }

    @Override
    public void setLanParamSP(SPLanParam spParam) {
        try {
            IDalCommManager dalCommManager = this.dalCommManager;
            // No catch-and-replace step exists here, so the null check and any DAL exception both
            // reach the caller as they are.
            if (spParam == null) throw new SPCommManagerException(ECommManagerReturnsSP.INVALID_PARAMETER);
            LanParam p = new LanParam();

            p.setDhcp(spParam.isDhcpSP());
            p.setDns1(spParam.getDns1SP());
            p.setDns2(spParam.getDns2SP());
            p.setGateway(spParam.getGatewaySP());
            p.setLocalIp(spParam.getLocalIpSP());
            p.setSubnetMask(spParam.getSubnetMaskSP());
            dalCommManager.setLanParam(p);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void setLanProxyInfoSP(SPLanProxyInfo spProxy) {
        try {
            IDalCommManager dalCommManager = this.dalCommManager;
            if (spProxy == null) throw new SPCommManagerException(ECommManagerReturnsSP.INVALID_PARAMETER);
            LanProxyInfo lp = new LanProxyInfo();
            // Port, exclusion list, host, PAC and type are copied without validation and go to the
            // DAL exactly as given.
            lp.setPort(spProxy.getPortSP());
            lp.setExclusionList(spProxy.getExclusionListSP());
            lp.setHost(spProxy.getHostSP());
            lp.setPac(spProxy.getPacSP());
            lp.setType(spProxy.getTypeSP());
            dalCommManager.setLanProxyInfo(lp);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void setMobileParamSP(SPMobileParam spMobile) {
        try {
            IDalCommManager dalCommManager = this.dalCommManager;
            // Only the object itself is checked; null or empty APN, password or username values
            // are passed on to the DAL.
            if (spMobile == null) throw new SPCommManagerException(ECommManagerReturnsSP.INVALID_PARAMETER);
            MobileParam mp = new MobileParam();
            mp.setApn(spMobile.getApnSP());
            mp.setPassword(spMobile.getPasswordSP());
            mp.setUsername(spMobile.getUserNameSP());
            dalCommManager.setMobileParam(mp);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public boolean setRouteSP(String destination, ERouteSP routeSP) {
        try {
            IDalCommManager dalCommManager = this.dalCommManager;
            // Both arguments are checked before the switch, so a null routeSP cannot reach it and
            // raise NullPointerException.
            if (routeSP == null || TextUtils.isEmpty(destination)) throw new SPCommManagerException(ECommManagerReturnsSP.INVALID_PARAMETER);
            ERoute dalRoute;
            switch (routeSP) {
                case MOBILE: dalRoute = ERoute.MOBILE; break;
                case WIFI:   dalRoute = ERoute.WIFI; break;
                case ETHERNET: dalRoute = ERoute.ETHERNET; break;
                default:
                    throw new SPCommManagerException(ECommManagerReturnsSP.UNAVAILABLE_PARAMETER);
            }
            // Unlike removeRouteSP, the DAL's exceptions are not caught, so failures propagate
            // rather than turning into false.
            return dalCommManager.setRoute(destination, dalRoute);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void setWifiSleepPolicySP(EWifiSleepPolicySP policySP) {
        try {
            IDalCommManager dalCommManager = this.dalCommManager;
            if (policySP == null) throw new SPCommManagerException(ECommManagerReturnsSP.INVALID_PARAMETER);
            EWifiSleepPolicy dalPolicy;
            // Each SP policy maps to the DAL constant of the same name.
            switch (policySP) {
                case NEVER: dalPolicy = EWifiSleepPolicy.NEVER; break;
                case KEEP_ON_ALWAYS: dalPolicy = EWifiSleepPolicy.KEEP_ON_ALWAYS; break;
                case ONLY_PLUGGED_IN: dalPolicy = EWifiSleepPolicy.ONLY_PLUGGED_IN; break;
                default:
                    throw new SPCommManagerException(ECommManagerReturnsSP.INVALID_PARAMETER);
            }
            // The DAL call is inside the outer catch only, so its exceptions are neither logged
            // nor replaced.
            dalCommManager.setWifiSleepPolicy(dalPolicy);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void showWifiHotspotSettingsSP() {
        // This call is not wrapped in try, so any runtime exception from the DAL propagates
        // directly without being logged.
        dalCommManager.showWifiHotspotSettings();
    }

    @Override
    public int switchAPNSP(String mnc, String mcc, String allowType, String apnName, int protocol) {
        try {
            IDalCommManager dalCommManager = this.dalCommManager;
            // Only the four strings must be non-empty; protocol is passed to the DAL unchecked,
            // and the DAL's int result is returned as is.
            if (TextUtils.isEmpty(mnc) || TextUtils.isEmpty(mcc) || TextUtils.isEmpty(allowType) || TextUtils.isEmpty(apnName)) {
                throw new SPCommManagerException(ECommManagerReturnsSP.INVALID_PARAMETER);
            }
            return dalCommManager.switchAPN(mnc, mcc, allowType, apnName, protocol);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public boolean enableMultiPathSP(int mode) {
        try {
            // This overload passes the mode through unchanged and, like the no-argument form,
            // reports any failure as false.
            return dalCommManager.enableMultiPath(mode);
        } catch (Exception e) {
            InstanceHolder.getInstance().error(e.getMessage(),e);
            return false;
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is cast at runtime. Each call site
        // infers T as RuntimeException, which lets javac accept rethrowing a checked exception,
        // and the RuntimeException return type lets callers write throw sneakyThrow(e) so the
        // compiler sees the path end.
        throw (T) thrown;
    }
}
