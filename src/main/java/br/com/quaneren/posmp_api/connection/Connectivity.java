/*
 * Tracks whether the device is online over Wi-Fi, mobile data or both, and manages an HTTP proxy
 * for the whole process. A network callback, a SIM-state broadcast receiver and a signal-strength
 * listener are built in the constructor, registered by enable() and removed by disable(). Every
 * network or SIM event calls updateConnectionState, which re-reads the Wi-Fi and mobile
 * NetworkInfo snapshots under a lock, then may reapply the proxy and notify the listener. The
 * getters read those cached snapshots instead of querying the system. Proxy choice comes from
 * installed packages, the preferred APN or the preferences service, and is applied through
 * JVM-wide system properties.
 */
package br.com.quaneren.posmp_api.connection;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.Uri;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import br.com.quaneren.posmp_api.Constants;
import br.com.quaneren.posmp_api.PackageResolver;
import br.com.quaneren.posmp_api.preferences.PreferencesService;
import br.com.quaneren.sytaDexService.preferences.IProxy;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.Date;
import java.util.List;

public class Connectivity {

    private static final String TAG = "Connectivity";

    private final ConnectivityManager connectivityManager;
    private final Context context;
    /**
     * Registered in enable() and unregistered in disable(), and must be the same instance for both
     * calls.
     */
    private ConnectivityManager.NetworkCallback networkCallback;
    private PhoneStateListener phoneStateListener;
    private WifiConfiguration wifiConfiguration;

    private BroadcastReceiver connectionReceiver;
    /**
     * Snapshots refreshed only by updateConnectionState, so they stay null until enable() has run
     * once.
     */
    private NetworkInfo wifiNetworkInfo;

    private NetworkInfo mobileNetworkInfo;
    /**
     * Set only while Wi-Fi is connected and never cleared, so after Wi-Fi drops it still holds the
     * last connection's details.
     */
    private WifiInfo wifiInfo;

    private final TelephonyManager telephonyManager;
    private final WifiManager wifiManager;

    /**
     * Signal value in dBm, or 99 when the GSM reading is unknown, written from the telephony
     * listener's thread.
     */
    private int signalStrength;
    /**
     * Time of the most recent change from not-connected to connected on mobile, compared through
     * wasMobileConnected.
     */
    private Date lastMobileConnection;
    private boolean wasMobileConnected = false;
    private OnConnectivityChanged listener;
    /**
     * When true, every connectivity update re-evaluates and reapplies the proxy.
     */
    private boolean automaticProxy = false;
    /**
     * Proxy currently applied to the system properties, or null when none is set, and the fallback
     * answer when the preferences service can't be reached.
     */
    private Proxy proxy = null;

    private PreferencesService preferencesService;
    /**
     * Thread started by enable() that applies the proxy once the preferences service connects.
     */
    private Thread proxyWaitThread;

