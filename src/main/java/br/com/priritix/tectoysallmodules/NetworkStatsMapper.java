/*
 * Copies the package name and the six mobile, Wi-Fi and total traffic counters of a Sunmi
 * AppNetworkStats into a new AppNetworkStatsSP, one setter per getter.
 */
package br.com.priritix.tectoysallmodules;

import br.com.calmeza.deviceinfo.AppNetworkStatsSP;

import com.sunmi.tmsmaster.aidl.softwaremanager.AppNetworkStats;

/**
 * Converte um AppNetworkStats (SPI Sunmi) para AppNetworkStatsSP (SPI interna).
 */
public abstract class NetworkStatsMapper {

    public static AppNetworkStatsSP convertNetworkStats(AppNetworkStats stats) {
        // Each call returns a fresh object; a null stats argument throws NullPointerException at
        // the first getter.
        AppNetworkStatsSP stat = new AppNetworkStatsSP();

        stat.setMobileRxBytes(stats.getMobileRxBytes());
        stat.setMobileTxBytes(stats.getMobileTxBytes());
        stat.setPackageName(stats.getPackageName());
        stat.setWifiRxBytes(stats.getWifiRxBytes());
        stat.setWifiTxBytes(stats.getWifiTxBytes());
        stat.setTotalRxBytes(stats.getTotalRxBytes());
        stat.setTotalTxBytes(stats.getTotalTxBytes());

        return stat;
    }
}
