// Stand-in for the PAX terminal SDK (not served by any registry): the calls the adapters make.
package com.pax.dal;

import com.pax.dal.entity.AppNetworkStats;

public interface IDeviceInfo {

    interface ResultCallback {
        void onResult(boolean result);
    }

    int getBatteryCycleCount();

    float getPaperUsage();

    long getUsageCount(int p0);

    long getFailCount(int p0);

    int getBatteryHealthState();

    void cleanAppCache(String p0, IDeviceInfo.ResultCallback p1);

    AppNetworkStats getAppNetworkStats(String p0);
}
