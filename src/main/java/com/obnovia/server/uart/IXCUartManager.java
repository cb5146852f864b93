package com.obnovia.server.uart;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The system serial port service ("XCUartManager"): open, configure, send and listen on a tty by its path.
 */
public interface IXCUartManager extends IInterface {
    int listenUart(String path, IXCUartListener listener) throws RemoteException;
    int getUartStatus(String path) throws RemoteException;
    int initUartParams(String path, int baudRate, int flowControl, int dataBits, char parity, int stopBits) throws RemoteException;
    int openUart(String path) throws RemoteException;
    int sendBytes(String path, byte[] data) throws RemoteException;
    int closeUart(String path) throws RemoteException;

    abstract class Stub extends Binder implements IXCUartManager {
        private static final String DESCRIPTOR = "com.obnovia.server.uart.IXCUartManager";

        static final int TRANSACTION_listenUart_0 = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_getUartStatus_1 = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_initUartParams_2 = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_openUart_3 = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_sendBytes_4 = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_closeUart_5 = IBinder.FIRST_CALL_TRANSACTION + 5;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IXCUartManager asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IXCUartManager) {
                return (IXCUartManager) iin;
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
                case TRANSACTION_listenUart_0: {
                    data.enforceInterface(DESCRIPTOR);
                    String _path = data.readString();
                    IXCUartListener _listener = IXCUartListener.Stub.asInterface(data.readStrongBinder());
                    int _result = this.listenUart(_path, _listener);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getUartStatus_1: {
                    data.enforceInterface(DESCRIPTOR);
                    String _path = data.readString();
                    int _result = this.getUartStatus(_path);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_initUartParams_2: {
                    data.enforceInterface(DESCRIPTOR);
                    String _path = data.readString();
                    int _baudRate = data.readInt();
                    int _flowControl = data.readInt();
                    int _dataBits = data.readInt();
                    char _parity = (char) data.readInt();
                    int _stopBits = data.readInt();
                    int _result = this.initUartParams(_path, _baudRate, _flowControl, _dataBits, _parity, _stopBits);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_openUart_3: {
                    data.enforceInterface(DESCRIPTOR);
                    String _path = data.readString();
                    int _result = this.openUart(_path);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_sendBytes_4: {
                    data.enforceInterface(DESCRIPTOR);
                    String _path = data.readString();
                    byte[] _data = data.createByteArray();
                    int _result = this.sendBytes(_path, _data);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_closeUart_5: {
                    data.enforceInterface(DESCRIPTOR);
                    String _path = data.readString();
                    int _result = this.closeUart(_path);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IXCUartManager {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public int listenUart(String path, IXCUartListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(path);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_listenUart_0, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getUartStatus(String path) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(path);
                    mRemote.transact(Stub.TRANSACTION_getUartStatus_1, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int initUartParams(String path, int baudRate, int flowControl, int dataBits, char parity, int stopBits) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(path);
                    _data.writeInt(baudRate);
                    _data.writeInt(flowControl);
                    _data.writeInt(dataBits);
                    _data.writeInt((int)parity);
                    _data.writeInt(stopBits);
                    mRemote.transact(Stub.TRANSACTION_initUartParams_2, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int openUart(String path) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(path);
                    mRemote.transact(Stub.TRANSACTION_openUart_3, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int sendBytes(String path, byte[] data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(path);
                    _data.writeByteArray(data);
                    mRemote.transact(Stub.TRANSACTION_sendBytes_4, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int closeUart(String path) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(path);
                    mRemote.transact(Stub.TRANSACTION_closeUart_5, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }
}
