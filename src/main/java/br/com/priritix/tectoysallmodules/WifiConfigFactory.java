/*
 * Builds a WifiConfiguration for one network from its SSID and password.
 */
package br.com.priritix.tectoysallmodules;

import android.net.wifi.WifiConfiguration;

/** Monta a configuração de uma rede Wi-Fi a partir do SSID e da senha. */
public abstract class WifiConfigFactory {

    /** An empty or null password gives an open network; any other a WPA-PSK network. */
    public static WifiConfiguration create(String ssid, String password) {
        WifiConfiguration config = new WifiConfiguration();
        // Android reads a quoted SSID or key as ASCII text, not hex, so both values are wrapped in
        // double quotes.
        config.SSID = "\"" + ssid + "\"";
        if (password == null || password.isEmpty()) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else {
            config.preSharedKey = "\"" + password + "\"";
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        }
        return config;
    }
}
