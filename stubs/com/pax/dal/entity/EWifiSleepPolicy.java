// Stand-in for the PAX terminal SDK (not served by any registry): the values the adapters use.
package com.pax.dal.entity;

public enum EWifiSleepPolicy {
    NEVER, KEEP_ON_ALWAYS, ONLY_PLUGGED_IN;
}
