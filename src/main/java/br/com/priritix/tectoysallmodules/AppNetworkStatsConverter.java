package br.com.priritix.tectoysallmodules;

import br.com.brariren.sys.AppNetworkStats;
import br.com.calmeza.deviceinfo.AppNetworkStatsSP;

/**
 * Converte {@link AppNetworkStats} em {@link AppNetworkStatsSP}.
 */
public abstract class AppNetworkStatsConverter {

    /**
     * Builds a new AppNetworkStatsSP. The package name and every receive and transmit count are
     * copied from stats. A null stats throws NullPointerException.
     */
    public static AppNetworkStatsSP toNetworkStatsSP(AppNetworkStats stats) {
        AppNetworkStatsSP dto = new AppNetworkStatsSP();
        dto.setMobileRxBytes(stats.getMobileRX());
        dto.setMobileTxBytes(stats.getMobileTX());
        dto.setPackageName(stats.getPackageName());
        dto.setTotalRxBytes(stats.getTotalRX());
        dto.setTotalTxBytes(stats.getTotalTX());
        dto.setWifiRxBytes(stats.getWifiRX());
        dto.setWifiTxBytes(stats.getWifiTX());
        return dto;
    }
}
