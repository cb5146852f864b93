package com.dorvafen.spiralis.util;

/**
 * The library's logger: android.util.Log under one tag when none is given, and any value as the
 * message.
 */
public class Log {
    private static final String TAG = "Spiralis";

    public static void d(String msg) {
        android.util.Log.d(TAG, msg);
    }

    public static void d(String tag, Object msg) {
        android.util.Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, Object msg) {
        android.util.Log.i(tag, String.valueOf(msg));
    }

    public static void v(String tag, Object msg) {
        android.util.Log.v(tag, String.valueOf(msg));
    }

    public static void w(String tag, Object msg) {
        android.util.Log.w(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        android.util.Log.e(TAG, msg);
    }

    public static void e(String tag, Object msg) {
        android.util.Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        android.util.Log.e(tag, msg, tr);
    }
}
