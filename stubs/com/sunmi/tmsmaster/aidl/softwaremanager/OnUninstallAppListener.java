// Stand-in for the SUNMI terminal SDK (not served by any registry): a callback the service calls back.
package com.sunmi.tmsmaster.aidl.softwaremanager;

public interface OnUninstallAppListener extends android.os.IInterface {

    void onUnInstallFinished() throws android.os.RemoteException;

    void onUnInstallFail(String fileName, int errorCode) throws android.os.RemoteException;

    void onUnInstallSuccess(String fileName) throws android.os.RemoteException;

    void onUnInstallError(int errorCode) throws android.os.RemoteException;

    /**
     * Unlike an AIDL-generated Stub: no attachInterface in a constructor, no asInterface, no
     * onTransact.
     */
    abstract class Stub extends android.os.Binder implements OnUninstallAppListener {
        @Override
        public android.os.IBinder asBinder() {
            return this;
        }
    }
}
