// Stand-in for the terminal's phone service (IPhonemanagerService): two SIM slots, subscriptions, roaming, network type and operator scan in memory.
package com.selravel.transireservice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhoneServiceStandIn extends IPhonemanagerService.Stub {
    /** SIMs present by slot (0, 1): locked or not. */
    public final Map<Integer, Boolean> simLocked = new HashMap<>();
    public final Map<Integer, Boolean> roaming = new HashMap<>();
    public final Map<Integer, Integer> networkType = new HashMap<>();
    /** Operators the scan finds: {long name, short name, MCC+MNC, state}. */
    public final List<String[]> operators = new ArrayList<>();
    public int defaultDataSubId = -1;
    public boolean airplane;
    public int savedWifiForgotten;

    @Override public boolean setPreferredNetworkType(int subId, int type) { if (!simLocked.containsKey(subId - 1) || type < 0) return false; networkType.put(subId, type); return true; }
    @Override public List<OperatorInfoBean> getCellNetworkScanResults(int subId) {
        List<OperatorInfoBean> list = new ArrayList<>();
        // Scan results are the preloaded operators list and no radio scan takes place; airplane
        // mode is the only thing that changes the answer, by emptying it.
        if (airplane) return list;
        for (String[] o : operators) {
            OperatorInfoBean b = new OperatorInfoBean();
            b.setmOperatorAlphaLong(o[0]);
            b.setmOperatorAlphaShort(o[1]);
            b.setmOperatorNumeric(o[2]);
            b.setmState(Integer.parseInt(o[3]));
            list.add(b);
        }
        return list;
    }
    @Override public void setDefaultDataSubId(int subId) { defaultDataSubId = subId; }
    @Override public void setDataRoamingEnabled(int subId, boolean e) { roaming.put(subId, e); }
    @Override public boolean getDataRoamingEnabled(int subId) { return Boolean.TRUE.equals(roaming.get(subId)); }
    /** Subscription id of a slot is slot + 1; none for an empty slot. */
    @Override public int[] getSubId(int slot) { return simLocked.containsKey(slot) ? new int[]{slot + 1} : new int[0]; }
    /**
     * Only the calls are counted; no saved network is forgotten, as it is on the terminal.
     */
    @Override public void forgetSavedWifi() { savedWifiForgotten++; }
    @Override public void enableAirplaneMode(boolean e) { airplane = e; }
    @Override public boolean isAirplaneModeEnable() { return airplane; }
    @Override public boolean isSimCardLock(int slot) { return Boolean.TRUE.equals(simLocked.get(slot)); }
    @Override public boolean isDualSim() { return simLocked.size() > 1; }
}
