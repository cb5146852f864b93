package com.calmeza.pos.sdk.cardreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import com.calmeza.pos.sdk.utils.PosByteArray;

/**
 * The vicinity card (ISO 15693) reader of the card reader service.
 */
public interface IPosViccCardReaderImpl extends IInterface {
    int open(IBinder binder) throws RemoteException;
    int inventory(int mode, int afi, PosByteArray uid) throws RemoteException;
    int quiet(int mode, byte[] uid) throws RemoteException;
    int readBlock(int mode, byte[] uid, int blockNo, boolean option, PosByteArray data) throws RemoteException;
    int writeBlock(int mode, byte[] uid, int blockNo, byte[] data) throws RemoteException;
    int lockBlock(int mode, byte[] uid, int blockNo) throws RemoteException;
    int readMultiBlock(int mode, byte[] uid, int blockNo, int count, boolean option, PosByteArray data) throws RemoteException;
    int writeMultiBlock(int mode, byte[] uid, int blockNo, int count, byte[] data) throws RemoteException;
    int select(int mode, byte[] uid) throws RemoteException;
    int reset(int mode, byte[] uid) throws RemoteException;
    int writeAFI(int mode, byte[] uid, int afi) throws RemoteException;
    int lockAFI(int mode, byte[] uid) throws RemoteException;
    int writeDSFID(int mode, byte[] uid, int dsfid) throws RemoteException;
    int lockDSFID(int mode, byte[] uid) throws RemoteException;
    int getSystemInfo(int mode, byte[] uid, PosByteArray info) throws RemoteException;
    int getMultiBlockSecurityStatus(int mode, byte[] uid, int blockNo, int count, PosByteArray data) throws RemoteException;
    int transmitRawCmd(int flag, byte[] cmdSequence, PosByteArray response) throws RemoteException;
    int close(IBinder binder) throws RemoteException;

    abstract class Stub extends Binder implements IPosViccCardReaderImpl {
        private static final String DESCRIPTOR = "com.calmeza.pos.sdk.cardreader.IPosViccCardReaderImpl";

