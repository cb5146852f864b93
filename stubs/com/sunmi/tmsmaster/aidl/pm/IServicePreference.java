// Stand-in for the SUNMI terminal SDK (not served by any registry): the calls the adapters make.
package com.sunmi.tmsmaster.aidl.pm;

public interface IServicePreference {

    String getResVer() throws android.os.RemoteException;

    int updateResPack(String p0) throws android.os.RemoteException;
}
