// Stand-in for the SUNMI terminal SDK (not served by any registry): the calls the adapters make.
package com.sunmi.tmsmaster.aidl.softwaremanager;

import com.sunmi.tmsmaster.aidl.networkmanager.IUnifiedCallback;

/**
 * Only declares the calls; unlike the SDK's AIDL interface, it neither extends
 * android.os.IInterface nor has a Stub.
 */
public interface ISoftwareManager {

    void deleteApplicationCacheFiles(String packageName, IUnifiedCallback callback) throws android.os.RemoteException;

    AppNetworkStats getAppNetworkStats(String packageName) throws android.os.RemoteException;

    java.util.List<java.lang.String> getUndeletableAppList() throws android.os.RemoteException;

    java.lang.String getForegroundPackage() throws android.os.RemoteException;

    boolean switchAppEnable(String packageName, boolean enable) throws android.os.RemoteException;

    void installApp(String path, OnInstallAppListener listener) throws android.os.RemoteException;

    int setLauncherApp(String packageName, String activity) throws android.os.RemoteException;

    void prohibitUninstall(String packageName, boolean prohibit) throws android.os.RemoteException;

    void uninstallApp(String packageName, OnUninstallAppListener listener) throws android.os.RemoteException;
}
