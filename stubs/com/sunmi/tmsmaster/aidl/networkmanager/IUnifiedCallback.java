// Stand-in for the SUNMI terminal SDK (not served by any registry): a callback the service calls back.
package com.sunmi.tmsmaster.aidl.networkmanager;

public interface IUnifiedCallback extends android.os.IInterface {
    void onCall(String resultsJson) throws android.os.RemoteException;

    /**
     * Unlike an AIDL-generated Stub: no attachInterface in a constructor, no asInterface, no
     * onTransact.
     */
    abstract class Stub extends android.os.Binder implements IUnifiedCallback {
        @Override
        public android.os.IBinder asBinder() {
            return this;
        }
    }
}
