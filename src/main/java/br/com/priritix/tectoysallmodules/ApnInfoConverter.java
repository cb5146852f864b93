/*
 * Copies every field of a PAX ApnInfo into a new SPApnInfo, one getter and setter pair at a time,
 * and returns the new object. The input is only read. A null input throws NullPointerException at
 * the first getter.
 */
package br.com.priritix.tectoysallmodules;

import br.com.calmeza.commmanager.SPApnInfo;

import com.pax.dal.entity.ApnInfo;

public abstract class ApnInfoConverter {

    public static SPApnInfo convertApnInfo(ApnInfo apnInfo) {
        SPApnInfo spApnInfo = new SPApnInfo();
        spApnInfo.setApnSP(apnInfo.getApn());
        spApnInfo.setAuthtypeSP(apnInfo.getAuthType());
        spApnInfo.setMmsportSP(apnInfo.getMmsport());
        spApnInfo.setMccSP(apnInfo.getMcc());
        spApnInfo.setMmscSP(apnInfo.getMmsc());
        spApnInfo.setMncSP(apnInfo.getMnc());
        spApnInfo.setPortSP(apnInfo.getPort());
        spApnInfo.setMmsProxySP(apnInfo.getMmsproxy());
        spApnInfo.setRoamingProtocolSP(apnInfo.getRoamingProtocol());
        spApnInfo.setProxySP(apnInfo.getProxy());
        spApnInfo.setProtocolSP(apnInfo.getProtocol());
        // The carrier field is filled from getApn, the same value written to the APN field above.
        spApnInfo.setApnCarrierSP(apnInfo.getApn());
        spApnInfo.setUserSP(apnInfo.getUser());
        spApnInfo.setPasswordSP(apnInfo.getPassword());
        spApnInfo.setTypeSP(apnInfo.getType());
        spApnInfo.setServerSP(apnInfo.getServer());

        return spApnInfo;
    }
}
