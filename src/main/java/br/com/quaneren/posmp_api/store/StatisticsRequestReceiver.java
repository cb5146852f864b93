/*
 * Answers a statistics-request broadcast by resending the last stored app status through
 * AppStatusUtils.sendInfo, with no listener.
 */
package br.com.quaneren.posmp_api.store;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import br.com.quaneren.posmp_api.AppPreferences;

public class StatisticsRequestReceiver extends BroadcastReceiver {

    private static final String TAG = "StatsRequestReceiver";

    public static final String ACTION_REQUEST_STATISTICS = "br.com.quaneren.statistics.action.REQUEST_STATISTICS";

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(TAG, "onReceive: " + intent);

        if (intent == null || intent.getAction() == null) {
            return;
        }

        String action = intent.getAction();

        // The resent status is whatever was last stored, not ACTIVE by default; any other action
        // is only logged.
        if (action != null && action.equals(ACTION_REQUEST_STATISTICS)) {
            AppPreferences preferences = new AppPreferences(context);
            AppStatusUtils.sendInfo(context, preferences.getAppStatus());
        } else {
            Log.d(TAG, "faulty intent");
        }
    }
}
