package sunmi.paylib.adapter.bean;

/**
 * Wifi Sleep Policy
 */
public enum EWifiSleepPolicySP {

    /**
     * Keep On Always
     */
    KEEP_ON_ALWAYS,

    /**
     * Never
     */
    NEVER,

    /**
     * Only When Plugged In
     */
    ONLY_PLUGGED_IN
}
