package com.calmeza.pos.sdk.cardreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The card reader service ("com.pos.service.cardreader"): which readers exist and the binder of each.
 */
public interface IPosCardReaderService extends IInterface {
    int getSupportTypes() throws RemoteException;
    IBinder getCardReaderByType(int cardType) throws RemoteException;
    int getIcCount() throws RemoteException;
    int getPiccCount() throws RemoteException;
    int getMagCount() throws RemoteException;

    abstract class Stub extends Binder implements IPosCardReaderService {
        private static final String DESCRIPTOR = "com.calmeza.pos.sdk.cardreader.IPosCardReaderService";

        static final int TRANSACTION_getSupportTypes_0 = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_getCardReaderByType_1 = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_getIcCount_2 = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_getPiccCount_3 = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_getMagCount_4 = IBinder.FIRST_CALL_TRANSACTION + 4;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IPosCardReaderService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IPosCardReaderService) {
                return (IPosCardReaderService) iin;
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
                case TRANSACTION_getSupportTypes_0: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getSupportTypes();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getCardReaderByType_1: {
                    data.enforceInterface(DESCRIPTOR);
                    int _cardType = data.readInt();
                    IBinder _result = this.getCardReaderByType(_cardType);
                    reply.writeNoException();
                    reply.writeStrongBinder(_result);
                    return true;
                }
                case TRANSACTION_getIcCount_2: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getIcCount();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getPiccCount_3: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getPiccCount();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getMagCount_4: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getMagCount();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IPosCardReaderService {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public int getSupportTypes() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getSupportTypes_0, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public IBinder getCardReaderByType(int cardType) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                IBinder _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(cardType);
                    mRemote.transact(Stub.TRANSACTION_getCardReaderByType_1, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readStrongBinder();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getIcCount() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getIcCount_2, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getPiccCount() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getPiccCount_3, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getMagCount() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getMagCount_4, _data, _reply, 0);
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
