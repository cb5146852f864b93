/*
 * Reports whether the SIM is ready. It returns true only when TelephonyManager gives
 * SIM_STATE_READY, and false if reading the state throws SecurityException.
 */
package br.com.priritix.tectoysallmodules;

import android.content.Context;
import android.telephony.TelephonyManager;

public abstract class SimStateChecker {
    public static boolean isSimReady(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm.getSimState() == TelephonyManager.SIM_STATE_READY;
        } catch (SecurityException ex) {
            return false;
        }
    }
}
