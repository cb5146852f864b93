/*
 * Converts APN settings from the Sunmi paylib adapter type into the Calmeza SPApnInfo type through
 * one static method that reads the source and returns a fresh target.
 */
package br.com.priritix.tectoysallmodules;

import br.com.calmeza.commmanager.SPApnInfo;

/**
 * Declared abstract and holding only a static method, so callers use it directly without making an
 * instance.
 */
public abstract class ApnInfoMapper {
    /**
     * Copies each field one to one into a new Calmeza SPApnInfo. A null apnInfo throws
     * NullPointerException on the first getter.
     */
    public static SPApnInfo toCalmezaSPApnInfo(sunmi.paylib.adapter.spicomm.apn.SPApnInfo apnInfo) {
        SPApnInfo spApnInfo = new SPApnInfo();
        spApnInfo.setApnSP(apnInfo.getApnSP());
        spApnInfo.setAuthtypeSP(apnInfo.getAuthtypeSP());
        spApnInfo.setMmsportSP(apnInfo.getMmsportSP());
        spApnInfo.setMccSP(apnInfo.getMccSP());
        spApnInfo.setMmscSP(apnInfo.getMmscSP());
        spApnInfo.setMncSP(apnInfo.getMncSP());
        spApnInfo.setPortSP(apnInfo.getPortSP());
        spApnInfo.setMmsProxySP(apnInfo.getMmsProxySP());
        spApnInfo.setRoamingProtocolSP(apnInfo.getRoamingProtocolSP());
        spApnInfo.setProxySP(apnInfo.getProxySP());
        spApnInfo.setProtocolSP(apnInfo.getProtocolSP());
        spApnInfo.setApnCarrierSP(apnInfo.getApnCarrierSP());
        spApnInfo.setUserSP(apnInfo.getUserSP());
        spApnInfo.setPasswordSP(apnInfo.getPasswordSP());
        spApnInfo.setTypeSP(apnInfo.getTypeSP());
        spApnInfo.setServerSP(apnInfo.getServerSP());
        // The identifier is the one field whose names differ between the two types: the source's
        // APN id becomes the target's id.
        spApnInfo.setId(apnInfo.getApnIdSP());
        return spApnInfo;
    }
}
