/*
 * When called, adds and enables a pre-shared-key network on the shared WifiHelper.wifiManager, and
 * returns a Boolean for success. The SSID and key are wrapped in double quotes, as
 * WifiConfiguration expects for text values.
 */
package br.com.priritix.tectoysallmodules;

import android.net.wifi.WifiConfiguration;

import java.util.concurrent.Callable;

public final class WifiNetworkConnector implements Callable {
    public final String ssid;
    public final String preSharedKey;

    public WifiNetworkConnector(String ssid, String preSharedKey) {
        this.ssid = ssid;
        this.preSharedKey = preSharedKey;
    }

    @Override
    public final Object call() {
        WifiConfiguration wifiConfiguration = new WifiConfiguration();
        StringBuilder sb2 = new StringBuilder();
        sb2.append("\"");
        sb2.append(this.ssid);
        sb2.append("\"");
        wifiConfiguration.SSID = sb2.toString();
        StringBuilder sb3 = new StringBuilder();
        sb3.append("\"");
        sb3.append(this.preSharedKey);
        sb3.append("\"");
        wifiConfiguration.preSharedKey = sb3.toString();
        // addNetwork returns -1 on failure, which yields FALSE without enabling anything.
        // Otherwise the result of enableNetwork is returned, and its true argument disables all
        // other configured networks.
        int addNetwork = WifiHelper.wifiManager.addNetwork(wifiConfiguration);
        if (addNetwork != -1) {
            return Boolean.valueOf(WifiHelper.wifiManager.enableNetwork(addNetwork, true));
        }
        return Boolean.FALSE;
    }
}
