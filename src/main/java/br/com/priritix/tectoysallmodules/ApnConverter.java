package br.com.priritix.tectoysallmodules;

import br.com.brariren.commmanager.APN;
import br.com.brariren.commmanager.ApnInfo;
import br.com.brariren.commmanager.enums.EUartPort;
import br.com.calmeza.commmanager.SPApnInfo;
import br.com.calmeza.commmanager.enums.EUartPortSP;

import java.util.ArrayList;
import java.util.List;

/**
 * Static converters between the Matriz and Calmeza APN and UART port types. Each call builds new
 * objects and never changes its argument.
 */
public abstract class ApnConverter {
    /**
     * Utility method to convert a list of {@link ApnInfo} to a list of {@link SPApnInfo}.
     *
     * @param apnInfoList The list of APN information in the {@code ApnInfo} structure.
     * @return A new list containing APN information in the {@code SPApnInfo} structure, or null if the input is null.
     */
    public static ArrayList<SPApnInfo> toSPApnInfoList(List<ApnInfo> apnInfoList) {
        InstanceHolder.getInstance();

        // Check if the input apnInfoList is null
        if (apnInfoList == null) {
            InstanceHolder.getInstance();
            // A null list gives null, not an empty list, so callers must check for null. An empty
            // list gives an empty ArrayList. A null element in the list throws
            // NullPointerException.
            return null; // Return null if the input list is null
        }

        // Create a new ArrayList to hold the converted APN info
        ArrayList<SPApnInfo> spApnInfoList = new ArrayList<>();

        // Loop through each ApnInfo entry in the provided list
        for (ApnInfo apnInfo : apnInfoList) {
            // Create a new instance of the SPApnInfo representation
            SPApnInfo spApnInfo = new SPApnInfo();

            // Copy each property from ApnInfo to the corresponding field in SPApnInfo
            spApnInfo.setApnCarrierSP(apnInfo.getApnCarrier()); // Set the APN carrier
            // Sixteen fields are copied in the same order as the sources. No id is set, so each
            // result keeps SPApnInfo's default id.
            spApnInfo.setApnSP(apnInfo.getApn()); // Set the APN
            spApnInfo.setProxySP(apnInfo.getProxy()); // Set the proxy server
            spApnInfo.setPortSP(apnInfo.getPort()); // Set the port
            spApnInfo.setUserSP(apnInfo.getUser()); // Set the username
            spApnInfo.setPasswordSP(apnInfo.getPassword()); // Set the password
            spApnInfo.setServerSP(apnInfo.getServer()); // Set the server address
            spApnInfo.setMmscSP(apnInfo.getMmsc()); // Set the MMSC address
            spApnInfo.setMmsProxySP(apnInfo.getMmsProxy()); // Set the MMS proxy
            spApnInfo.setMmsportSP(apnInfo.getMmsport()); // Set the MMS port
            spApnInfo.setMccSP(apnInfo.getMcc()); // Set the Mobile Country Code
            spApnInfo.setMncSP(apnInfo.getMnc()); // Set the Mobile Network Code
            spApnInfo.setTypeSP(apnInfo.getType()); // Set the type of APN
            spApnInfo.setProtocolSP(apnInfo.getProtocol()); // Set the protocol
            spApnInfo.setRoamingProtocolSP(apnInfo.getRoamingProtocol()); // Set the roaming protocol
            spApnInfo.setAuthtypeSP(apnInfo.getAuthtype()); // Set the authentication type

            // Add the converted APN info to the SPApnInfo list
            spApnInfoList.add(spApnInfo);
        }

        // Return the final list of converted APN information
        return spApnInfoList;
    }

