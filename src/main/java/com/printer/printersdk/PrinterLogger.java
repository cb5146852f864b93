package com.printer.printersdk;

import android.util.Log;

/**
 * Logging of the printer SDK.
 */
public final class PrinterLogger {
    private PrinterLogger() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
