// Stand-in for the SUNMI terminal SDK (not served by any registry): a callback the service calls back.
package com.sunmi.tmsmaster.aidl.softwaremanager;

public interface OnInstallAppListener extends android.os.IInterface {

    void onInstallError(int errorCode) throws android.os.RemoteException;

    void onInstallFail(String filePath, int errorCode) throws android.os.RemoteException;

    void onInstallFinished() throws android.os.RemoteException;

    void onInstallSuccess(String filePath) throws android.os.RemoteException;

    /**
     * Unlike an AIDL-generated Stub: no attachInterface in a constructor, no asInterface, no
     * onTransact.
     */
    abstract class Stub extends android.os.Binder implements OnInstallAppListener {
        @Override
        public android.os.IBinder asBinder() {
            return this;
        }
    }
}
