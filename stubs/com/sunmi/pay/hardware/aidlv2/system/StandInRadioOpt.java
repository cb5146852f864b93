// Stand-in for the SUNMI terminal's basic service, its radio calls: airplane mode in Android's global settings, data roaming and preferred network mode per SIM slot; given to SunmiTerminal as BasicOptV2 (its other calls get RemoteException there).
package com.sunmi.pay.hardware.aidlv2.system;

import android.content.Context;
import android.provider.Settings;

import java.util.HashMap;
import java.util.Map;

public class StandInRadioOpt {
    /** The highest of Android's preferred network mode codes. */
    private static final int LAST_NETWORK_MODE = 33;

    private final Context context;
    public final Map<Integer, Boolean> dataRoaming = new HashMap<>();
    public final Map<Integer, Integer> networkMode = new HashMap<>();

    public StandInRadioOpt(Context context) {
        this.context = context;
    }

    public int setAirplaneMode(boolean enabled) {
        return Settings.Global.putInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, enabled ? 1 : 0) ? 0 : -1;
    }

    public void setDataRoamingEnable(int subId, boolean enabled) {
        // Only recorded in dataRoaming, unlike the terminal service, which changes the SIM's
        // roaming setting.
        dataRoaming.put(subId, enabled);
    }

    /** 0 when the slot takes the mode, -1 for a mode the modem does not know. */
    public int setPreferredNetworkMode(int slot, int mode) {
        if (mode < 0 || mode > LAST_NETWORK_MODE) {
            return -1;
        }
        networkMode.put(slot, mode);
        return 0;
    }
}
