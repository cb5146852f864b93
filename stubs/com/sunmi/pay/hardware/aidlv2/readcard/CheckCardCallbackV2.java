// Stand-in for the SUNMI terminal SDK (not served by any registry): a callback the service calls back.
package com.sunmi.pay.hardware.aidlv2.readcard;

public interface CheckCardCallbackV2 extends android.os.IInterface {

    void findMagCard(android.os.Bundle bundle) throws android.os.RemoteException;

    void findICCard(String atr) throws android.os.RemoteException;

    void findRFCard(String uuid) throws android.os.RemoteException;

    void onError(int code, String message) throws android.os.RemoteException;

    void findICCardEx(android.os.Bundle info) throws android.os.RemoteException;

    void findRFCardEx(android.os.Bundle info) throws android.os.RemoteException;

    void onErrorEx(android.os.Bundle info) throws android.os.RemoteException;

    /**
     * No onTransact here, unlike generated AIDL Stubs, so Binder calls never reach these methods.
     */
    abstract class Stub extends android.os.Binder implements CheckCardCallbackV2 {
        @Override
        public android.os.IBinder asBinder() {
            return this;
        }
    }
}
