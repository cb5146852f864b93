package com.calmeza.pos.sdk.printer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Events of a printer back to its client.
 */
public interface IPosPrinterListener extends IInterface {
    void onInfo(int what, int extra) throws RemoteException;
    void onError(int what, int extra) throws RemoteException;
    void onCursorChanged(int posX, int posY, int width, int height) throws RemoteException;

    abstract class Stub extends Binder implements IPosPrinterListener {
        private static final String DESCRIPTOR = "com.calmeza.pos.sdk.printer.IPosPrinterListener";

        static final int TRANSACTION_onInfo_0 = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_onError_1 = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_onCursorChanged_2 = IBinder.FIRST_CALL_TRANSACTION + 2;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IPosPrinterListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IPosPrinterListener) {
                return (IPosPrinterListener) iin;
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
                    int _what = data.readInt();
                    int _extra = data.readInt();
                    this.onError(_what, _extra);
                    return true;
                }
                case TRANSACTION_onCursorChanged_2: {
                    data.enforceInterface(DESCRIPTOR);
                    int _posX = data.readInt();
                    int _posY = data.readInt();
                    int _width = data.readInt();
                    int _height = data.readInt();
                    this.onCursorChanged(_posX, _posY, _width, _height);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IPosPrinterListener {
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
            public void onError(int what, int extra) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(what);
                    _data.writeInt(extra);
                    mRemote.transact(Stub.TRANSACTION_onError_1, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onCursorChanged(int posX, int posY, int width, int height) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(posX);
                    _data.writeInt(posY);
                    _data.writeInt(width);
                    _data.writeInt(height);
                    mRemote.transact(Stub.TRANSACTION_onCursorChanged_2, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
        }
    }
}