    public Connectivity(Context context) {
        // Keeps only the application context, so the receiver registered in enable() is tied to
        // the application and not to a shorter-lived component.
        this.context = context instanceof Application ? context : context.getApplicationContext();
        connectivityManager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        telephonyManager = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
        wifiManager = (WifiManager) this.context.getSystemService(Context.WIFI_SERVICE);
        // The callbacks ignore the Network they receive and rebuild the whole state from
        // ConnectivityManager on every event.
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(@NonNull Network network) {
                super.onAvailable(network);
                updateConnectionState();
            }

            @Override
            public void onCapabilitiesChanged(@NonNull Network network, @NonNull NetworkCapabilities networkCapabilities) {
                super.onCapabilitiesChanged(network, networkCapabilities);
                updateConnectionState();
            }

            @Override
            public void onLost(@NonNull Network network) {
                super.onLost(network);
                updateConnectionState();
            }
        };
        connectionReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                updateConnectionState();
            }
        };
        phoneStateListener = new PhoneStateListener() {
            @Override
            public void onSignalStrengthsChanged(SignalStrength s) {
                super.onSignalStrengthsChanged(s);
                // For GSM the reading is an ASU value turned into dBm as 2 × ASU − 113, so a
                // reading of 20 gives 40 − 113 = −73 dBm, while 99 (the unknown value on that
                // scale) is stored as is.
                if (s.isGsm()) {
                    if (s.getGsmSignalStrength() != 99)
                        signalStrength = s.getGsmSignalStrength() * 2 - 113;
                    else
                        signalStrength = s.getGsmSignalStrength();
                } else {
                    signalStrength = s.getCdmaDbm();
                }
            }
        };
        preferencesService = new PreferencesService(context);
    }

    private void updateConnectionState() {
        // Callbacks and the receiver can run on different threads, so all snapshot fields are
        // replaced together under this object's lock, and the listener is called while the lock is
        // still held.
        synchronized (this) {
            wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            mobileNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // getNetworkInfo may return null on a device without Wi-Fi, which counts as not connected.
            if (wifiNetworkInfo != null && wifiNetworkInfo.isConnected()) {
                wifiInfo = wifiManager.getConnectionInfo();
                // Configured networks are read only with fine location permission, and without it
                // wifiConfiguration keeps its previous value.
                if (hasLocationPermission()) {
                    List<WifiConfiguration> list = wifiManager.getConfiguredNetworks();
                    // If several entries report CURRENT, the last one in the list wins.
                    for (WifiConfiguration i : list) {
                        if (i.status == WifiConfiguration.Status.CURRENT) {
                            wifiConfiguration = i;
                        }
                    }
                }
            }
            // The timestamp is taken only on a transition, so for example three updates in a row
            // while mobile stays connected keep the time of the first one.
            if (!wasMobileConnected && isConnectedMobile()) {
                lastMobileConnection = new Date();
            }
            wasMobileConnected = isConnectedMobile();
            if (automaticProxy) {
                checkProxy();
            }
            if (listener != null) {
                listener.onChange();
            }
        }
    }

    /**
     * Applies the proxy when shouldUseProxy says so, and otherwise clears the proxy properties.
     */
    public void checkProxy() {
        setProxy(shouldUseProxy());
    }

    /**
     * Must follow enable(), because unregistering a receiver or callback that was never registered
     * throws. Interrupting the wait thread stops it before it can apply a proxy after the
     * preferences service is closed.
     */
    public void disable() {
        context.unregisterReceiver(connectionReceiver);
        connectivityManager.unregisterNetworkCallback(networkCallback);
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        if (proxyWaitThread != null) {
            proxyWaitThread.interrupt();
        }
        preferencesService.close();
    }

    public void enable() {
        IntentFilter filters = new IntentFilter();
        filters.addAction("android.intent.action.SIM_STATE_CHANGED"); // TelephonyManager.ACTION_SIM_STATE_CHANGED is hidden in the SDK
        context.registerReceiver(connectionReceiver, filters);
        // A single request covers internet-capable Wi-Fi or cellular networks, so both kinds of
        // change reach networkCallback.
        NetworkRequest request =
                new NetworkRequest.Builder()
                        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                        .build();
        connectivityManager.requestNetwork(request, networkCallback);
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
        // Takes a first snapshot at once instead of waiting for the first event.
        updateConnectionState();
        preferencesService.open();
        // Waits in a busy loop until the preferences service connects, then applies the proxy
        // once. The loop ends without applying the proxy if disable() is called first.
        proxyWaitThread = new Thread(() -> {
            while (!preferencesService.isConnected()) {
                if (Thread.currentThread().isInterrupted()) {
                    return;
                }
                Thread.yield();
            }
            checkProxy();
        });
        proxyWaitThread.start();
    }

    /**
     * Built from the cached snapshots, so the label reflects the last update and not the live
     * state.
     */
    public String getConnectionTypeName() {
        if (isConnectedWifi() && isConnectedMobile()) {
            return "Wifi (" + wifiNetworkInfo.getExtraInfo() + ") + Rede móvel";
        } else if (isConnectedWifi()) {
            return "Wifi (" + wifiNetworkInfo.getExtraInfo() + ")";
        } else if (isConnectedMobile()) {
            return "Rede móvel (" + mobileNetworkInfo.getExtraInfo() + ")";
        } else {
            return "Sem acesso à internet";
        }
    }

    @Nullable
    public Date getLastMobileConnection() {
        return lastMobileConnection;
    }

    /**
     * Returns null when mobile is not connected, and "?" for any subtype not listed below.
     */
    @Nullable
    public String getMobileNetworkType() {
        if (isConnectedMobile()) {
            // Subtype values follow TelephonyManager.NETWORK_TYPE_*
            switch (mobileNetworkInfo.getSubtype()) {
                // For example, subtype 13 returns "4G", and 0 or any value above 15 falls to the
                // default.
                case 1:
                case 2:
                case 4:
                case 7:
                case 11:
                    return "2G";
                case 3:
                case 5:
                case 6:
                case 8:
                case 9:
                case 10:
                case 12:
                case 14:
                case 15:
                    return "3G";
                case 13:
                    return "4G";
                default:
                    return "?";
            }
        }
        return null;
    }

    @Nullable
    public Proxy getPrivateProxy() {
        if (PackageResolver.isStoreInstalled(context)) {
            // Host and port default to the literals shown but can be overridden with the
            // posmp_api.proxy.host and posmp_api.proxy.port system properties.
            return new Proxy(Proxy.Type.HTTP, new InetSocketAddress(System.getProperty("posmp_api.proxy.host", "192.168.102.1"), Integer.getInteger("posmp_api.proxy.port", 41040)));
        } else if (PackageResolver.isProxyAppInstalled(context)) {
            if (preferencesService.isConnected()) {
                try {
                    IProxy proxy = preferencesService.getProxy();
                    if (proxy != null) {
                        return new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxy.ip, proxy.port));
                    }
                    // The service reached but reporting no proxy means no proxy, unlike the
                    // fallbacks around it that keep the current one.
                    return null;
                } catch (IllegalStateException e) {
                    return this.proxy;
                }
            }
            return this.proxy;
        }
        return null;
    }

    public int getSignalStrength() {
        return signalStrength;
    }

    /**
     * Returns an empty string, not null, until a Wi-Fi connection has been seen.
     */
    public String getWifiSSID() {
        if (wifiInfo != null) {
            return wifiInfo.getSSID();
        }
        return "";
    }

    public boolean isAutomaticProxy() {
        return automaticProxy;
    }

    public boolean isConnected() {
        return isConnectedWifi() || isConnectedMobile();
    }

    public boolean isConnectedMobile() {
        if (mobileNetworkInfo != null) {
            return mobileNetworkInfo.isConnected();
        }
        return false;
    }

    public boolean isConnectedWifi() {
        if (wifiNetworkInfo != null) {
            return wifiNetworkInfo.isConnected();
        }
        return false;
    }

    /**
     * Counts only a ready SIM and does not check whether a data connection exists.
     */
    public boolean isMobileDataAvailable() {
        return telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    public boolean isUsingProxy() {
        return proxy != null;
    }

    public void setAutomaticProxy(boolean automaticProxy) {
        this.automaticProxy = automaticProxy;
    }

    public void setListener(OnConnectivityChanged listener) {
        this.listener = listener;
    }

    /**
     * true resolves the proxy through getPrivateProxy, which may still yield null and so clear the
     * settings.
     */
    public void setProxy(boolean useProxy) {
        setProxy(useProxy ? getPrivateProxy() : null);
    }

    /**
     * The properties are JVM-wide, so the change affects every HTTP and HTTPS connection in the
     * process that relies on them. Only proxies with an InetSocketAddress are applied, and
     * anything else clears them.
     */
    public void setProxy(Proxy proxy) {
        if (proxy != null && proxy.address() instanceof InetSocketAddress) {
            InetSocketAddress socketAddress = (InetSocketAddress) proxy.address();
            System.setProperty("https.proxyHost", socketAddress.getAddress().getHostAddress());
            System.setProperty("https.proxyPort", String.valueOf(socketAddress.getPort()));
            System.setProperty("http.proxyHost", socketAddress.getAddress().getHostAddress());
            System.setProperty("http.proxyPort", String.valueOf(socketAddress.getPort()));
            this.proxy = proxy;
        } else {
            // Clearing sets empty strings rather than removing the properties.
            System.setProperty("https.proxyHost", "");
            System.setProperty("https.proxyPort", "");
            System.setProperty("http.proxyHost", "");
            System.setProperty("http.proxyPort", "");
            this.proxy = null;
        }
    }

    /**
     * A proxy is considered only on mobile data, so on Wi-Fi alone this is always false. The
     * fallbacks mirror getPrivateProxy: when the preferences service is down or throws, the answer
     * keeps whatever proxy is already applied.
     */
    public boolean shouldUseProxy() {
        if (isConnectedMobile()) {
            if (PackageResolver.isStoreInstalled(context)) {
                // With the store app installed the proxy is used only when the preferred APN name
                // contains one of these two substrings.
                return matchesApnList(new String[]{"banrisul", "bcvero.com.br"});
            } else if (PackageResolver.isProxyAppInstalled(context)) {
                if (preferencesService.isConnected()) {
                    try {
                        return preferencesService.getProxy() != null;
                    } catch (IllegalStateException e) {
                        return this.proxy != null;
                    }
                } else {
                    return this.proxy != null;
                }
            }
        }
        return false;
    }

    private boolean hasLocationPermission() {
        return ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public String getWifiIpAddress() {
        String ipAddress = "";

        if (wifiInfo != null) {
            int ip = wifiInfo.getIpAddress();
            ipAddress = String.format(Constants.LOCALE, "%d.%d.%d.%d",
                    (ip & 0xff),
                    (ip >> 8 & 0xff),
                    (ip >> 16 & 0xff),
                    (ip >> 24 & 0xff));
        }

        return ipAddress;
    }

    /**
     * Ciphers are checked from strongest down, so a configuration allowing both CCMP and TKIP
     * reports "WPA2". Returns "" when no configuration has been captured.
     */
    public String getWifiSecurityType() {
        String securityType = "";

        if (wifiConfiguration != null) {
            if (wifiConfiguration.allowedGroupCiphers.get(WifiConfiguration.GroupCipher.CCMP)) {
                securityType = "WPA2";
            } else if (wifiConfiguration.allowedGroupCiphers.get(WifiConfiguration.GroupCipher.TKIP)) {
                securityType = "WPA";
            } else if (wifiConfiguration.allowedGroupCiphers.get(WifiConfiguration.GroupCipher.WEP104) || wifiConfiguration.allowedGroupCiphers.get(WifiConfiguration.GroupCipher.WEP40)) {
                securityType = "WEP";
            } else {
                securityType = "NONE";
            }
        }

        return securityType;
    }

    private boolean hasPhoneStatePermission() {
        return ActivityCompat.checkSelfPermission(context, android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    public String getSimOperator() {
        // Returns an empty string when the SIM is not ready or phone-state permission is missing.
        return isMobileDataAvailable() && hasPhoneStatePermission() ? telephonyManager.getNetworkOperatorName() : "";
    }

    @SuppressLint({"HardwareIds", "MissingPermission"})
    public String getSimSerial() {
        String iccid = "";
        if (isMobileDataAvailable() && hasPhoneStatePermission()) {
            try {
                String id = telephonyManager.getSimSerialNumber();
                if (id != null) {
                    iccid = id;
                }
            } catch (SecurityException ignored) {
            }
            if (iccid.isEmpty()) {
                try {
                    SubscriptionManager subscriptionManager = SubscriptionManager.from(context);
                    if (subscriptionManager != null) {
                        List<SubscriptionInfo> list = subscriptionManager.getActiveSubscriptionInfoList();
                        if (list != null) {
                            // An empty subscription list throws here, and the broad catch turns
                            // that into an empty result.
                            String id = list.get(0).getIccId();
                            if (id != null) {
                                iccid = id;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return iccid;
    }

    /**
     * Substring match, so an APN that merely contains an item also counts. Returns false when
     * mobile is disconnected or the APN can't be read, since "" contains none of the items.
     */
    private boolean matchesApnList(String[] apnList) {
        if (isConnectedMobile()) {
            String info = getApnInfo();
            for (String item : apnList) {
                if (info.contains(item)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Reads the preferred APN name from the telephony provider. Returns "" when access is denied,
     * the cursor is null or it has no rows.
     */
    public String getApnInfo() {
        String info = "";
        try {
            String[] projection = new String[]{"apn"};
            Uri uri = Uri.parse("content://telephony/carriers/preferapn");
            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    info = cursor.getString(cursor.getColumnIndex("apn"));
                }
                cursor.close();
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * Called from updateConnectionState under the object's lock, on whatever thread delivered the
     * event.
     */
    public interface OnConnectivityChanged {
        void onChange();
    }
}
