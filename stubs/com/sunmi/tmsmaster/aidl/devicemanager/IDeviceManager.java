// Stand-in for the SUNMI terminal SDK (not served by any registry): the calls the adapters make.
package com.sunmi.tmsmaster.aidl.devicemanager;

/**
 * Only declares the calls; unlike the SDK's AIDL interface, it neither extends
 * android.os.IInterface nor has a Stub.
 */
public interface IDeviceManager {

    boolean enableAutoTime(boolean p0) throws android.os.RemoteException;

    boolean enableAutoTimeZone(boolean p0) throws android.os.RemoteException;

    void enableKeyEvent(boolean p0) throws android.os.RemoteException;

    void enableLocation(boolean p0) throws android.os.RemoteException;

    void enablePowerKey(boolean p0) throws android.os.RemoteException;

    void enableShortPressPowerKey(boolean p0) throws android.os.RemoteException;

    void enableUsbPermissionDialog(boolean p0) throws android.os.RemoteException;

    int getScreenTimeout() throws android.os.RemoteException;

    boolean isPowerKeyEnabled() throws android.os.RemoteException;

    void powerReboot() throws android.os.RemoteException;

    void set24Hour(boolean p0) throws android.os.RemoteException;

    void setBootAnimation(String p0) throws android.os.RemoteException;

    void setSystemTime(int p0, int p1, int p2, int p3, int p4, int p5) throws android.os.RemoteException;

    void setScreenTimeout(int p0) throws android.os.RemoteException;

    void setScreenSaverTime(int p0) throws android.os.RemoteException;

    void setSystemLanguage(String p0) throws android.os.RemoteException;

    void setTimeZone(String p0) throws android.os.RemoteException;

    void shutdown() throws android.os.RemoteException;
}
