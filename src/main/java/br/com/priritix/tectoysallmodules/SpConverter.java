/*
 * Converts between the calmeza SP types and the dorvafen and com.pax.dal types for APN settings,
 * UART ports, modem parameters and the Wi-Fi sleep policy. The class is abstract and has only
 * static methods, so it is used without an instance. Each APN and modem converter builds a new
 * target object and copies fields one setter at a time. Each enum converter maps a constant to the
 * one with the same name. The APN converters return null when the wrapped info or list is null,
 * and the enum converters throw INVALID_PARAMETER for unmatched values.
 */
package br.com.priritix.tectoysallmodules;

import br.com.calmeza.commmanager.SPApnInfo;
import br.com.calmeza.commmanager.SPCommManagerException;
import br.com.calmeza.commmanager.SPUartParam;
import br.com.calmeza.commmanager.enums.ECommManagerReturnsSP;

import com.dorvafen.spiralis.commmanager.APN;
import com.dorvafen.spiralis.commmanager.SPModemParam;
import com.dorvafen.spiralis.commmanager.enums.EWifiSleepPolicySP;
import com.pax.dal.entity.ApnInfo;
import com.pax.dal.entity.EUartPort;

import java.util.ArrayList;
import java.util.List;

public abstract class SpConverter {

    /**
     * Builds an SPApnInfo from an ApnInfo. The APN name fills both the APN field and the carrier
     * field, so the carrier always equals the APN name here.
     */
    public static SPApnInfo toSPApnInfo(final ApnInfo dorvafenAPNInfo) {
        SPApnInfo spApnInfo = new SPApnInfo();
        spApnInfo.setApnSP(dorvafenAPNInfo.getApn());
        spApnInfo.setAuthtypeSP(dorvafenAPNInfo.getAuthType());
        spApnInfo.setMmsportSP(dorvafenAPNInfo.getMmsport());
        spApnInfo.setMccSP(dorvafenAPNInfo.getMcc());
        spApnInfo.setMmscSP(dorvafenAPNInfo.getMmsc());
        spApnInfo.setMncSP(dorvafenAPNInfo.getMnc());
        spApnInfo.setPortSP(dorvafenAPNInfo.getPort());
        spApnInfo.setMmsProxySP(dorvafenAPNInfo.getMmsproxy());
        spApnInfo.setRoamingProtocolSP(dorvafenAPNInfo.getRoamingProtocol());
        spApnInfo.setProxySP(dorvafenAPNInfo.getProxy());
        spApnInfo.setProtocolSP(dorvafenAPNInfo.getProtocol());
        spApnInfo.setApnCarrierSP(dorvafenAPNInfo.getApn());
        spApnInfo.setUserSP(dorvafenAPNInfo.getUser());
        spApnInfo.setPasswordSP(dorvafenAPNInfo.getPassword());
        spApnInfo.setTypeSP(dorvafenAPNInfo.getType());
        spApnInfo.setServerSP(dorvafenAPNInfo.getServer());
        return spApnInfo;
    }

    /**
     * Reads only the port from the UART parameters and returns the EUartPort of the same name; for
     * example, USBCOM10 gives EUartPort.USBCOM10. A port not listed here throws INVALID_PARAMETER,
     * and the other UART settings are not read.
     */
    public static EUartPort toEUartPort(final SPUartParam uartParam) throws SPCommManagerException {
        switch (uartParam.getUartPortSP()) {
            case COM1:
                return EUartPort.COM1;
            case COM2:
                return EUartPort.COM2;
            case COM19:
                return EUartPort.COM19;
            case MODEM:
                return EUartPort.MODEM;
            case FTDIUSB:
                return EUartPort.FTDIUSB;
            case USBHOST:
                return EUartPort.USBHOST;
            case USBCOM10:
                return EUartPort.USBCOM10;
            case USBCOM30:
                return EUartPort.USBCOM30;
            case USBCCID:
                return EUartPort.USBCCID;
            case USBDEV50:
                return EUartPort.USBDEV50;
            case WIRELESS:
                return EUartPort.WIRELESS;
            case WIFI:
                return EUartPort.WIFI;
            case USBDEV:
                return EUartPort.USBDEV;
            case PINPAD:
                return EUartPort.PINPAD;
            default:
                throw new SPCommManagerException(ECommManagerReturnsSP.INVALID_PARAMETER);
        }
    }