    /**
     * Copies the wrapped SPApnInfo into a new Matriz ApnInfo and wraps that in an APN. A null apn,
     * or an apn whose getApnInfoSP() is null, throws NullPointerException. The id is not carried
     * over.
     */
    public static APN toMatrizApn(br.com.calmeza.commmanager.APN apn){
        ApnInfo apnInfo = new ApnInfo();
        SPApnInfo apnInfoSP = apn.getApnInfoSP();
        apnInfo.setApn(apnInfoSP.getApnSP());
        apnInfo.setAuthtype(apnInfoSP.getAuthtypeSP());
        apnInfo.setMmsport(apnInfoSP.getMmsportSP());
        apnInfo.setMcc(apnInfoSP.getMccSP());
        apnInfo.setMmsc(apnInfoSP.getMmscSP());
        apnInfo.setMnc(apnInfoSP.getMncSP());
        apnInfo.setPort(apnInfoSP.getPortSP());
        apnInfo.setMmsProxy(apnInfoSP.getMmsProxySP());
        apnInfo.setRoamingProtocol(apnInfoSP.getRoamingProtocolSP());
        apnInfo.setProxy(apnInfoSP.getProxySP());
        apnInfo.setProtocol(apnInfoSP.getProtocolSP());
        apnInfo.setApnCarrier(apnInfoSP.getApnCarrierSP());
        apnInfo.setUser(apnInfoSP.getUserSP());
        apnInfo.setPassword(apnInfoSP.getPasswordSP());
        apnInfo.setType(apnInfoSP.getTypeSP());
        apnInfo.setServer(apnInfoSP.getServerSP());

        return new APN(apnInfo);
    }

    /**
     * This is the reverse of toMatrizApn and copies the same sixteen fields, again without an id.
     * A null apn, or a null wrapped ApnInfo, throws NullPointerException.
     */
    public static br.com.calmeza.commmanager.APN toCalmezaApn(APN apn){
        SPApnInfo apnInfo = new SPApnInfo();
        ApnInfo apnInfoM = apn.getApnInfo();
        apnInfo.setApnSP(apnInfoM.getApn());
        apnInfo.setAuthtypeSP(apnInfoM.getAuthtype());
        apnInfo.setMmsportSP(apnInfoM.getMmsport());
        apnInfo.setMccSP(apnInfoM.getMcc());
        apnInfo.setMmscSP(apnInfoM.getMmsc());
        apnInfo.setMncSP(apnInfoM.getMnc());
        apnInfo.setPortSP(apnInfoM.getPort());
        apnInfo.setMmsProxySP(apnInfoM.getMmsProxy());
        apnInfo.setRoamingProtocolSP(apnInfoM.getRoamingProtocol());
        apnInfo.setProxySP(apnInfoM.getProxy());
        apnInfo.setProtocolSP(apnInfoM.getProtocol());
        apnInfo.setApnCarrierSP(apnInfoM.getApnCarrier());
        apnInfo.setUserSP(apnInfoM.getUser());
        apnInfo.setPasswordSP(apnInfoM.getPassword());
        apnInfo.setTypeSP(apnInfoM.getType());
        apnInfo.setServerSP(apnInfoM.getServer());

        return new br.com.calmeza.commmanager.APN(apnInfo);
    }

    public static EUartPort toUartPort(EUartPortSP eUartPortSP){
        // Switching on a null eUartPortSP throws NullPointerException before any case runs.
        switch (eUartPortSP){
            case MODEM: return EUartPort.MODEM;
            case USBDEV: return EUartPort.USBDEV;
            case USBHOST: return EUartPort.USBHOST;
            case PINPAD: return EUartPort.PINPAD;
            // FTDIUSB maps to the constant spelled FTPIUSB on the Matriz side, so the two names
            // differ.
            case FTDIUSB: return EUartPort.FTPIUSB;
            case WIFI: return EUartPort.WIFI;
            case COM1: return EUartPort.COM1;
            case COM2: return EUartPort.COM2;
            case COM19: return EUartPort.COM19;
            case USBDEV50: return EUartPort.USBDEV50;
            case WIRELESS: return EUartPort.WIRELESS;
            case USBCOM10: return EUartPort.USBCOM10;
            case USBCOM30: return EUartPort.USBCOM30;
            case USBCCID: return EUartPort.USBCCID;
        }
        // Any constant without a case above returns null. A new EUartPortSP value gives null until
        // a case for it is added here.
        return null;
    }
}
