package com.selravel.transireservice;

import com.selravel.transireservice.OperatorInfoBean;

/**
 * The phone service: SIMs, subscriptions, roaming, preferred network type, operator scan, airplane mode.
 */
interface IPhonemanagerService {
    boolean setPreferredNetworkType(int subId, int networkType);
    List<OperatorInfoBean> getCellNetworkScanResults(int subId);
    void setDefaultDataSubId(int subId);
    void setDataRoamingEnabled(int subId, boolean enabled);
    boolean getDataRoamingEnabled(int subId);
    int[] getSubId(int slotId);
    void forgetSavedWifi();
    void enableAirplaneMode(boolean enable);
    boolean isAirplaneModeEnable();
    boolean isSimCardLock(int slotId);
    boolean isDualSim();
}
