package com.calmeza.pos.sdk.accessory;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Events of the accessory service back to its client.
 */
public interface IPosAccessoryListener extends IInterface {
    void onInfo(int what, int extra) throws RemoteException;
    void onError(int ret, int type) throws RemoteException;
    void onTransmitRawCmdRet(byte[] src) throws RemoteException;

    abstract class Stub extends Binder implements IPosAccessoryListener {
        private static final String DESCRIPTOR = "com.calmeza.pos.sdk.accessory.IPosAccessoryListener";

        static final int TRANSACTION_onInfo_0 = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_onError_1 = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_onTransmitRawCmdRet_2 = IBinder.FIRST_CALL_TRANSACTION + 2;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IPosAccessoryListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IPosAccessoryListener) {
                return (IPosAccessoryListener) iin;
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
                case TRANSACTION_onInfo_0: {
                    data.enforceInterface(DESCRIPTOR);
                    int _what = data.readInt();
                    int _extra = data.readInt();
                    this.onInfo(_what, _extra);
                    return true;
                }
                case TRANSACTION_onError_1: {
                    data.enforceInterface(DESCRIPTOR);
                    int _ret = data.readInt();
                    int _type = data.readInt();
                    this.onError(_ret, _type);
                    return true;
                }
                case TRANSACTION_onTransmitRawCmdRet_2: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _src = data.createByteArray();
                    this.onTransmitRawCmdRet(_src);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IPosAccessoryListener {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onInfo(int what, int extra) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(what);
                    _data.writeInt(extra);
                    mRemote.transact(Stub.TRANSACTION_onInfo_0, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onError(int ret, int type) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(ret);
                    _data.writeInt(type);
                    mRemote.transact(Stub.TRANSACTION_onError_1, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onTransmitRawCmdRet(byte[] src) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(src);
                    mRemote.transact(Stub.TRANSACTION_onTransmitRawCmdRet_2, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
        }
    }
}