    /**
     * Unwraps the SP APN, copies its sixteen fields into a new dorvafen SPApnInfo and wraps that
     * in a dorvafen APN. The imported SPApnInfo is the calmeza type, so the dorvafen one is
     * written out in full.
     */
    public static APN toDorvafenApn(final br.com.calmeza.commmanager.APN spApn) {
        final SPApnInfo spApnInfo = spApn.getApnInfoSP();
        // An APN without info yields null instead of an APN with empty fields, so callers receive
        // null and not a wrapper.
        if (spApnInfo == null) {
            return null;
        }

        com.dorvafen.spiralis.commmanager.SPApnInfo dorvafenIpInfo = new com.dorvafen.spiralis.commmanager.SPApnInfo();
        dorvafenIpInfo.setApnCarrierSP(spApnInfo.getApnCarrierSP());
        dorvafenIpInfo.setApnSP(spApnInfo.getApnSP());
        dorvafenIpInfo.setProxySP(spApnInfo.getProxySP());
        dorvafenIpInfo.setPortSP(spApnInfo.getPortSP());
        dorvafenIpInfo.setUserSP(spApnInfo.getUserSP());
        dorvafenIpInfo.setPasswordSP(spApnInfo.getPasswordSP());
        dorvafenIpInfo.setServerSP(spApnInfo.getServerSP());
        dorvafenIpInfo.setMmscSP(spApnInfo.getMmscSP());
        dorvafenIpInfo.setMmsProxySP(spApnInfo.getMmsProxySP());
        dorvafenIpInfo.setMmsportSP(spApnInfo.getMmsportSP());
        dorvafenIpInfo.setMccSP(spApnInfo.getMccSP());
        dorvafenIpInfo.setMncSP(spApnInfo.getMncSP());
        dorvafenIpInfo.setTypeSP(spApnInfo.getTypeSP());
        dorvafenIpInfo.setProtocolSP(spApnInfo.getProtocolSP());
        dorvafenIpInfo.setRoamingProtocolSP(spApnInfo.getRoamingProtocolSP());
        dorvafenIpInfo.setAuthtypeSP(spApnInfo.getAuthtypeSP());
        dorvafenIpInfo.setAuthtypeSP(spApnInfo.getAuthtypeSP());

        return new APN(dorvafenIpInfo);
    }

    public static br.com.calmeza.commmanager.APN toSPApn(final APN dorvafenAPN) {
        SPApnInfo spApnInfo = new SPApnInfo();
        final com.dorvafen.spiralis.commmanager.SPApnInfo dorvafenApnInfo = dorvafenAPN.getApnInfoSP();

        // Null wrapped info returns null, and the SPApnInfo created above is discarded.
        if (dorvafenApnInfo == null) {
            return null;
        }

        spApnInfo.setApnCarrierSP(dorvafenApnInfo.getApnCarrierSP());
        spApnInfo.setApnSP(dorvafenApnInfo.getApnSP());
        spApnInfo.setProxySP(dorvafenApnInfo.getProxySP());
        spApnInfo.setPortSP(dorvafenApnInfo.getPortSP());
        spApnInfo.setUserSP(dorvafenApnInfo.getUserSP());
        spApnInfo.setPasswordSP(dorvafenApnInfo.getPasswordSP());
        spApnInfo.setServerSP(dorvafenApnInfo.getServerSP());
        spApnInfo.setMmscSP(dorvafenApnInfo.getMmscSP());
        spApnInfo.setMmsProxySP(dorvafenApnInfo.getMmsProxySP());
        spApnInfo.setMmsportSP(dorvafenApnInfo.getMmsportSP());
        spApnInfo.setMccSP(dorvafenApnInfo.getMccSP());
        spApnInfo.setMncSP(dorvafenApnInfo.getMncSP());
        spApnInfo.setTypeSP(dorvafenApnInfo.getTypeSP());
        spApnInfo.setProtocolSP(dorvafenApnInfo.getProtocolSP());
        spApnInfo.setRoamingProtocolSP(dorvafenApnInfo.getRoamingProtocolSP());
        spApnInfo.setAuthtypeSP(dorvafenApnInfo.getAuthtypeSP());

        return new br.com.calmeza.commmanager.APN(spApnInfo);
    }

