// Stand-in for the SUNMI terminal SDK (not served by any registry): the calls the adapters make.
package com.sunmi.tmsmaster.aidl.systemuimanager;

public interface ISystemUIManager {

    boolean isNavigationBarEnabled() throws android.os.RemoteException;

    boolean isNavigationBarVisible() throws android.os.RemoteException;

    boolean isStatusBarEnabled() throws android.os.RemoteException;

    boolean isStatusBarVisible() throws android.os.RemoteException;

    void resetStatusBar() throws android.os.RemoteException;

    void setScreenBrightness(boolean p0, int p1) throws android.os.RemoteException;

    void showStatusBar(boolean p0) throws android.os.RemoteException;

    boolean isNavigationKeyEnabled(int p0) throws android.os.RemoteException;
}
