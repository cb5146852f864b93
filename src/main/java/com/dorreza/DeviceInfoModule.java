/*
 * Gives JavaScript device facts as the "DeviceInfoModule" native module: an identifier, memory
 * figures, the brand, whether a package is installed, and a boot-relative clock. It also offers a
 * way to send the app to the background. Static helpers take a Context so that native code such as
 * the activity can call them without the bridge, and the promise methods wrap them. On API 26 and
 * up the identifier is the Android ID, cached in the "AppPrefs" preferences on first read; below
 * that it is Build.SERIAL. Kiosk mode is an integer that FSManager reads.
 */
package com.dorreza;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.UiThreadUtil;
import com.dorreza.fs.FSManager;

public class DeviceInfoModule extends ReactContextBaseJavaModule {

    ReactApplicationContext reactContext;

    public DeviceInfoModule(ReactApplicationContext reactContext){
        super(reactContext);
        this.reactContext = reactContext;
    }

    private String getAndroidId(){
        Context context = getReactApplicationContext();
        SharedPreferences prefs = context.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE);
        String savedId = prefs.getString("savedAndroidId", null);

        // The first value read is stored and returned from then on. If the system returns null,
        // storing null leaves no entry, so the lookup repeats on the next call.
        if (savedId == null) {
            savedId = Settings.Secure.getString(
                    context.getContentResolver(),
                    Settings.Secure.ANDROID_ID
            );
            prefs.edit().putString("savedAndroidId", savedId).apply();
        }

        return savedId;
    }

    @ReactMethod
    public void getSerialNumber(Promise promise) {
        try {
            // Build.SERIAL is used only below API 26, and from 26 the cached Android ID takes its
            // place.
            String serial = Build.VERSION.SDK_INT >= 26 ? getAndroidId() : Build.SERIAL;
            // A null or empty identifier rejects the promise rather than resolving an empty
            // string.
            if (serial != null && !serial.isEmpty())
                promise.resolve(serial);
            else
                promise.reject("ERROR", "Failed to retrieve serial number");
        } catch (Exception e) {
            promise.reject("ERROR", e.getMessage());
        }
    }

    @ReactMethod
    public void getMemoryInfoJS(Promise promise) {
        try {
            promise.resolve(getMemoryInfo(reactContext));
        } catch (Exception e) {
            // getMemoryInfo already turns its own failures into 0. This branch resolves a string
            // starting with "ERROR: " instead of rejecting, so callers must check the type of the
            // result.
            promise.resolve("ERROR: " + e.getMessage());
        }
    }

    public static double getMemoryInfo(Context context) {
        try {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            activityManager.getMemoryInfo(memoryInfo);
            long availableMegs = memoryInfo.availMem / 1048576L;

            // Available memory as a percentage of total: 1 GiB free of 4 GiB gives 25.0. Any
            // exception yields 0.
            return (double) memoryInfo.availMem / (double) memoryInfo.totalMem * 100;
        } catch (Exception e) {
            return 0;
        }
    }

    public static boolean getLowMemory(Context context) {
        try {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            activityManager.getMemoryInfo(memoryInfo);

            return memoryInfo.lowMemory;
        } catch (Exception e) {
            return false;
        }
    }

    public static double getThreshold(Context context) {
        try {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            activityManager.getMemoryInfo(memoryInfo);

            // The threshold is the available-memory level at which the system treats memory as
            // low, given as a percentage of total: 256 MiB of 4 GiB gives 6.25.
            return (double) memoryInfo.threshold / (double) memoryInfo.totalMem * 100.0;
        } catch (Exception e) {
            return 0;
        }
    }

    @ReactMethod
    public void getThresholdRN(Promise promise) {
        try {
            double threshold = getThreshold(reactContext);
            // The result is resolved as a string, for example "6.25", not as a number.
            promise.resolve(String.valueOf(threshold));
        } catch (Exception e) {
            promise.reject("ERROR", e);
        }
    }

    public static String getBrandNative() {
        return Build.BRAND;
    }

    /**
     * This blocks the JS thread until it returns the brand, while getBrand gives the same value
     * through a promise.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public String getBrandSync(){
        return getBrandNative();
    }

    @ReactMethod
    public void getBrand(Promise promise) {
        try {
            promise.resolve(getBrandNative());
        } catch (Exception e) {
            promise.reject("ERROR", e);
        }
    }

    @ReactMethod
    public void getTefModule(String packageName, Promise promise) {
        try {
            // Blank names are rejected before the package manager is queried.
            if (packageName == null || packageName.trim().isEmpty()) {
                promise.reject("MODULE_NAME_EMPTY", "O nome do módulo não pode estar vazio");
                return;
            }

            PackageManager packageManager = reactContext.getPackageManager();
            // getPackageInfo throws NameNotFoundException for a package that isn't installed, and
            // that is caught below, so resolving true means the package is installed.
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);

            if (packageInfo != null) {
                promise.resolve(true);
            } else {
                promise.reject("PACKAGE_NOT_FOUND", "O pacote não foi encontrado");
            }
        } catch (PackageManager.NameNotFoundException e) {
            promise.reject("PACKAGE_NAME_NOT_FOUND", "Nome do pacote não encontrado: " + packageName);
        } catch (Exception e) {
            promise.reject("ERROR", e.getMessage());
        }
    }

    public static boolean isInKioskMode(Context context){
        // Any positive integer counts as kiosk mode. A null or non-integer value makes parseInt
        // throw NumberFormatException to the caller.
        return Integer.parseInt(new FSManager().readModeKiosk(context.getApplicationContext())) > 0;
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public double now(){
        // Milliseconds since boot, deep sleep included, returned as a double. Changes to the wall
        // clock don't affect it.
        return SystemClock.elapsedRealtime();
    }

    @ReactMethod
    public void exitApp(){
        // moveTaskToBack must run on the UI thread. Passing true moves the task back even when
        // this activity is not its root, and nothing is reported to JS.
        UiThreadUtil.runOnUiThread(() -> {
            Activity activity = getCurrentActivity();

            if (activity != null) activity.moveTaskToBack(true);
        });
    }

    @Override
    public String getName() {
        return "DeviceInfoModule";
    }
}
