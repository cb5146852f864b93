/*
 * Persists the app status and one traffic snapshot (timestamp, Wi-Fi bytes, mobile bytes) in a
 * private SharedPreferences file, with typed getters that fall back to defaults when nothing is
 * stored.
 */
package br.com.quaneren.posmp_api;

import android.content.Context;
import android.content.SharedPreferences;

import br.com.quaneren.posmp_api.store.AppStatus;

public class AppPreferences {

    private final static String PREFS_NAME = "posmpapi_preferences";
    private final static String KEY_APP_STATUS = "app_status";
    private final static String KEY_LAST_TIMESTAMP = "last_stats_timestamp";
    private final static String KEY_LAST_WIFI = "last_stats_wifi";
    private final static String KEY_LAST_MOBILE = "last_stats_mobile";

    private final SharedPreferences prefs;

    public AppPreferences(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public AppStatus getAppStatus() {
        // Any string that AppStatus.valueOf does not accept, including a stored value that is not
        // a constant name, yields INACTIVE instead of an exception.
        final String status = prefs.getString(KEY_APP_STATUS, AppStatus.INACTIVE.getStatus());

        try {
            return AppStatus.valueOf(status);
        } catch (IllegalArgumentException e) {
            return AppStatus.INACTIVE;
        }
    }

    public long getLastMobile() {
        // Each snapshot getter returns 0 until saveStats has run once.
        return prefs.getLong(KEY_LAST_MOBILE, 0);
    }

    public long getLastTimestamp() {
        return prefs.getLong(KEY_LAST_TIMESTAMP, 0);
    }

    public long getLastWifi() {
        return prefs.getLong(KEY_LAST_WIFI, 0);
    }

    public void setAppStatus(AppStatus status) {
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_APP_STATUS, status.getStatus());
        editor.apply();
    }

    public void saveStats(long timestamp, long wifi, long mobile) {
        // All three values go through one editor and one apply, so they land together; apply
        // updates memory at once and writes to disk in the background.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(KEY_LAST_TIMESTAMP, timestamp);
        editor.putLong(KEY_LAST_WIFI, wifi);
        editor.putLong(KEY_LAST_MOBILE, mobile);
        editor.apply();
    }
}
