/*
 * Holds a second ordinal-to-case table for EWifiSleepPolicySP, numbered differently from
 * WifiSleepPolicySwitchMap. Here NEVER is 1, KEEP_ON_ALWAYS is 2 and ONLY_PLUGGED_IN is 3, so the
 * two arrays are not interchangeable.
 */
package br.com.priritix.tectoysallmodules;

import br.com.calmeza.commmanager.enums.EWifiSleepPolicySP;

public abstract class WifiSleepPolicySwitchMapAlt {
    /**
     * Unlisted constants keep 0, and a constant absent at runtime skips only its own slot.
     */
    public static final int[] $SwitchMap$br$com$calmeza$commmanager$enums$EWifiSleepPolicySP = new int[EWifiSleepPolicySP.values().length];

    static {
        try {
            $SwitchMap$br$com$calmeza$commmanager$enums$EWifiSleepPolicySP[EWifiSleepPolicySP.NEVER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$br$com$calmeza$commmanager$enums$EWifiSleepPolicySP[EWifiSleepPolicySP.KEEP_ON_ALWAYS.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            $SwitchMap$br$com$calmeza$commmanager$enums$EWifiSleepPolicySP[EWifiSleepPolicySP.ONLY_PLUGGED_IN.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
    }
}
