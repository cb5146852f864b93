/*
 * Reports this app's status to a store app by explicit broadcast and passes the store's reply to
 * an optional listener. Each shorter sendInfo overload fills in defaults (ACTIVE, no listener, no
 * crash logs) and ends in the four-argument form. That form stores the status, builds an intent
 * with the package name, status code, optional crash logs and Wi-Fi and mobile traffic deltas,
 * registers a one-shot listener with StoreBroadcastReceiver, and then sends. The reply comes back
 * through StoreBroadcastReceiver, whose component name travels in the intent.
 */
package br.com.quaneren.posmp_api.store;

import android.content.ComponentName;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import br.com.quaneren.posmp_api.AppPreferences;
import br.com.quaneren.posmp_api.PackageResolver;
import br.com.quaneren.posmp_api.TrafficMonitor;

public class AppStatusUtils {
    public static void sendInfo(Context context) {
        sendInfo(context, AppStatus.ACTIVE);
    }

    public static void sendInfo(Context context, AppStatus status) {
        sendInfo(context, status, null);
    }

    public static void sendInfo(Context context, AppStatus status, final StoreBroadcastReceiver.OnAppStatusReceivedListener listener) {
        sendInfo(context, status, listener, false);
    }

    public static void sendInfo(Context context, AppStatus status, final StoreBroadcastReceiver.OnAppStatusReceivedListener listener, boolean sendLogcat) {
        // The status is saved before the store is looked up, so it persists even when no store is
        // found; StatisticsRequestReceiver later resends it from here.
        new AppPreferences(context).setAppStatus(status);

        String storeAppPackage = PackageResolver.getStorePackageName(context);
        if (storeAppPackage != null) {
            Intent intent = new Intent(ACTION_UPDATE_STATUS);
            intent.setComponent(new ComponentName(storeAppPackage, APP_STATUS_RECEIVER));

            /* Package name */
            intent.putExtra(EXTRA_PACKAGE_NAME, context.getPackageName());

            /* Status code */
            intent.putExtra(EXTRA_STATUS, status.getStatus());

            /* Logcats */
            intent.putExtra(EXTRA_LOGCAT, sendLogcat ? LogcatUtils.getCrashLogs() : null);

            /* Measuring */
            final TrafficMonitor monitor = new TrafficMonitor(context);
            // The deltas are read now, but monitor.save() runs only after a successful reply. An
            // error or a missing reply therefore leaves save uncalled for this report.
            intent.putExtra(EXTRA_WIFI_STATS, monitor.getWifiDelta());
            intent.putExtra(EXTRA_MOBILE_STATS, monitor.getMobileDelta());

            /* Result Receiver */
            intent.putExtra(EXTRA_RESULT_RECEIVER, StoreBroadcastReceiver.getComponentName(context.getPackageName()));

            // The listener is registered before sending, so even a fast reply finds it.
            // StoreBroadcastReceiver passes each reply to every registered listener, so an earlier
            // call still waiting also completes on this reply. Each listener removes itself on the
            // first reply of either kind.
            StoreBroadcastReceiver.addAppStatusReceivedListener(new StoreBroadcastReceiver.OnAppStatusReceivedListener() {
                @Override
                public void onAppStatusUpdateComplete(String merchantName, String merchantDocumentNumber, String serialNumber, String logicNumber) {
                    // Removing itself during dispatch works because StoreBroadcastReceiver
                    // iterates over a copy of its list.
                    StoreBroadcastReceiver.removeAppStatusReceivedListener(this);
                    monitor.save();
                    if (listener != null) {
                        listener.onAppStatusUpdateComplete(merchantName, merchantDocumentNumber, serialNumber, logicNumber);
                    }
                }

                @Override
                public void onAppStatusUpdateError(String error) {
                    StoreBroadcastReceiver.removeAppStatusReceivedListener(this);
                    if (listener != null) {
                        listener.onAppStatusUpdateError(error);
                    }
                }
            });

            context.sendBroadcast(intent);
        } else if (listener != null) {
            listener.onAppStatusUpdateError("Store not found");
        }
    }

    private static final String TAG = "AppStatusUtils";
    private static final String STORE_PACKAGE = "br.com.marketPlace";
    /**
     * Every action and extra key below is built from this receiver path. StoreBroadcastReceiver
     * spells out its reply keys with the same prefix, so a change here must be matched there.
     */
    private static final String APP_STATUS_RECEIVER = STORE_PACKAGE + ".Receivers.AppStatusReceiver";
    private static final String ACTION_UPDATE_STATUS = APP_STATUS_RECEIVER + ".action.UPDATE_STATUS";
    private static final String EXTRA_PACKAGE_NAME = APP_STATUS_RECEIVER + ".extra.PACKAGE_NAME";
    private static final String EXTRA_STATUS = APP_STATUS_RECEIVER + ".extra.STATUS";
    private static final String EXTRA_LOGCAT = APP_STATUS_RECEIVER + ".extra.LOGCAT";
    private static final String EXTRA_WIFI_STATS = APP_STATUS_RECEIVER + ".extra.WIFI_STATS";
    private static final String EXTRA_MOBILE_STATS = APP_STATUS_RECEIVER + ".extra.MOBILE_STATS";
    private static final String EXTRA_RESULT_RECEIVER = APP_STATUS_RECEIVER + ".extra.RESULT_RECEIVER";

    /**
     * Returns the packageName column of provider rows that are not hidden and have
     * installedApkCode above zero, sorted by name. It returns null if any step throws, including
     * when no client can be acquired. The client is closed in finally, using close() from API 24
     * on and release() below that.
     */
    private static Cursor queryInstalledApps(Context context) {
        ContentProviderClient client = null;
        try {
            Uri uri = Uri.parse("content://br.com.marketPlace.Data.MarketPlaceProvider/marketplace_app");
            client = context.getContentResolver().acquireContentProviderClient(uri);
            return client.query(uri, new String[]{"packageName"}, "hidden <> 1 AND installedApkCode > 0", null, "name ASC");
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        } finally {
            if (client != null) {
                if (Build.VERSION.SDK_INT >= 24) {
                    client.close();
                } else {
                    client.release();
                }
            }
        }
    }
}
