package com.obnovia.server.uart;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Events of a serial port back to its listener.
 */
public interface IXCUartListener extends IInterface {
    void onException(int errorCode, String message) throws RemoteException;
    void onReceiveData(byte[] data) throws RemoteException;
    void onStatusChanged(int status) throws RemoteException;

    abstract class Stub extends Binder implements IXCUartListener {
        private static final String DESCRIPTOR = "com.obnovia.server.uart.IXCUartListener";

        static final int TRANSACTION_onException_0 = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_onReceiveData_1 = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_onStatusChanged_2 = IBinder.FIRST_CALL_TRANSACTION + 2;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IXCUartListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IXCUartListener) {
                return (IXCUartListener) iin;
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
                case TRANSACTION_onException_0: {
                    data.enforceInterface(DESCRIPTOR);
                    int _errorCode = data.readInt();
                    String _message = data.readString();
                    this.onException(_errorCode, _message);
                    return true;
                }
                case TRANSACTION_onReceiveData_1: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _data = data.createByteArray();
                    this.onReceiveData(_data);
                    return true;
                }
                case TRANSACTION_onStatusChanged_2: {
                    data.enforceInterface(DESCRIPTOR);
                    int _status = data.readInt();
                    this.onStatusChanged(_status);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IXCUartListener {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onException(int errorCode, String message) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(errorCode);
                    _data.writeString(message);
                    mRemote.transact(Stub.TRANSACTION_onException_0, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onReceiveData(byte[] data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(data);
                    mRemote.transact(Stub.TRANSACTION_onReceiveData_1, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onStatusChanged(int status) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(status);
                    mRemote.transact(Stub.TRANSACTION_onStatusChanged_2, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
        }
    }
}
