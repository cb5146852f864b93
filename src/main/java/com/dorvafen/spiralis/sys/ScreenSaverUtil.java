package com.dorvafen.spiralis.sys;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.preference.PreferenceManager;
import android.service.dreams.DreamService;
import android.util.Log;

import java.util.List;

/**
 * 屏保工具
 */

public class ScreenSaverUtil extends DreamService {

    /**
     * Log tag for this class.
     */
    private static final String TAG = "ScreenSaverUtil";
    /**
     * Preference key holding the screen saver package chosen by setScreenSaverPackage.
     */
    private static final String SCREEN_SAVER_PACKAGE_KEY = "screen_saver_package";

    /**
     * 获取默认屏幕保护包名
     *
     * @param context : 应用上下文
     * @return 默认屏幕保护包名
     */
    public String getDefaultScreenSaverPackage(Context context) {
        // Stays null when no screen saver service matches, so callers must handle null.
        String packageName = null;

        // Only services declaring the DreamService interface match, so every match is a screen saver.
        Intent intent = new Intent(DreamService.SERVICE_INTERFACE);
        List<ResolveInfo> resolveInfoList = context.getPackageManager()
                .queryIntentServices(intent, 0);
        // Guards against an empty result; the first match wins when several exist.
        if (resolveInfoList != null && !resolveInfoList.isEmpty()) {
            packageName = resolveInfoList.get(0).serviceInfo.packageName;
        }
        return packageName;
    }

    /**
     * 获取当前屏幕保护包名
     *
     * @param context : 应用上下文
     * @return : 当前屏幕保护包名
     */
    public String getScreenSaverPackage(Context context) {
        // Returns an empty string, never null, when nothing has been stored yet.
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString(SCREEN_SAVER_PACKAGE_KEY, "");
    }

    /**
     * 设置屏幕保护包名
     *
     * @param packageName : 屏幕保护包名
     * @param context     : 应用上下文
     */
    public void setScreenSaverPackage(String packageName, Context context) {
        SharedPreferences preferences
                = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(SCREEN_SAVER_PACKAGE_KEY, packageName);
        // apply() writes asynchronously, so an immediate read in another process may still see the
        // old value.
        editor.apply();
    }

    @Override
    public void onDreamingStarted() {
        super.onDreamingStarted();
        // Runs on every dream start; it only logs and does not change the active saver.
        Log.d(TAG, "Default screen saver package: " + getDefaultScreenSaverPackage(getApplicationContext()));
    }
}
