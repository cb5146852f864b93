/*
 * Thin static wrappers over android.util.Log at error and warning level. The private constructor
 * prevents instances.
 */
package com.example.bluetoothlibrary.utils;

import android.util.Log;

/**
 * Logging of the Bluetooth library.
 */
public final class LogUtil {
    private LogUtil() {
    }

    public static void showLogE(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void showLogW(String tag, String msg) {
        Log.w(tag, msg);
    }
}
