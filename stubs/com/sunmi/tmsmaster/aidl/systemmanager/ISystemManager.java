// Stand-in for the SUNMI terminal SDK (not served by any registry): the system manager service's calls.
package com.sunmi.tmsmaster.aidl.systemmanager;

import android.app.usage.UsageStats;

import com.sunmi.tmsmaster.aidl.networkmanager.IUnifiedCallback;
import com.sunmi.tmsmaster.aidl.systemmanager.listener.OnSystemUpdateListener;

import java.util.List;
import java.util.Map;

/**
 * Unlike the SDK's AIDL interface, it has no nested Stub, so nothing here turns a binder into this
 * type.
 */
public interface ISystemManager extends android.os.IInterface {
    void updateSystem(String otaFilePath, OnSystemUpdateListener listener) throws android.os.RemoteException;

    void enableGoogleMobileServices(boolean enable) throws android.os.RemoteException;

    Map getBatteryUsageOfEachApp() throws android.os.RemoteException;

    List<UsageStats> queryAppUsageStats(int intervalType, long beginTime, long endTime) throws android.os.RemoteException;

    void enableSystemOTA(boolean enable) throws android.os.RemoteException;

    boolean isSystemOTAEnable() throws android.os.RemoteException;

    void enableGPSLocation(boolean enabled) throws android.os.RemoteException;

    void setGooglePlayEnabled(boolean enable) throws android.os.RemoteException;

    void setGoogleMapEnabled(boolean enable) throws android.os.RemoteException;

    void setGMSEnabled(boolean enable) throws android.os.RemoteException;

    void setGmailEnabled(boolean enable) throws android.os.RemoteException;

    Map getGmsAppEnabled() throws android.os.RemoteException;

    void setSettingsNeedPassword(String oldPassword, String newPassword) throws android.os.RemoteException;

    void getLogcatPath(IUnifiedCallback callback) throws android.os.RemoteException;

    boolean enableCommonAppLock(boolean lock) throws android.os.RemoteException;

    boolean isCommonAppLockEnabled() throws android.os.RemoteException;
}