        static final int TRANSACTION_open_0 = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_inventory_1 = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_quiet_2 = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_readBlock_3 = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_writeBlock_4 = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_lockBlock_5 = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_readMultiBlock_6 = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_writeMultiBlock_7 = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_select_8 = IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_reset_9 = IBinder.FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_writeAFI_10 = IBinder.FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_lockAFI_11 = IBinder.FIRST_CALL_TRANSACTION + 11;
        static final int TRANSACTION_writeDSFID_12 = IBinder.FIRST_CALL_TRANSACTION + 12;
        static final int TRANSACTION_lockDSFID_13 = IBinder.FIRST_CALL_TRANSACTION + 13;
        static final int TRANSACTION_getSystemInfo_14 = IBinder.FIRST_CALL_TRANSACTION + 14;
        static final int TRANSACTION_getMultiBlockSecurityStatus_15 = IBinder.FIRST_CALL_TRANSACTION + 15;
        static final int TRANSACTION_transmitRawCmd_16 = IBinder.FIRST_CALL_TRANSACTION + 16;
        static final int TRANSACTION_close_17 = IBinder.FIRST_CALL_TRANSACTION + 17;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IPosViccCardReaderImpl asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IPosViccCardReaderImpl) {
                return (IPosViccCardReaderImpl) iin;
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
                case TRANSACTION_open_0: {
                    data.enforceInterface(DESCRIPTOR);
                    IBinder _binder = data.readStrongBinder();
                    int _result = this.open(_binder);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_inventory_1: {
                    data.enforceInterface(DESCRIPTOR);
                    int _mode = data.readInt();
                    int _afi = data.readInt();
                    PosByteArray _uid = new PosByteArray();
                    int _result = this.inventory(_mode, _afi, _uid);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    if (_uid != null) { reply.writeInt(1); _uid.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE); } else { reply.writeInt(0); }
                    return true;
                }
                case TRANSACTION_quiet_2: {
                    data.enforceInterface(DESCRIPTOR);
                    int _mode = data.readInt();
                    byte[] _uid = data.createByteArray();
                    int _result = this.quiet(_mode, _uid);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_readBlock_3: {
                    data.enforceInterface(DESCRIPTOR);
                    int _mode = data.readInt();
                    byte[] _uid = data.createByteArray();
                    int _blockNo = data.readInt();
                    boolean _option = data.readInt() != 0;
                    PosByteArray _data = new PosByteArray();
                    int _result = this.readBlock(_mode, _uid, _blockNo, _option, _data);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    if (_data != null) { reply.writeInt(1); _data.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE); } else { reply.writeInt(0); }
                    return true;
                }
                case TRANSACTION_writeBlock_4: {
                    data.enforceInterface(DESCRIPTOR);
                    int _mode = data.readInt();
                    byte[] _uid = data.createByteArray();
                    int _blockNo = data.readInt();
                    byte[] _data = data.createByteArray();
                    int _result = this.writeBlock(_mode, _uid, _blockNo, _data);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_lockBlock_5: {
                    data.enforceInterface(DESCRIPTOR);
                    int _mode = data.readInt();
                    byte[] _uid = data.createByteArray();
                    int _blockNo = data.readInt();
                    int _result = this.lockBlock(_mode, _uid, _blockNo);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_readMultiBlock_6: {
                    data.enforceInterface(DESCRIPTOR);
                    int _mode = data.readInt();
                    byte[] _uid = data.createByteArray();
                    int _blockNo = data.readInt();
                    int _count = data.readInt();
                    boolean _option = data.readInt() != 0;
                    PosByteArray _data = new PosByteArray();
                    int _result = this.readMultiBlock(_mode, _uid, _blockNo, _count, _option, _data);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    if (_data != null) { reply.writeInt(1); _data.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE); } else { reply.writeInt(0); }
                    return true;
                }
                case TRANSACTION_writeMultiBlock_7: {
                    data.enforceInterface(DESCRIPTOR);
                    int _mode = data.readInt();
                    byte[] _uid = data.createByteArray();
                    int _blockNo = data.readInt();
                    int _count = data.readInt();
                    byte[] _data = data.createByteArray();
                    int _result = this.writeMultiBlock(_mode, _uid, _blockNo, _count, _data);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_select_8: {
                    data.enforceInterface(DESCRIPTOR);
                    int _mode = data.readInt();
                    byte[] _uid = data.createByteArray();
                    int _result = this.select(_mode, _uid);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_reset_9: {
                    data.enforceInterface(DESCRIPTOR);
                    int _mode = data.readInt();
                    byte[] _uid = data.createByteArray();
                    int _result = this.reset(_mode, _uid);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_writeAFI_10: {
                    data.enforceInterface(DESCRIPTOR);
                    int _mode = data.readInt();
                    byte[] _uid = data.createByteArray();
                    int _afi = data.readInt();
                    int _result = this.writeAFI(_mode, _uid, _afi);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_lockAFI_11: {
                    data.enforceInterface(DESCRIPTOR);
                    int _mode = data.readInt();
                    byte[] _uid = data.createByteArray();
                    int _result = this.lockAFI(_mode, _uid);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_writeDSFID_12: {
                    data.enforceInterface(DESCRIPTOR);
                    int _mode = data.readInt();
                    byte[] _uid = data.createByteArray();
                    int _dsfid = data.readInt();
                    int _result = this.writeDSFID(_mode, _uid, _dsfid);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_lockDSFID_13: {
                    data.enforceInterface(DESCRIPTOR);
                    int _mode = data.readInt();
                    byte[] _uid = data.createByteArray();
                    int _result = this.lockDSFID(_mode, _uid);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getSystemInfo_14: {
                    data.enforceInterface(DESCRIPTOR);
                    int _mode = data.readInt();
                    byte[] _uid = data.createByteArray();
                    PosByteArray _info = new PosByteArray();
                    int _result = this.getSystemInfo(_mode, _uid, _info);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    if (_info != null) { reply.writeInt(1); _info.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE); } else { reply.writeInt(0); }
                    return true;
                }
                case TRANSACTION_getMultiBlockSecurityStatus_15: {
                    data.enforceInterface(DESCRIPTOR);
                    int _mode = data.readInt();
                    byte[] _uid = data.createByteArray();
                    int _blockNo = data.readInt();
                    int _count = data.readInt();
                    PosByteArray _data = new PosByteArray();
                    int _result = this.getMultiBlockSecurityStatus(_mode, _uid, _blockNo, _count, _data);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    if (_data != null) { reply.writeInt(1); _data.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE); } else { reply.writeInt(0); }
                    return true;
                }
                case TRANSACTION_transmitRawCmd_16: {
                    data.enforceInterface(DESCRIPTOR);
                    int _flag = data.readInt();
                    byte[] _cmdSequence = data.createByteArray();
                    PosByteArray _response = new PosByteArray();
                    int _result = this.transmitRawCmd(_flag, _cmdSequence, _response);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    if (_response != null) { reply.writeInt(1); _response.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE); } else { reply.writeInt(0); }
                    return true;
                }
                case TRANSACTION_close_17: {
                    data.enforceInterface(DESCRIPTOR);
                    IBinder _binder = data.readStrongBinder();
                    int _result = this.close(_binder);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IPosViccCardReaderImpl {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public int open(IBinder binder) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(binder);
                    mRemote.transact(Stub.TRANSACTION_open_0, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int inventory(int mode, int afi, PosByteArray uid) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mode);
                    _data.writeInt(afi);
                    mRemote.transact(Stub.TRANSACTION_inventory_1, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    if (_reply.readInt() != 0) { uid.readFromParcel(_reply); }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int quiet(int mode, byte[] uid) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mode);
                    _data.writeByteArray(uid);
                    mRemote.transact(Stub.TRANSACTION_quiet_2, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int readBlock(int mode, byte[] uid, int blockNo, boolean option, PosByteArray data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mode);
                    _data.writeByteArray(uid);
                    _data.writeInt(blockNo);
                    _data.writeInt(option ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_readBlock_3, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    if (_reply.readInt() != 0) { data.readFromParcel(_reply); }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int writeBlock(int mode, byte[] uid, int blockNo, byte[] data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mode);
                    _data.writeByteArray(uid);
                    _data.writeInt(blockNo);
                    _data.writeByteArray(data);
                    mRemote.transact(Stub.TRANSACTION_writeBlock_4, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int lockBlock(int mode, byte[] uid, int blockNo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mode);
                    _data.writeByteArray(uid);
                    _data.writeInt(blockNo);
                    mRemote.transact(Stub.TRANSACTION_lockBlock_5, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int readMultiBlock(int mode, byte[] uid, int blockNo, int count, boolean option, PosByteArray data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mode);
                    _data.writeByteArray(uid);
                    _data.writeInt(blockNo);
                    _data.writeInt(count);
                    _data.writeInt(option ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_readMultiBlock_6, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    if (_reply.readInt() != 0) { data.readFromParcel(_reply); }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int writeMultiBlock(int mode, byte[] uid, int blockNo, int count, byte[] data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mode);
                    _data.writeByteArray(uid);
                    _data.writeInt(blockNo);
                    _data.writeInt(count);
                    _data.writeByteArray(data);
                    mRemote.transact(Stub.TRANSACTION_writeMultiBlock_7, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int select(int mode, byte[] uid) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mode);
                    _data.writeByteArray(uid);
                    mRemote.transact(Stub.TRANSACTION_select_8, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int reset(int mode, byte[] uid) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mode);
                    _data.writeByteArray(uid);
                    mRemote.transact(Stub.TRANSACTION_reset_9, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int writeAFI(int mode, byte[] uid, int afi) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mode);
                    _data.writeByteArray(uid);
                    _data.writeInt(afi);
                    mRemote.transact(Stub.TRANSACTION_writeAFI_10, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int lockAFI(int mode, byte[] uid) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mode);
                    _data.writeByteArray(uid);
                    mRemote.transact(Stub.TRANSACTION_lockAFI_11, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int writeDSFID(int mode, byte[] uid, int dsfid) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mode);
                    _data.writeByteArray(uid);
                    _data.writeInt(dsfid);
                    mRemote.transact(Stub.TRANSACTION_writeDSFID_12, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int lockDSFID(int mode, byte[] uid) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mode);
                    _data.writeByteArray(uid);
                    mRemote.transact(Stub.TRANSACTION_lockDSFID_13, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getSystemInfo(int mode, byte[] uid, PosByteArray info) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mode);
                    _data.writeByteArray(uid);
                    mRemote.transact(Stub.TRANSACTION_getSystemInfo_14, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    if (_reply.readInt() != 0) { info.readFromParcel(_reply); }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getMultiBlockSecurityStatus(int mode, byte[] uid, int blockNo, int count, PosByteArray data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mode);
                    _data.writeByteArray(uid);
                    _data.writeInt(blockNo);
                    _data.writeInt(count);
                    mRemote.transact(Stub.TRANSACTION_getMultiBlockSecurityStatus_15, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    if (_reply.readInt() != 0) { data.readFromParcel(_reply); }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int transmitRawCmd(int flag, byte[] cmdSequence, PosByteArray response) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(flag);
                    _data.writeByteArray(cmdSequence);
                    mRemote.transact(Stub.TRANSACTION_transmitRawCmd_16, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    if (_reply.readInt() != 0) { response.readFromParcel(_reply); }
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
                    mRemote.transact(Stub.TRANSACTION_close_17, _data, _reply, 0);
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
