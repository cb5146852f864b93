package com.dorvafen.spiralis.service.phonemanager;

interface ISPPhonemanager {
    void enableAirplaneMode(boolean enable);
    void forgetSavedWifi();
    Map getCellNetworkScanResults(int subId);
    boolean getDataRoamingEnabled(int subId);
    int[] getSubId(int slotId);
    boolean isAirPlaneModeEnabel();
    boolean isDualSim();
    boolean isSimCardLock(int subId);
    void setDataRoamingEnabled(int subId, boolean enable);
    void setDefaultDataSubId(int subId);
    String getSimSerialNumber();
}
