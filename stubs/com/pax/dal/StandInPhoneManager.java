// Stand-in for the PAX terminal's phone manager: answers from Android's own TelephonyManager, SubscriptionManager and global settings.
package com.pax.dal;

import android.content.Context;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import com.pax.dal.entity.OperatorInfo;
import com.pax.dal.exceptions.PhoneDevException;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StandInPhoneManager {
    private final Context context;
    private final Map<Integer, Boolean> dataRoaming = new HashMap<>();
    public int defaultDataSubId = SubscriptionManager.INVALID_SUBSCRIPTION_ID;
    public int preferredNetworkType = -1;

    public StandInPhoneManager(Context context) {
        this.context = context;
    }

    private TelephonyManager telephony() {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /** The subscription in this SIM slot; a slot without one is refused with code 1007. */
    private SubscriptionInfo subscription(int slot) throws PhoneDevException {
        SubscriptionInfo info = ((SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE))
                .getActiveSubscriptionInfoForSimSlotIndex(slot);
        if (info == null) {
            throw new PhoneDevException(1007, "no SIM in slot " + slot);
        }
        return info;
    }

    public void enableAirplaneMode(boolean enabled) {
        Settings.Global.putInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, enabled ? 1 : 0);
    }

    public boolean isAirplaneModeEnable() {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }

    public boolean isDualSim() {
        return telephony().getActiveModemCount() > 1;
    }

    public int[] getSubId(int slot) throws PhoneDevException {
        return new int[]{subscription(slot).getSubscriptionId()};
    }

    public boolean isSimCardLock(int slot) {
        int state = telephony().getSimState(slot);
        return state == TelephonyManager.SIM_STATE_PIN_REQUIRED || state == TelephonyManager.SIM_STATE_PUK_REQUIRED
                || state == TelephonyManager.SIM_STATE_NETWORK_LOCKED;
    }

    public boolean getDataRoamingEnabled(int slot) throws PhoneDevException {
        subscription(slot);
        // Roaming lives only in this object's map, per slot, and defaults to false; the device's
        // own roaming setting is neither read nor changed.
        return dataRoaming.getOrDefault(slot, false);
    }

    public void setDataRoamingEnabled(int slot, boolean enabled) throws PhoneDevException {
        subscription(slot);
        dataRoaming.put(slot, enabled);
    }

    /** Only an active subscription can carry data. */
    public void setDefaultDataSubId(int subId) throws PhoneDevException {
        SubscriptionInfo info = ((SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE))
                .getActiveSubscriptionInfo(subId);
        if (info == null) {
            throw new PhoneDevException(1007, "no active subscription " + subId);
        }
        defaultDataSubId = subId;
    }

    public boolean setPreferredNetworkType(int type) {
        // The value is only stored: the radio is not switched, and true comes back for any type.
        preferredNetworkType = type;
        return true;
    }

    /** The operator the radio is on, as the one scan result. */
    public List<OperatorInfo> getCellNetworkScanResults(int slot) throws PhoneDevException {
        subscription(slot);
        TelephonyManager tm = telephony();
        // No scan is made, unlike the SDK: the current operator's name serves as both the long and
        // the short name.
        return Collections.singletonList(new OperatorInfo(tm.getNetworkOperatorName(), tm.getNetworkOperatorName(),
                tm.getNetworkOperator(), OperatorInfo.State.CURRENT));
    }

    @SuppressWarnings("deprecation")
    public void listenPhoneState(PhoneStateListener listener, int events, int slot) throws PhoneDevException {
        telephony().createForSubscriptionId(subscription(slot).getSubscriptionId()).listen(listener, events);
    }
}
