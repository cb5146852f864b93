/*
 * Wraps TrafficStats counters so callers get 0 instead of the UNSUPPORTED marker when the device
 * does not track a counter. The counts are totals since boot, so a rate needs two readings
 * subtracted. A real total of 0 and an unsupported counter look the same to callers.
 */
package com.dorvafen.spiralis.deviceinfo;

import android.net.TrafficStats;

/**
 * Network traffic counters, from Android's TrafficStats.
 */
public class TrafficBean {

    public static long getMobileRxBytes() {
        long bytes = TrafficStats.getMobileRxBytes();
        return bytes == TrafficStats.UNSUPPORTED ? 0 : bytes;
    }

    public static long getMobileTxBytes() {
        long bytes = TrafficStats.getMobileTxBytes();
        return bytes == TrafficStats.UNSUPPORTED ? 0 : bytes;
    }

    /**
     * Counts only traffic charged to the given Linux user id, so every app sharing that uid is
     * included.
     */
    public static long getNetworkRxBytes(int uid) {
        long bytes = TrafficStats.getUidRxBytes(uid);
        return bytes == TrafficStats.UNSUPPORTED ? 0 : bytes;
    }

    public static long getNetworkTxBytes(int uid) {
        long bytes = TrafficStats.getUidTxBytes(uid);
        return bytes == TrafficStats.UNSUPPORTED ? 0 : bytes;
    }
}
