package com.selravel.transireservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Key listener a client registers with the system service.
 */
public interface ISysCallback extends IInterface {

    abstract class Stub extends Binder implements ISysCallback {
        private static final String DESCRIPTOR = "com.selravel.transireservice.ISysCallback";


        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static ISysCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof ISysCallback) {
                return (ISysCallback) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code) {
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements ISysCallback {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }
        }
    }
}
