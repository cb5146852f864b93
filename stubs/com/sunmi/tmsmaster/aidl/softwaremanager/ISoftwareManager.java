// Stand-in for the SUNMI terminal SDK (not served by any registry): the calls the adapters make.
package com.sunmi.tmsmaster.aidl.softwaremanager;

import com.sunmi.tmsmaster.aidl.networkmanager.IUnifiedCallback;

public interface ISoftwareManager {

    void deleteApplicationCacheFiles(String p0, IUnifiedCallback.Stub p1) throws android.os.RemoteException;

    AppNetworkStats getAppNetworkStats(String p0) throws android.os.RemoteException;

    java.util.List<java.lang.String> getUndeletableAppList() throws android.os.RemoteException;

    java.lang.String getForegroundPackage() throws android.os.RemoteException;

    boolean switchAppEnable(String p0, boolean p1) throws android.os.RemoteException;

    void installApp(String p0, OnInstallAppListener.Stub p1) throws android.os.RemoteException;

    int setLauncherApp(String p0, String p1) throws android.os.RemoteException;

    void prohibitUninstall(String p0, boolean p1) throws android.os.RemoteException;

    void uninstallApp(String p0, OnUninstallAppListener.Stub p1) throws android.os.RemoteException;
}
