// Stand-in for the SUNMI terminal SDK (not served by any registry): the calls the adapters make.
package com.sunmi.tmsmaster.aidl.networkmanager;

import java.util.List;

public interface INetworkManager {

    int getCurrentNetworkSlot() throws android.os.RemoteException;

    boolean addAPN(APNConfigInfo p0) throws android.os.RemoteException;

    List<ApnModel> getApnList() throws android.os.RemoteException;

    boolean updateAPN(APNConfigInfo p0) throws android.os.RemoteException;

    void forgetSavedWifi() throws android.os.RemoteException;

    void resetNetworkSettings() throws android.os.RemoteException;

    void enableMobileNetwork(int p0, boolean p1) throws android.os.RemoteException;

    void enableWifi(boolean p0) throws android.os.RemoteException;

    String getCurrentAPN(int p0) throws android.os.RemoteException;

    boolean setAPN(int p0) throws android.os.RemoteException;
}
