package com.selravel.transireservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Events of the system service back to its client: sensor values and the end of an app cache clear.
 */
public interface ISysCallbackSP extends IInterface {
    void onSensorChanged(float[] values) throws RemoteException;
    void onCacheCleared(boolean isSuccess) throws RemoteException;

    abstract class Stub extends Binder implements ISysCallbackSP {
        private static final String DESCRIPTOR = "com.selravel.transireservice.ISysCallbackSP";

        static final int TRANSACTION_onSensorChanged_0 = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_onCacheCleared_1 = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static ISysCallbackSP asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof ISysCallbackSP) {
                return (ISysCallbackSP) iin;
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
                case TRANSACTION_onSensorChanged_0: {
                    data.enforceInterface(DESCRIPTOR);
                    float[] _values = data.createFloatArray();
                    this.onSensorChanged(_values);
                    return true;
                }
                case TRANSACTION_onCacheCleared_1: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _isSuccess = data.readInt() != 0;
                    this.onCacheCleared(_isSuccess);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements ISysCallbackSP {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onSensorChanged(float[] values) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeFloatArray(values);
                    mRemote.transact(Stub.TRANSACTION_onSensorChanged_0, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onCacheCleared(boolean isSuccess) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(isSuccess ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_onCacheCleared_1, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
        }
    }
}
