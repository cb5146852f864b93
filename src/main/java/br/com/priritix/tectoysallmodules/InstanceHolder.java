/*
 * Provides one shared helper, created lazily by getInstance, whose logging methods each write to
 * the Android log. Most of them use the fixed TAG and vary only the priority and how a code,
 * method or module prefix is joined to the message. printLogDebug, v and the two-argument w take
 * the caller's tag instead. A nested LoggingProvider offers error logging through a separate
 * object reached via getLoggingProvider, and the helper also keeps an sdkInstantiated flag set
 * through setSDKIsInstantiated.
 */
package br.com.priritix.tectoysallmodules;

import android.util.Log;

import br.com.calmeza.sys.enums.ESysReturnsSP;

public final class InstanceHolder {
    public static InstanceHolder instance;

    /**
     * Creates the instance on the first call and returns that same object afterwards, as long as
     * nothing reassigns the public instance field.
     */
    public static InstanceHolder getInstance() {
        if (instance == null) {
            instance = new InstanceHolder();
        }
        return instance;
    }

    private static final String TAG = "CalmezaLib";
    private boolean sdkInstantiated;
    private final LoggingProvider loggingProvider = new LoggingProvider();

    /** Writes errors of the modules to the log. */
    public static final class LoggingProvider {
        public void logError(String message) {
            Log.e(TAG, message);
        }
    }

    public LoggingProvider getLoggingProvider() {
        return loggingProvider;
    }

    public void setSDKIsInstantiated(boolean instantiated) {
        this.sdkInstantiated = instantiated;
    }

    public void log(String message) {
        Log.i(TAG, message);
    }

    /**
     * String.valueOf turns a null exception message into the text "null". The exception itself is
     * still passed, so its stack trace is logged. ExceptionLog does the same.
     */
    public void log(Exception e) {
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }

    /**
     * Prefixes are joined as text, e.g. logError("open", 7, "busy") logs "open [7] busy" and
     * logError(7, "busy") logs "[7] busy". setLogRlog, w(int, String) and e(int, String) use the
     * same two shapes.
     */
    public void logError(String method, int code, String message) {
        Log.e(TAG, method + " [" + code + "] " + message);
    }

    public void logError(int code, String message) {
        Log.e(TAG, "[" + code + "] " + message);
    }

    public void printLogDebug(String tag, String message) {
        Log.d(tag, message);
    }

    public void setLogRlog(String module, int code, String message) {
        Log.e(TAG, module + " [" + code + "] " + message);
    }

    public void ExceptionLog(Exception e) {
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }

    public void ResultLog(String result) {
        Log.i(TAG, result);
    }

    public void ResultPrintLog(ESysReturnsSP result) {
        Log.i(TAG, result.name());
    }

    public void v(String tag, String message) {
        Log.v(tag, message);
    }

    /**
     * The message is built with String.format, so a format that does not fit args throws
     * IllegalFormatException before anything is logged. e(String, Object...) behaves alike.
     */
    public void d(String format, Object... args) {
        Log.d(TAG, String.format(format, args));
    }

    public void w(String message) {
        Log.w(TAG, message);
    }

    public void w(String tag, String message) {
        Log.w(tag, message);
    }

    public void w(int code, String message) {
        Log.w(TAG, "[" + code + "] " + message);
    }

    public void e() {
        Log.e(TAG, "error");
    }

    public void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public void e(String format, Object... args) {
        Log.e(TAG, String.format(format, args));
    }

    public void e(int code, String message) {
        Log.e(TAG, "[" + code + "] " + message);
    }

    public void debug(String message) {
        Log.d(TAG, message);
    }

    public void error(String message) {
        Log.e(TAG, message);
    }

    public void error(String message, Exception e) {
        Log.e(TAG, message, e);
    }

    public void warn(String message) {
        Log.w(TAG, message);
    }
}
