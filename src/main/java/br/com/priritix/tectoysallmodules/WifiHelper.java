/*
 * Joins or saves password-protected Wi-Fi networks through the platform WifiManager, and maps
 * integer network results onto ENetworkReturnsSP. connectNewNetwork and connectOrSaveNetwork run
 * on the calling thread, and the latter may block while it waits for Wi-Fi to come up.
 * connectBlocking instead hands the work to WifiNetworkConnector on a fresh thread and waits for
 * its boolean. The static wifiManager field is the only state kept between calls, and only
 * connectBlocking writes it.
 */
package br.com.priritix.tectoysallmodules;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.util.Log;

import br.com.calmeza.network.enums.ENetworkReturnsSP;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public abstract class WifiHelper {
    /**
     * Overwritten on each connectBlocking call before its worker thread starts, so it holds the
     * manager from the most recent caller's context.
     */
    public static WifiManager wifiManager;

    /**
     * Unlisted values, including 0, return GENERIC_ERROR; positive codes such as 1 and 101 map to
     * failures (SERVICE_UNAVAILABLE, NO_PERMISSION), so a positive result is not a success signal
     * here.
     */
    public static ENetworkReturnsSP toNetworkReturnsSP(int returnCode) {
        switch (returnCode) {
            case -12:
                return ENetworkReturnsSP.ERR_NOT_WHITELIST_MODE;
            case -10:
                return ENetworkReturnsSP.NO_SUPPORT_WHITELIST_MODE;
            case -11:
                return ENetworkReturnsSP.ERR_ALREADY_WHITELIST_MODE;
            case 101:
                return ENetworkReturnsSP.NO_PERMISSION;
            case -21:
                return ENetworkReturnsSP.ERR_ALREADY_CUS_WHITELIST_MODE;
            case -22:
                return ENetworkReturnsSP.ERR_NOT_CUS_WHITELIST_MODE;
            case 1:
                return ENetworkReturnsSP.SERVICE_UNAVAILABLE;
            case -1:
                return ENetworkReturnsSP.NETWORK_EXECUTE_FAIL;
            case 98:
                return ENetworkReturnsSP.INVALID_PARAMETER;
            case 100:
                return ENetworkReturnsSP.METHOD_UNAVAILABLE;
            default:
                return ENetworkReturnsSP.GENERIC_ERROR;
        }
    }

    /**
     * Wraps SSID and key in double quotes, as WifiConfiguration expects for text values, so ssid
     * MyNet becomes "MyNet". addNetwork returns -1 when the platform rejects the entry, and the
     * method then returns false before the current link is touched. Otherwise it drops the current
     * link and enables the new id with true so other networks are disabled. The result reports
     * whether reconnect was accepted, not whether the link came up.
     */
    public static boolean connectNewNetwork(String ssid, String pass, Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiConfiguration wifiConfig = new WifiConfiguration();
        wifiConfig.SSID = String.format("\"%s\"", ssid);
        wifiConfig.preSharedKey = String.format("\"%s\"", pass);
        int netId = wifiManager.addNetwork(wifiConfig);
        if (netId == -1) {
            InstanceHolder.getInstance();
            return false;
        }
        wifiManager.disconnect();
        wifiManager.enableNetwork(netId, true);
        if (wifiManager.reconnect()) {
            InstanceHolder.getInstance();
            return true;
        } else {
            InstanceHolder.getInstance();
            return false;
        }
    }

    /**
     * Matches saved entries on the quoted SSID and either replaces or reuses one, then returns
     * enableNetwork's result for the chosen id; if Wi-Fi is off it is switched on first and saved
     * networks are read only after a scan yields results.
     */
    public static boolean connectOrSaveNetwork(String networkSSID, String networkPassword, Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

        if (!wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);

            // Wait until the scan returns results
            List<ScanResult> scanResult = null;

            // Blocks the calling thread in 2-second steps until a scan returns at least one
            // result; with no access point in range this only ends if the thread is interrupted, so
            // do not call it on the main thread.
            while (scanResult == null || scanResult.size() == 0) {
                try {
                    Thread.currentThread().sleep(2000);
                    wifiManager.startScan();
                    scanResult = wifiManager.getScanResults();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    Thread.currentThread().interrupt();
                    return false;
                }
            }
        }

        WifiConfiguration tempConfig = null;
        List<WifiConfiguration> existingConfigs = wifiManager.getConfiguredNetworks();

        // getConfiguredNetworks can return null, which this guard handles; with no match
        // tempConfig stays null and no removal is attempted.
        if (existingConfigs != null) {
            for (WifiConfiguration eConfig : existingConfigs) {
                if (eConfig.SSID.equals("\"" + networkSSID + "\"")) {
                    tempConfig = eConfig;
                    break;
                }
            }
        }

        int netId = -1;

        boolean removed = false;
        if (tempConfig != null) {
            Log.d("jdoe", "tempConfig.networkId=" + tempConfig.networkId);
            removed = wifiManager.removeNetwork(tempConfig.networkId);
        }

        // A successful removal means the old entry is gone, so a new one from WifiConfigFactory is
        // added with the given password; if removal was refused, the saved entry and its stored
        // password are kept and only its networkId is reused.
        if (removed) {
            netId = wifiManager.addNetwork(WifiConfigFactory.create(networkSSID, networkPassword));
        } else {
            List<WifiConfiguration> tConfigs = wifiManager.getConfiguredNetworks();

            WifiConfiguration tConfig = null;
            for (WifiConfiguration tmpConfig : tConfigs) {
                if (tmpConfig.SSID.equals("\"" + networkSSID + "\"")) {
                    tConfig = tmpConfig;
                    break;
                }
            }

            // Reached only when an entry matched but could not be removed; the list is read again
            // and the matching entry's networkId is taken.
            if (tConfig != null) {
                List<WifiConfiguration> configs = wifiManager.getConfiguredNetworks();

                for (WifiConfiguration config : configs) {
                    if (config.SSID.equals("\"" + networkSSID + "\"")) {
                        tConfig = config;
                        break;
                    }
                }

                netId = tConfig.networkId;
            } else {
                // No saved entry for this SSID, so one is added; if addNetwork yields -1, that id
                // goes on to enableNetwork unchanged.
                netId = wifiManager.addNetwork(WifiConfigFactory.create(networkSSID, networkPassword));
            }
        }

        // Passing true asks the platform to disable the other saved networks so this one is
        // chosen.
        return wifiManager.enableNetwork(netId, true);
    }

    /**
     * Blocks the caller until WifiNetworkConnector's call returns on a new thread. The manager is
     * stored in the static field before start(), and Thread.start happens-before the new thread's
     * actions, so the worker sees this assignment. An interrupt while waiting, or an exception
     * thrown by the connector, gives false.
     */
    public static boolean connectBlocking(String ssid, String pass, Context context) {
        wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        FutureTask<Boolean> future = new FutureTask<>(new WifiNetworkConnector(ssid, pass));
        new Thread(future).start();

        try {
            return future.get();
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
            return false;
        }
    }
}
