// Stand-in for the SUNMI terminal SDK (not served by any registry): the calls the adapters make.
package com.sunmi.tmsmaster.aidl.certificatemanager;

public interface ICertificateManager {

    boolean installSystemCA(String p0) throws android.os.RemoteException;

    boolean uninstallSystemCAbyPath(String p0) throws android.os.RemoteException;
}
