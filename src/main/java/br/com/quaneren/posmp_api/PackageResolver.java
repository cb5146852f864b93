/*
 * Finds which of a fixed list of store apps and of host apps is installed, and caches the
 * PackageInfo of the first match in each list in static fields. Each getter resolves lazily when
 * its field is null and then answers from the cache. The installed checks are built on the
 * package-name getters.
 */
package br.com.quaneren.posmp_api;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PackageResolver {

    private static final String MAIN_STORE_PACKAGE = "br.com.veroStore";
    private static final String ALT_STORE_PACKAGE = "br.com.firstApps";
    /**
     * Array order sets priority, so the main store wins when both stores are installed.
     */
    private static final String[] STORE_PACKAGES = { MAIN_STORE_PACKAGE, ALT_STORE_PACKAGE };

    private static final String[] HOST_APP_PACKAGES = { "br.com.quaneren.veromobile",
            "br.com.quaneren.veromobile.alvoniaG760",
            "br.com.quaneren.veromobile.sunmiP2",
            "br.com.quaneren.veromobile.positivol3",
            "br.com.bin",
            "br.com.bin.gpos720",
            "br.com.bin.P2A11",
            "br.com.bin.l400" };

    private static PackageInfo storePackageInfo;
    private static PackageInfo hostAppPackageInfo;

    /**
     * Both lists are scanned on every resolve, and each loop stops at the first installed package.
     * When nothing in a list is installed, its field stays null and the next getter call scans
     * again.
     */
    private static void resolvePackageInfos(Context ctx) {
        for (String packageName : STORE_PACKAGES) {
            try {
                storePackageInfo = queryPackageInfo(ctx, packageName);
                break;
            } catch (PackageManager.NameNotFoundException e) {
                // not installed, try the next candidate
            }
        }
        for (String packageName : HOST_APP_PACKAGES) {
            try {
                hostAppPackageInfo = queryPackageInfo(ctx, packageName);
                break;
            } catch (PackageManager.NameNotFoundException e) {
                // not installed, try the next candidate
            }
        }
    }

    public static String getHostAppPackageName(Context ctx) {
        if (hostAppPackageInfo == null)
            resolvePackageInfos(ctx);
        // Null when no host app from the list is installed.
        return hostAppPackageInfo != null ? hostAppPackageInfo.packageName : null;
    }

    public static long getHostAppVersionCode(Context ctx) {
        if (hostAppPackageInfo == null)
            resolvePackageInfos(ctx);
        // The int versionCode is widened to long; 0 means no host app was found.
        return hostAppPackageInfo != null ? hostAppPackageInfo.versionCode : 0;
    }

    public static String getStorePackageName(Context ctx) {
        if (storePackageInfo == null)
            resolvePackageInfos(ctx);
        return storePackageInfo != null ? storePackageInfo.packageName : null;
    }

    public static long getStoreVersionCode(Context ctx) {
        if (storePackageInfo == null)
            resolvePackageInfos(ctx);
        return storePackageInfo != null ? storePackageInfo.versionCode : 0;
    }

    public static boolean isStoreInstalled(Context ctx) {
        return getStorePackageName(ctx) != null;
    }

    /** The host app that runs the service side (Mifare, preferences, proxy). */
    public static boolean isProxyAppInstalled(Context ctx) {
        return getHostAppPackageName(ctx) != null;
    }

    public static boolean isAltStoreInstalled(Context ctx) {
        // True only when the resolved store is the alternate one, which happens only when the main
        // store is absent.
        return ALT_STORE_PACKAGE.equals(getStorePackageName(ctx));
    }

    public static boolean isMainStoreInstalled(Context ctx) {
        return MAIN_STORE_PACKAGE.equals(getStorePackageName(ctx));
    }

    private static PackageInfo queryPackageInfo(Context ctx, String packageName) throws PackageManager.NameNotFoundException {
        // Flags of 0 ask for basic package info only; a missing package throws
        // NameNotFoundException, which the resolve loops catch.
        return ctx.getPackageManager().getPackageInfo(packageName, 0);
    }
}
