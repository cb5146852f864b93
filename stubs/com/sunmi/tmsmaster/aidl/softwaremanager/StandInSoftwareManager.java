// Stand-in for the SUNMI terminal's software manager service: installs .apk files that exist, uninstalls what it installed, and tells the listeners.
package com.sunmi.tmsmaster.aidl.softwaremanager;

import android.os.RemoteException;

import com.sunmi.tmsmaster.aidl.networkmanager.IUnifiedCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class StandInSoftwareManager implements ISoftwareManager {
    /** The service's codes: install failed, app not found, no permission to uninstall. */
    public static final int ERROR_NO_FILE = -100;
    public static final int ERROR_NOT_INSTALLED = -201;
    public static final int ERROR_PROHIBITED = -202;

    public final Set<String> installed = new LinkedHashSet<>();
    private final Set<String> prohibited = new LinkedHashSet<>();
    private final Set<String> disabled = new LinkedHashSet<>();
    private String launcher;

    /** An installed app is known by its file name without ".apk". */
    @Override
    public void installApp(String path, OnInstallAppListener listener) throws RemoteException {
        File apk = new File(path);
        if (!apk.isFile() || !path.endsWith(".apk")) {
            listener.onInstallFail(path, ERROR_NO_FILE);
            return;
        }
        installed.add(apk.getName().substring(0, apk.getName().length() - 4));
        listener.onInstallSuccess(path);
        listener.onInstallFinished();
    }

    @Override
    public void uninstallApp(String packageName, OnUninstallAppListener listener) throws RemoteException {
        if (prohibited.contains(packageName)) {
            listener.onUnInstallFail(packageName, ERROR_PROHIBITED);
        } else if (installed.remove(packageName)) {
            listener.onUnInstallSuccess(packageName);
            listener.onUnInstallFinished();
        } else {
            listener.onUnInstallFail(packageName, ERROR_NOT_INSTALLED);
        }
    }

    @Override
    public void prohibitUninstall(String packageName, boolean prohibit) {
        if (prohibit) {
            prohibited.add(packageName);
        } else {
            prohibited.remove(packageName);
        }
    }

    @Override
    public List<String> getUndeletableAppList() {
        return new ArrayList<>(prohibited);
    }

    @Override
    public boolean switchAppEnable(String packageName, boolean enable) {
        if (!installed.contains(packageName)) {
            return false;
        }
        if (enable) {
            disabled.remove(packageName);
        } else {
            disabled.add(packageName);
        }
        return true;
    }

    @Override
    public int setLauncherApp(String packageName, String activity) {
        if (!installed.contains(packageName)) {
            return ERROR_NOT_INSTALLED;
        }
        launcher = packageName;
        return 0;
    }

    /**
     * Gives the last launcher set, or null, not the app in the foreground as on the terminal.
     */
    @Override
    public String getForegroundPackage() {
        return launcher;
    }

    /**
     * Counts stay zero here, where the terminal reports the app's measured traffic.
     */
    @Override
    public AppNetworkStats getAppNetworkStats(String packageName) {
        return installed.contains(packageName) ? new AppNetworkStats() : null;
    }

    @Override
    public void deleteApplicationCacheFiles(String packageName, IUnifiedCallback callback) throws RemoteException {
        callback.onCall("{\"packageName\":\"" + packageName + "\",\"result\":" + installed.contains(packageName) + "}");
    }
}
