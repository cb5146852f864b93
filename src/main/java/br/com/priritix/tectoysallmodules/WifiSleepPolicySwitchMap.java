/*
 * Maps each EWifiSleepPolicySP constant's ordinal to a case number for switches elsewhere:
 * KEEP_ON_ALWAYS to 1, NEVER to 2 and ONLY_PLUGGED_IN to 3. Any other constant keeps 0.
 */
package br.com.priritix.tectoysallmodules;

import br.com.calmeza.commmanager.enums.EWifiSleepPolicySP;

public abstract class WifiSleepPolicySwitchMap {
    /**
     * Each assignment has its own try, so a constant missing at runtime leaves its slot at 0
     * without breaking the others or class loading.
     */
    public static final int[] $SwitchMap$br$com$calmeza$commmanager$enums$EWifiSleepPolicySP = new int[EWifiSleepPolicySP.values().length];

    static {
        try {
            $SwitchMap$br$com$calmeza$commmanager$enums$EWifiSleepPolicySP[EWifiSleepPolicySP.KEEP_ON_ALWAYS.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$br$com$calmeza$commmanager$enums$EWifiSleepPolicySP[EWifiSleepPolicySP.NEVER.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            $SwitchMap$br$com$calmeza$commmanager$enums$EWifiSleepPolicySP[EWifiSleepPolicySP.ONLY_PLUGGED_IN.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
    }
}
