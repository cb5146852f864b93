/*
 * Answers from read-only system properties, which are read again on each call. getDefault lazily
 * makes one shared instance under the class lock.
 */
package com.calmeza.pos.sdk.servicemanager;

import android.os.SystemProperties;

/**
 * Facts about the terminal's POS services: how many security processors it has and whether the
 * services keep one callback per user.
 */
public class POIServiceManager {
    private static POIServiceManager sInstance;

    public static synchronized POIServiceManager getDefault() {
        if (sInstance == null) sInstance = new POIServiceManager();
        return sInstance;
    }

    public int getNumberOfSp() {
        // Falls back to 1 when the property is unset.
        return SystemProperties.getInt("ro.pos.sp.number", 1);
    }

    public boolean isSupportMultiUsersCallback() {
        // Falls back to true when the property is unset.
        return SystemProperties.getBoolean("ro.pos.multiusers.callback", true);
    }
}