    /**
     * Converts each dorvafen SPApnInfo into a new SP one with the same sixteen fields, keeping the
     * list order. An empty list gives an empty ArrayList, and a null list gives null.
     */
    public static ArrayList<SPApnInfo> toSPApnInfoList(final List<com.dorvafen.spiralis.commmanager.SPApnInfo> dorvafenApnInfoList) {

        if (dorvafenApnInfoList == null) {
            return null;
        }

        ArrayList<SPApnInfo> spApnList = new ArrayList<>();

        for ( com.dorvafen.spiralis.commmanager.SPApnInfo dorvafenApnInfo : dorvafenApnInfoList) {

            SPApnInfo spApnInfo = new SPApnInfo();

            spApnInfo.setApnCarrierSP(dorvafenApnInfo.getApnCarrierSP());
            spApnInfo.setApnSP(dorvafenApnInfo.getApnSP());
            spApnInfo.setProxySP(dorvafenApnInfo.getProxySP());
            spApnInfo.setPortSP(dorvafenApnInfo.getPortSP());
            spApnInfo.setUserSP(dorvafenApnInfo.getUserSP());
            spApnInfo.setPasswordSP(dorvafenApnInfo.getPasswordSP());
            spApnInfo.setServerSP(dorvafenApnInfo.getServerSP());
            spApnInfo.setMmscSP(dorvafenApnInfo.getMmscSP());
            spApnInfo.setMmsProxySP(dorvafenApnInfo.getMmsProxySP());
            spApnInfo.setMmsportSP(dorvafenApnInfo.getMmsportSP());
            spApnInfo.setMccSP(dorvafenApnInfo.getMccSP());
            spApnInfo.setMncSP(dorvafenApnInfo.getMncSP());
            spApnInfo.setTypeSP(dorvafenApnInfo.getTypeSP());
            spApnInfo.setProtocolSP(dorvafenApnInfo.getProtocolSP());
            spApnInfo.setRoamingProtocolSP(dorvafenApnInfo.getRoamingProtocolSP());
            spApnInfo.setAuthtypeSP(dorvafenApnInfo.getAuthtypeSP());

            spApnList.add(spApnInfo);

        }
        return  spApnList;
    }

    /**
     * Copies seventeen modem settings into a new dorvafen SPModemParam; the dial-blocking flag is
     * read through the boolean getter isDialBlockingSP.
     */
    public static SPModemParam toDorvafenModemParam(final br.com.calmeza.commmanager.SPModemParam spModemParam) {
        SPModemParam dorvafenModemParam = new SPModemParam();

        dorvafenModemParam.setAsyncModeSP(spModemParam.getAsyncModeSP());
        dorvafenModemParam.setChdtSP(spModemParam.getChdtSP());
        dorvafenModemParam.setDelayTimeSp(spModemParam.getDelayTimeSp());
        dorvafenModemParam.setDpSP(spModemParam.getDpSP());
        dorvafenModemParam.setDt1SP(spModemParam.getDt1SP());
        dorvafenModemParam.setDt2SP(spModemParam.getDt2SP());
        dorvafenModemParam.setHtSP(spModemParam.getHtSP());
        dorvafenModemParam.setLevelSP(spModemParam.getLevelSP());
        dorvafenModemParam.setRedialTimesSP(spModemParam.getRedialTimesSP());
        dorvafenModemParam.setSetupSP(spModemParam.getSetupSP());
        dorvafenModemParam.setTimeoutSP(spModemParam.getTimeoutSP());
        dorvafenModemParam.setWtSP(spModemParam.getWtSP());
        dorvafenModemParam.setExtNumSP(spModemParam.getExtNumSP());
        dorvafenModemParam.setTelNo1SP(spModemParam.getTelNo1SP());
        dorvafenModemParam.setTelNo2SP(spModemParam.getTelNo2SP());
        dorvafenModemParam.setTelNo3SP(spModemParam.getTelNo3SP());
        dorvafenModemParam.setDialBlockingSP(spModemParam.isDialBlockingSP());

        return dorvafenModemParam;
    }

    /**
     * Maps the SP sleep policy to the dorvafen constant of the same name. Null is rejected first
     * with INVALID_PARAMETER, because a switch on a null enum would throw NullPointerException
     * instead. An unmatched constant also throws INVALID_PARAMETER.
     */
    public static EWifiSleepPolicySP toWifiSleepPolicy(final br.com.calmeza.commmanager.enums.EWifiSleepPolicySP policy) throws SPCommManagerException {
        if (policy == null) {
            throw new SPCommManagerException(ECommManagerReturnsSP.INVALID_PARAMETER);
        }
        InstanceHolder.getInstance().getClass();

        switch (policy) {
            case NEVER:
                return EWifiSleepPolicySP.NEVER;
            case KEEP_ON_ALWAYS:
                return EWifiSleepPolicySP.KEEP_ON_ALWAYS;
            case ONLY_PLUGGED_IN:
                return EWifiSleepPolicySP.ONLY_PLUGGED_IN;
            default:
                throw new SPCommManagerException(ECommManagerReturnsSP.INVALID_PARAMETER);
        }
    }
}
