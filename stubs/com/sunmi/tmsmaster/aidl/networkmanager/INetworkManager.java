// Stand-in for the SUNMI terminal SDK (not served by any registry): the calls the adapters make.
package com.sunmi.tmsmaster.aidl.networkmanager;

import java.util.List;

/**
 * Unlike the SDK's AIDL interface, it does not extend android.os.IInterface and has no Stub.
 */
public interface INetworkManager {

    int getCurrentNetworkSlot() throws android.os.RemoteException;

    boolean addAPN(APNConfigInfo info) throws android.os.RemoteException;

    List<ApnModel> getApnList() throws android.os.RemoteException;

    boolean updateAPN(APNConfigInfo info) throws android.os.RemoteException;

    void forgetSavedWifi() throws android.os.RemoteException;

    void resetNetworkSettings() throws android.os.RemoteException;

    void enableMobileNetwork(int slot, boolean enabled) throws android.os.RemoteException;

    void enableWifi(boolean enabled) throws android.os.RemoteException;

    String getCurrentAPN(int slot) throws android.os.RemoteException;

    boolean setAPN(int id) throws android.os.RemoteException;
}
