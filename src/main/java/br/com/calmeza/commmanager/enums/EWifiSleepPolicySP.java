/*
 * Three sleep policies holding the codes 2, 1 and 0; only NEVER's ordinal equals its code.
 */
package br.com.calmeza.commmanager.enums;

public enum EWifiSleepPolicySP {
    KEEP_ON_ALWAYS(2),
    NEVER(1),
    ONLY_PLUGGED_IN(0);

    private final int policy;

    EWifiSleepPolicySP(int _policy) {
        policy = _policy;
    }

    int getPolicy(){
        return policy;
    }
}
