package br.com.quaneren.posmp_api;

import android.content.Context;
import android.net.TrafficStats;
import android.os.SystemClock;

import java.util.Date;

/**
 * Compares traffic counters read at construction with the snapshot saved by the last save() call.
 */
public class TrafficMonitor {

    private AppPreferences preferences;

    // CALCULATED STATS
    private long baseTimeMillis; //base time in milliseconds

    // CURRENT STATS
    private long currentWifiBytes;
    private long currentMobileBytes;

    // SAVED STATS
    private long lastWifiBytes;
    private long lastMobileBytes;
    private long lastTimestamp;

    public TrafficMonitor(Context context) {
        preferences = new AppPreferences(context);
        lastTimestamp = preferences.getLastTimestamp();
        lastWifiBytes = preferences.getLastWifi();
        lastMobileBytes = preferences.getLastMobile();

        // Wall-clock time minus uptime gives the boot time in milliseconds. This, not the current
        // time, is what save() stores as the timestamp.
        baseTimeMillis = new Date().getTime() - SystemClock.elapsedRealtime();
        currentMobileBytes = TrafficStats.getMobileRxBytes() + TrafficStats.getMobileTxBytes();
        // The Wi-Fi figure is total traffic minus mobile traffic, so every non-mobile interface
        // counts as Wi-Fi.
        currentWifiBytes = (TrafficStats.getTotalRxBytes() + TrafficStats.getTotalTxBytes()) - currentMobileBytes;
        // The boot time computed here drifts by milliseconds between runs; one that moved by more
        // than a minute belongs to another boot.
        if (Math.abs(lastTimestamp - baseTimeMillis) > 60 * 1000) {
            lastWifiBytes = 0;
            lastMobileBytes = 0;
        }
    }

    /**
     * TrafficStats counters restart at boot, so a snapshot from an earlier boot is discarded.
     * With no snapshot, the delta is the whole count since boot.
     */
    public long getMobileDelta() {
        return currentMobileBytes - lastMobileBytes;
    }

    public long getWifiDelta() {
        return currentWifiBytes - lastWifiBytes;
    }

    public void save() {
        preferences.saveStats(baseTimeMillis, currentWifiBytes, currentMobileBytes);
    }
}
