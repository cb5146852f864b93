// Stand-in for the SUNMI pay kernel library (not in the tree): the members the callers use.
package sunmi.paylib;

import android.content.Context;
import java.util.Set;

import android.os.IBinder;
import java.util.List;

public class SunmiCustomApi {
    private boolean volumeKeyEnabled;

    private boolean wifiHotspotEnable;

    private int printerTotalLength;

    public interface onConnectWifiCallback {
        void success();

        void failure();
    }

    public int getPrinterTotalLength() {
        return printerTotalLength;
    }

    public void addService(String p0, IBinder p1) {
    }

    public void enableEthernetTether(boolean p0) {
    }

    public void enableShutdownConfirm(boolean p0) {
    }

    public void enableWifiDHCP(boolean p0) {
    }

    public android.app.sunmi.NTPServerParam getNTPServerParam() {
        return nTPServerParam;
    }

    public boolean isWifiHotspotEnable() {
        return wifiHotspotEnable;
    }

    public boolean isVolumeKeyEnabled() {
        return volumeKeyEnabled;
    }

    public void removeRecentTasks(List<String> p0) {
    }

    public void setSettingsNeedPassword(String p0, String p1) {
    }

    private String bootLogo;

    public void setBootLogo(String bootLogo) {
        this.bootLogo = bootLogo;
    }

    private boolean chargeLimit;

    public void setChargeLimit(boolean chargeLimit) {
        this.chargeLimit = chargeLimit;
    }

    private android.app.sunmi.NTPServerParam nTPServerParam;

    public void setNTPServerParam(android.app.sunmi.NTPServerParam nTPServerParam) {
        this.nTPServerParam = nTPServerParam;
    }

    public void setWifiStaticIp(String p0, String p1, int p2, String p3, String p4, boolean p5) {
    }

    public void turnOffWifiHotspot() {
    }

    /**
     * The hotspot calls have empty bodies here, so isWifiHotspotEnable stays false after
     * turnOnWifiHotspot, and the other switches and setters change nothing on the device.
     */
    public void turnOnWifiHotspot(String p0, String p1, int p2) {
    }

    private Context context;

    /** Saves the network in Android's Wi-Fi settings (open for security type 0, else WPA with the password) and connects to it. */
    @SuppressWarnings("deprecation")
    public void connectToWifiNetwork(String ssid, String password, int securityType, SunmiCustomApi.onConnectWifiCallback callback) throws android.os.RemoteException {
        if (context == null) {
            throw new android.os.RemoteException("custom API not initialised");
        }
        android.net.wifi.WifiManager wifi = (android.net.wifi.WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        android.net.wifi.WifiConfiguration config = new android.net.wifi.WifiConfiguration();
        config.SSID = "\"" + ssid + "\"";
        if (securityType == 0) {
            config.allowedKeyManagement.set(android.net.wifi.WifiConfiguration.KeyMgmt.NONE);
        } else {
            config.preSharedKey = "\"" + password + "\"";
        }
        int id = wifi.addNetwork(config);
        if (id != -1 && wifi.enableNetwork(id, true)) {
            callback.success();
        } else {
            callback.failure();
        }
    }

    public void disablePosMenu(Set<PosMenu.SETTING_MENU> p0, boolean p1) {
    }

    public void init(Context context) {
        this.context = context;
    }
}
