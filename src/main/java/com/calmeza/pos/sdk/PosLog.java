/*
 * Forwards to android.util.Log, prefixing each tag and returning Log's own result, so the tag
 * "Printer" logs as "PosSdk-Printer". Only the debug, warning and error levels are offered.
 */
package com.calmeza.pos.sdk;

import android.util.Log;

/**
 * Logging of the POS SDK, under one "PosSdk" prefix.
 */
public final class PosLog {
    private static final String PREFIX = "PosSdk-";

    private PosLog() {
    }

    public static int d(String tag, String msg) {
        return Log.d(PREFIX + tag, msg);
    }

    public static int w(String tag, String msg) {
        return Log.w(PREFIX + tag, msg);
    }

    public static int e(String tag, String msg) {
        return Log.e(PREFIX + tag, msg);
    }

    public static int e(String tag, String msg, Throwable tr) {
        return Log.e(PREFIX + tag, msg, tr);
    }
}
