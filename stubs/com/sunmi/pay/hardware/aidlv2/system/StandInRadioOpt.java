// Stand-in for the SUNMI terminal's basic service, its radio calls: airplane mode in Android's global settings, data roaming and preferred network mode per SIM slot; its other calls are refused.
package com.sunmi.pay.hardware.aidlv2.system;

import android.content.Context;
import android.os.RemoteException;
import android.provider.Settings;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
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

    /** The basic service as the pay kernel hands it out: the calls above are answered here, the others refused. */
    public BasicOptV2 service() {
        return (BasicOptV2) Proxy.newProxyInstance(BasicOptV2.class.getClassLoader(), new Class<?>[]{BasicOptV2.class}, (proxy, method, args) -> {
            Method own;
            try {
                own = StandInRadioOpt.class.getMethod(method.getName(), method.getParameterTypes());
            } catch (NoSuchMethodException e) {
                throw new RemoteException("BasicOptV2." + method.getName() + " is not served by the radio stand-in");
            }
            try {
                return own.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        });
    }
}
