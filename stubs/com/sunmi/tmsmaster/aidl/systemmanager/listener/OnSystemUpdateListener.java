// Stand-in for the SUNMI terminal SDK (not served by any registry): a callback the service calls back.
package com.sunmi.tmsmaster.aidl.systemmanager.listener;

public interface OnSystemUpdateListener extends android.os.IInterface {

    void progress(int updateProgress) throws android.os.RemoteException;

    void verifyPackageFail(String verifyFailDetails) throws android.os.RemoteException;

    void updateSystemFail(String updateFailDetails) throws android.os.RemoteException;

    /**
     * Unlike an AIDL-generated Stub: no attachInterface in a constructor, no asInterface, no
     * onTransact.
     */
    abstract class Stub extends android.os.Binder implements OnSystemUpdateListener {
        @Override
        public android.os.IBinder asBinder() {
            return this;
        }
    }
}
