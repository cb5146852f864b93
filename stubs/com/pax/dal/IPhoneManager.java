// Stand-in for the PAX terminal SDK (not served by any registry): the calls the adapters make.
package com.pax.dal;

import com.pax.dal.exceptions.PhoneDevException;

import com.pax.dal.entity.OperatorInfo;
import java.util.List;

public interface IPhoneManager {

    String[] getSIMInfo() throws PhoneDevException;

    void enableAirplaneMode(boolean p0) throws PhoneDevException;

    List<OperatorInfo> getCellNetworkScanResults(int p0) throws PhoneDevException;

    boolean getDataRoamingEnabled(int p0) throws PhoneDevException;

    int[] getSubId(int p0) throws PhoneDevException;

    boolean isAirplaneModeEnable() throws PhoneDevException;

    boolean isDualSim() throws PhoneDevException;

    boolean isSimCardLock(int p0) throws PhoneDevException;

    void listenPhoneState(android.telephony.PhoneStateListener p0, int p1, int p2) throws PhoneDevException;

    void setDataRoamingEnabled(int p0, boolean p1) throws PhoneDevException;

    void setDefaultDataSubId(int p0) throws PhoneDevException;

    boolean setPreferredNetworkType(int p0) throws PhoneDevException;
}
