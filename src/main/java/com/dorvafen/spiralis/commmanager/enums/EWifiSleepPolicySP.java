package com.dorvafen.spiralis.commmanager.enums;

/**
 * @description WLAN休眠策略
 */
public enum EWifiSleepPolicySP {
    /**
     * The policy int, not the ordinal, is the value handed on; the declaration order does not
     * follow the numbers.
     */
    KEEP_ON_ALWAYS(2),// 始终保持WIFI
    NEVER(0),
    ONLY_PLUGGED_IN(1);// 仅插入外部电源时保持WIFI

    private final int policy;

    private EWifiSleepPolicySP(int policy) {
        this.policy = policy;
    }

    public int getPolicy() {
        return policy;
    }
}
