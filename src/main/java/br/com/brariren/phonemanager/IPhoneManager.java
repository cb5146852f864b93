/*
 * Defines the contract for changing cellular, Wi-Fi and airplane settings and for querying
 * subscription and SIM state. Every method declares PhoneException, so callers handle one checked
 * failure type whatever the backing implementation.
 */
package br.com.brariren.phonemanager;

import android.telephony.PhoneStateListener;

import java.util.List;

public interface IPhoneManager {
    /**
     * Two kinds of key appear here: slot ids (getSubId, isSimCardLock) and subscription ids (the
     * rest). getSubId converts a slot into its subscription ids.
     */
    boolean setPreferredNetworkType(int subId, int networkType) throws PhoneException;
    List<OperatorInfo> getCellNetworkScanResults(int subId) throws PhoneException;
    void setDefaultDataSubId(int subId) throws PhoneException;
    void setDataRoamingEnabled(int subId, boolean enable) throws PhoneException;
    boolean getDataRoamingEnabled(int subId) throws PhoneException;
    public int[] getSubId(int slotId) throws PhoneException;
    void listenPhoneState(PhoneStateListener listener, int events, int subId) throws PhoneException;
    void forgetSavedWifi() throws PhoneException;
    void enableAirplaneMode(boolean turnOff) throws PhoneException;
    boolean isAirplaneModeEnable() throws PhoneException;

    boolean isVSimDataInUse() throws PhoneException;
    void turnOnVSimData() throws PhoneException;
    void turnOffVSimData() throws PhoneException;

    boolean isSimCardLock(int slotId) throws PhoneException;
    boolean isDualSim() throws PhoneException;
}
