package com.calmeza.pos.sdk.cardreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import com.calmeza.pos.sdk.utils.PosByteArray;

/**
 * The SAM slots (PSAM) of the card reader service.
 */
public interface IPosPsamCardReaderImpl extends IInterface {
    int getNumberOfSlots() throws RemoteException;
    int open(int slot, byte[] tlv, IBinder binder) throws RemoteException;
    int detect() throws RemoteException;
    int reset() throws RemoteException;
    PosCardReaderInfo getCardReaderInfo() throws RemoteException;
    void setTransmitApduTimeout(long timeout) throws RemoteException;
    void setTransmitApduGetRspType(int type) throws RemoteException;
    int transmitApdu(byte[] cmd, PosByteArray rsp, PosByteArray sw) throws RemoteException;
    int close(IBinder binder) throws RemoteException;
    int switchSlot(int slot, byte[] tlv) throws RemoteException;

    abstract class Stub extends Binder implements IPosPsamCardReaderImpl {
        private static final String DESCRIPTOR = "com.calmeza.pos.sdk.cardreader.IPosPsamCardReaderImpl";

        static final int TRANSACTION_getNumberOfSlots_0 = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_open_1 = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_detect_2 = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_reset_3 = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_getCardReaderInfo_4 = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_setTransmitApduTimeout_5 = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_setTransmitApduGetRspType_6 = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_transmitApdu_7 = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_close_8 = IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_switchSlot_9 = IBinder.FIRST_CALL_TRANSACTION + 9;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IPosPsamCardReaderImpl asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IPosPsamCardReaderImpl) {
                return (IPosPsamCardReaderImpl) iin;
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
                case TRANSACTION_getNumberOfSlots_0: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getNumberOfSlots();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_open_1: {
                    data.enforceInterface(DESCRIPTOR);
                    int _slot = data.readInt();
                    byte[] _tlv = data.createByteArray();
                    IBinder _binder = data.readStrongBinder();
                    int _result = this.open(_slot, _tlv, _binder);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_detect_2: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.detect();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_reset_3: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.reset();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getCardReaderInfo_4: {
                    data.enforceInterface(DESCRIPTOR);
                    PosCardReaderInfo _result = this.getCardReaderInfo();
                    reply.writeNoException();
                    if (_result != null) { reply.writeInt(1); _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE); } else { reply.writeInt(0); }
                    return true;
                }
                case TRANSACTION_setTransmitApduTimeout_5: {
                    data.enforceInterface(DESCRIPTOR);
                    long _timeout = data.readLong();
                    this.setTransmitApduTimeout(_timeout);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setTransmitApduGetRspType_6: {
                    data.enforceInterface(DESCRIPTOR);
                    int _type = data.readInt();
                    this.setTransmitApduGetRspType(_type);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_transmitApdu_7: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _cmd = data.createByteArray();
                    PosByteArray _rsp = new PosByteArray();
                    PosByteArray _sw = new PosByteArray();
                    int _result = this.transmitApdu(_cmd, _rsp, _sw);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    if (_rsp != null) { reply.writeInt(1); _rsp.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE); } else { reply.writeInt(0); }
                    if (_sw != null) { reply.writeInt(1); _sw.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE); } else { reply.writeInt(0); }
                    return true;
                }
                case TRANSACTION_close_8: {
                    data.enforceInterface(DESCRIPTOR);
                    IBinder _binder = data.readStrongBinder();
                    int _result = this.close(_binder);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_switchSlot_9: {
                    data.enforceInterface(DESCRIPTOR);
                    int _slot = data.readInt();
                    byte[] _tlv = data.createByteArray();
                    int _result = this.switchSlot(_slot, _tlv);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IPosPsamCardReaderImpl {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public int getNumberOfSlots() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getNumberOfSlots_0, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int open(int slot, byte[] tlv, IBinder binder) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(slot);
                    _data.writeByteArray(tlv);
                    _data.writeStrongBinder(binder);
                    mRemote.transact(Stub.TRANSACTION_open_1, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int detect() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_detect_2, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int reset() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_reset_3, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public PosCardReaderInfo getCardReaderInfo() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                PosCardReaderInfo _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getCardReaderInfo_4, _data, _reply, 0);
                    _reply.readException();
                    _result = (_reply.readInt() != 0) ? PosCardReaderInfo.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setTransmitApduTimeout(long timeout) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeLong(timeout);
                    mRemote.transact(Stub.TRANSACTION_setTransmitApduTimeout_5, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setTransmitApduGetRspType(int type) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(type);
                    mRemote.transact(Stub.TRANSACTION_setTransmitApduGetRspType_6, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int transmitApdu(byte[] cmd, PosByteArray rsp, PosByteArray sw) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(cmd);
                    mRemote.transact(Stub.TRANSACTION_transmitApdu_7, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    if (_reply.readInt() != 0) { rsp.readFromParcel(_reply); }
                    if (_reply.readInt() != 0) { sw.readFromParcel(_reply); }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int close(IBinder binder) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(binder);
                    mRemote.transact(Stub.TRANSACTION_close_8, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int switchSlot(int slot, byte[] tlv) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(slot);
                    _data.writeByteArray(tlv);
                    mRemote.transact(Stub.TRANSACTION_switchSlot_9, _data, _reply, 0);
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
