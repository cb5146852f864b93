package com.calmeza.pos.sdk.emvcore;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.List;
import android.os.Bundle;

/**
 * The EMV kernel service ("com.pos.service.emvcore"): AIDs, CAPKs, terminal and scheme settings, and the transaction flow.
 */
public interface IPosEmvCore extends IInterface {
    int EmvSetAid(PosEmvAid posEmvAid) throws RemoteException;
    int EmvDeleteAid(Bundle param) throws RemoteException;
    List<PosEmvAid> EmvGetAid(Bundle param) throws RemoteException;
    int EmvSetCapk(PosEmvCapk posEmvCapk) throws RemoteException;
    int EmvDeleteCapk(Bundle param) throws RemoteException;
    List<PosEmvCapk> EmvGetCapk(Bundle param) throws RemoteException;
    int EmvSetExceptionFile(PosEmvExceptionFile posEmvExceptionFile) throws RemoteException;
    int EmvDeleteExceptionFile(Bundle param) throws RemoteException;
    List<PosEmvExceptionFile> EmvGetExceptionFile(Bundle param) throws RemoteException;
    int EmvSetRevocationIPK(PosEmvRevocationIPK posEmvRevocationIPK) throws RemoteException;
    int EmvDeleteRevocationIPK(Bundle param) throws RemoteException;
    List<PosEmvRevocationIPK> EmvGetRevocationIPK(Bundle param) throws RemoteException;
    int EmvSetTerminal(int type, Bundle bundle) throws RemoteException;
    int EmvGetTerminal(int type, Bundle bundle) throws RemoteException;
    int EmvSetDRL(int type, Bundle bundle) throws RemoteException;
    int EmvDeleteDRL(int type, Bundle param) throws RemoteException;
    int EmvGetDRL(int type, Bundle bundle) throws RemoteException;
    int EmvSetService(Bundle bundle) throws RemoteException;
    int EmvDeleteService(Bundle bundle) throws RemoteException;
    int EmvGetService(Bundle bundle) throws RemoteException;
    int AppleSetTerminal(Bundle bundle) throws RemoteException;
    int AppleGetTerminal(Bundle bundle) throws RemoteException;
    int AppleSetMerchant(Bundle bundle) throws RemoteException;
    int AppleDeleteMerchant(Bundle param) throws RemoteException;
    int AppleGetMerchant(Bundle bundle) throws RemoteException;
    String EmvGetChecksum(int type) throws RemoteException;
    String EmvGetVersion(int type) throws RemoteException;
    int startTransaction(Bundle bundle, IPosEmvCoreListener listener) throws RemoteException;
    int stopTransaction() throws RemoteException;
    void onSetSelectResponse(int index) throws RemoteException;
    void onSetCardInfoResponse(Bundle bundle) throws RemoteException;
    void onSetPinResponse(Bundle bundle) throws RemoteException;
    void onSetOnlineResponse(Bundle bundle) throws RemoteException;
    byte[] getKernel(String[] params) throws RemoteException;
    void setKernel(byte[] data) throws RemoteException;

    abstract class Stub extends Binder implements IPosEmvCore {
        private static final String DESCRIPTOR = "com.calmeza.pos.sdk.emvcore.IPosEmvCore";

        static final int TRANSACTION_EmvSetAid_0 = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_EmvDeleteAid_1 = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_EmvGetAid_2 = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_EmvSetCapk_3 = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_EmvDeleteCapk_4 = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_EmvGetCapk_5 = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_EmvSetExceptionFile_6 = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_EmvDeleteExceptionFile_7 = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_EmvGetExceptionFile_8 = IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_EmvSetRevocationIPK_9 = IBinder.FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_EmvDeleteRevocationIPK_10 = IBinder.FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_EmvGetRevocationIPK_11 = IBinder.FIRST_CALL_TRANSACTION + 11;
        static final int TRANSACTION_EmvSetTerminal_12 = IBinder.FIRST_CALL_TRANSACTION + 12;
        static final int TRANSACTION_EmvGetTerminal_13 = IBinder.FIRST_CALL_TRANSACTION + 13;
        static final int TRANSACTION_EmvSetDRL_14 = IBinder.FIRST_CALL_TRANSACTION + 14;
        static final int TRANSACTION_EmvDeleteDRL_15 = IBinder.FIRST_CALL_TRANSACTION + 15;
        static final int TRANSACTION_EmvGetDRL_16 = IBinder.FIRST_CALL_TRANSACTION + 16;
        static final int TRANSACTION_EmvSetService_17 = IBinder.FIRST_CALL_TRANSACTION + 17;
        static final int TRANSACTION_EmvDeleteService_18 = IBinder.FIRST_CALL_TRANSACTION + 18;
        static final int TRANSACTION_EmvGetService_19 = IBinder.FIRST_CALL_TRANSACTION + 19;
        static final int TRANSACTION_AppleSetTerminal_20 = IBinder.FIRST_CALL_TRANSACTION + 20;
        static final int TRANSACTION_AppleGetTerminal_21 = IBinder.FIRST_CALL_TRANSACTION + 21;
        static final int TRANSACTION_AppleSetMerchant_22 = IBinder.FIRST_CALL_TRANSACTION + 22;
        static final int TRANSACTION_AppleDeleteMerchant_23 = IBinder.FIRST_CALL_TRANSACTION + 23;
        static final int TRANSACTION_AppleGetMerchant_24 = IBinder.FIRST_CALL_TRANSACTION + 24;
        static final int TRANSACTION_EmvGetChecksum_25 = IBinder.FIRST_CALL_TRANSACTION + 25;
        static final int TRANSACTION_EmvGetVersion_26 = IBinder.FIRST_CALL_TRANSACTION + 26;
        static final int TRANSACTION_startTransaction_27 = IBinder.FIRST_CALL_TRANSACTION + 27;
        static final int TRANSACTION_stopTransaction_28 = IBinder.FIRST_CALL_TRANSACTION + 28;
        static final int TRANSACTION_onSetSelectResponse_29 = IBinder.FIRST_CALL_TRANSACTION + 29;
        static final int TRANSACTION_onSetCardInfoResponse_30 = IBinder.FIRST_CALL_TRANSACTION + 30;
        static final int TRANSACTION_onSetPinResponse_31 = IBinder.FIRST_CALL_TRANSACTION + 31;
        static final int TRANSACTION_onSetOnlineResponse_32 = IBinder.FIRST_CALL_TRANSACTION + 32;
        static final int TRANSACTION_getKernel_33 = IBinder.FIRST_CALL_TRANSACTION + 33;
        static final int TRANSACTION_setKernel_34 = IBinder.FIRST_CALL_TRANSACTION + 34;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IPosEmvCore asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IPosEmvCore) {
                return (IPosEmvCore) iin;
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
                case TRANSACTION_EmvSetAid_0: {
                    data.enforceInterface(DESCRIPTOR);
                    PosEmvAid _posEmvAid = (data.readInt() != 0) ? PosEmvAid.CREATOR.createFromParcel(data) : null;
                    int _result = this.EmvSetAid(_posEmvAid);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_EmvDeleteAid_1: {
                    data.enforceInterface(DESCRIPTOR);
                    Bundle _param = (data.readInt() != 0) ? Bundle.CREATOR.createFromParcel(data) : null;
                    int _result = this.EmvDeleteAid(_param);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_EmvGetAid_2: {
                    data.enforceInterface(DESCRIPTOR);
                    Bundle _param = (data.readInt() != 0) ? Bundle.CREATOR.createFromParcel(data) : null;
                    List<PosEmvAid> _result = this.EmvGetAid(_param);
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_EmvSetCapk_3: {
                    data.enforceInterface(DESCRIPTOR);
                    PosEmvCapk _posEmvCapk = (data.readInt() != 0) ? PosEmvCapk.CREATOR.createFromParcel(data) : null;
                    int _result = this.EmvSetCapk(_posEmvCapk);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_EmvDeleteCapk_4: {
                    data.enforceInterface(DESCRIPTOR);
                    Bundle _param = (data.readInt() != 0) ? Bundle.CREATOR.createFromParcel(data) : null;
                    int _result = this.EmvDeleteCapk(_param);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_EmvGetCapk_5: {
                    data.enforceInterface(DESCRIPTOR);
                    Bundle _param = (data.readInt() != 0) ? Bundle.CREATOR.createFromParcel(data) : null;
                    List<PosEmvCapk> _result = this.EmvGetCapk(_param);
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_EmvSetExceptionFile_6: {
                    data.enforceInterface(DESCRIPTOR);
                    PosEmvExceptionFile _posEmvExceptionFile = (data.readInt() != 0) ? PosEmvExceptionFile.CREATOR.createFromParcel(data) : null;
                    int _result = this.EmvSetExceptionFile(_posEmvExceptionFile);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_EmvDeleteExceptionFile_7: {
                    data.enforceInterface(DESCRIPTOR);
                    Bundle _param = (data.readInt() != 0) ? Bundle.CREATOR.createFromParcel(data) : null;
                    int _result = this.EmvDeleteExceptionFile(_param);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_EmvGetExceptionFile_8: {
                    data.enforceInterface(DESCRIPTOR);
                    Bundle _param = (data.readInt() != 0) ? Bundle.CREATOR.createFromParcel(data) : null;
                    List<PosEmvExceptionFile> _result = this.EmvGetExceptionFile(_param);
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_EmvSetRevocationIPK_9: {
                    data.enforceInterface(DESCRIPTOR);
                    PosEmvRevocationIPK _posEmvRevocationIPK = (data.readInt() != 0) ? PosEmvRevocationIPK.CREATOR.createFromParcel(data) : null;
                    int _result = this.EmvSetRevocationIPK(_posEmvRevocationIPK);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_EmvDeleteRevocationIPK_10: {
                    data.enforceInterface(DESCRIPTOR);
                    Bundle _param = (data.readInt() != 0) ? Bundle.CREATOR.createFromParcel(data) : null;
                    int _result = this.EmvDeleteRevocationIPK(_param);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_EmvGetRevocationIPK_11: {
                    data.enforceInterface(DESCRIPTOR);
                    Bundle _param = (data.readInt() != 0) ? Bundle.CREATOR.createFromParcel(data) : null;
                    List<PosEmvRevocationIPK> _result = this.EmvGetRevocationIPK(_param);
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_EmvSetTerminal_12: {
                    data.enforceInterface(DESCRIPTOR);
                    int _type = data.readInt();
                    Bundle _bundle = (data.readInt() != 0) ? Bundle.CREATOR.createFromParcel(data) : null;
                    int _result = this.EmvSetTerminal(_type, _bundle);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_EmvGetTerminal_13: {
                    data.enforceInterface(DESCRIPTOR);
                    int _type = data.readInt();
                    Bundle _bundle = (data.readInt() != 0) ? Bundle.CREATOR.createFromParcel(data) : null;
                    int _result = this.EmvGetTerminal(_type, _bundle);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    if (_bundle != null) { reply.writeInt(1); _bundle.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE); } else { reply.writeInt(0); }
                    return true;
                }
                case TRANSACTION_EmvSetDRL_14: {
                    data.enforceInterface(DESCRIPTOR);
                    int _type = data.readInt();
                    Bundle _bundle = (data.readInt() != 0) ? Bundle.CREATOR.createFromParcel(data) : null;
                    int _result = this.EmvSetDRL(_type, _bundle);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_EmvDeleteDRL_15: {
                    data.enforceInterface(DESCRIPTOR);
                    int _type = data.readInt();
                    Bundle _param = (data.readInt() != 0) ? Bundle.CREATOR.createFromParcel(data) : null;
                    int _result = this.EmvDeleteDRL(_type, _param);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_EmvGetDRL_16: {
                    data.enforceInterface(DESCRIPTOR);
                    int _type = data.readInt();
                    Bundle _bundle = (data.readInt() != 0) ? Bundle.CREATOR.createFromParcel(data) : null;
                    int _result = this.EmvGetDRL(_type, _bundle);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    if (_bundle != null) { reply.writeInt(1); _bundle.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE); } else { reply.writeInt(0); }
                    return true;
                }
                case TRANSACTION_EmvSetService_17: {
                    data.enforceInterface(DESCRIPTOR);
                    Bundle _bundle = (data.readInt() != 0) ? Bundle.CREATOR.createFromParcel(data) : null;
                    int _result = this.EmvSetService(_bundle);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_EmvDeleteService_18: {
                    data.enforceInterface(DESCRIPTOR);
                    Bundle _bundle = (data.readInt() != 0) ? Bundle.CREATOR.createFromParcel(data) : null;
                    int _result = this.EmvDeleteService(_bundle);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_EmvGetService_19: {
                    data.enforceInterface(DESCRIPTOR);
                    Bundle _bundle = (data.readInt() != 0) ? Bundle.CREATOR.createFromParcel(data) : null;
                    int _result = this.EmvGetService(_bundle);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    if (_bundle != null) { reply.writeInt(1); _bundle.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE); } else { reply.writeInt(0); }
                    return true;
                }
                case TRANSACTION_AppleSetTerminal_20: {
                    data.enforceInterface(DESCRIPTOR);
                    Bundle _bundle = (data.readInt() != 0) ? Bundle.CREATOR.createFromParcel(data) : null;
                    int _result = this.AppleSetTerminal(_bundle);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_AppleGetTerminal_21: {
                    data.enforceInterface(DESCRIPTOR);
                    Bundle _bundle = (data.readInt() != 0) ? Bundle.CREATOR.createFromParcel(data) : null;
                    int _result = this.AppleGetTerminal(_bundle);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    if (_bundle != null) { reply.writeInt(1); _bundle.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE); } else { reply.writeInt(0); }
                    return true;
                }
                case TRANSACTION_AppleSetMerchant_22: {
                    data.enforceInterface(DESCRIPTOR);
                    Bundle _bundle = (data.readInt() != 0) ? Bundle.CREATOR.createFromParcel(data) : null;
                    int _result = this.AppleSetMerchant(_bundle);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_AppleDeleteMerchant_23: {
                    data.enforceInterface(DESCRIPTOR);
                    Bundle _param = (data.readInt() != 0) ? Bundle.CREATOR.createFromParcel(data) : null;
                    int _result = this.AppleDeleteMerchant(_param);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_AppleGetMerchant_24: {
                    data.enforceInterface(DESCRIPTOR);
                    Bundle _bundle = (data.readInt() != 0) ? Bundle.CREATOR.createFromParcel(data) : null;
                    int _result = this.AppleGetMerchant(_bundle);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    if (_bundle != null) { reply.writeInt(1); _bundle.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE); } else { reply.writeInt(0); }
                    return true;
                }
                case TRANSACTION_EmvGetChecksum_25: {
                    data.enforceInterface(DESCRIPTOR);
                    int _type = data.readInt();
                    String _result = this.EmvGetChecksum(_type);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_EmvGetVersion_26: {
                    data.enforceInterface(DESCRIPTOR);
                    int _type = data.readInt();
                    String _result = this.EmvGetVersion(_type);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_startTransaction_27: {
                    data.enforceInterface(DESCRIPTOR);
                    Bundle _bundle = (data.readInt() != 0) ? Bundle.CREATOR.createFromParcel(data) : null;
                    IPosEmvCoreListener _listener = IPosEmvCoreListener.Stub.asInterface(data.readStrongBinder());
                    int _result = this.startTransaction(_bundle, _listener);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_stopTransaction_28: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.stopTransaction();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_onSetSelectResponse_29: {
                    data.enforceInterface(DESCRIPTOR);
                    int _index = data.readInt();
                    this.onSetSelectResponse(_index);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onSetCardInfoResponse_30: {
                    data.enforceInterface(DESCRIPTOR);
                    Bundle _bundle = (data.readInt() != 0) ? Bundle.CREATOR.createFromParcel(data) : null;
                    this.onSetCardInfoResponse(_bundle);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onSetPinResponse_31: {
                    data.enforceInterface(DESCRIPTOR);
                    Bundle _bundle = (data.readInt() != 0) ? Bundle.CREATOR.createFromParcel(data) : null;
                    this.onSetPinResponse(_bundle);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onSetOnlineResponse_32: {
                    data.enforceInterface(DESCRIPTOR);
                    Bundle _bundle = (data.readInt() != 0) ? Bundle.CREATOR.createFromParcel(data) : null;
                    this.onSetOnlineResponse(_bundle);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getKernel_33: {
                    data.enforceInterface(DESCRIPTOR);
                    String[] _params = data.createStringArray();
                    byte[] _result = this.getKernel(_params);
                    reply.writeNoException();
                    reply.writeByteArray(_result);
                    return true;
                }
                case TRANSACTION_setKernel_34: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _data = data.createByteArray();
                    this.setKernel(_data);
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IPosEmvCore {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public int EmvSetAid(PosEmvAid posEmvAid) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (posEmvAid != null) { _data.writeInt(1); posEmvAid.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    mRemote.transact(Stub.TRANSACTION_EmvSetAid_0, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int EmvDeleteAid(Bundle param) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (param != null) { _data.writeInt(1); param.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    mRemote.transact(Stub.TRANSACTION_EmvDeleteAid_1, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public List<PosEmvAid> EmvGetAid(Bundle param) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                List<PosEmvAid> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (param != null) { _data.writeInt(1); param.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    mRemote.transact(Stub.TRANSACTION_EmvGetAid_2, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.createTypedArrayList(PosEmvAid.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int EmvSetCapk(PosEmvCapk posEmvCapk) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (posEmvCapk != null) { _data.writeInt(1); posEmvCapk.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    mRemote.transact(Stub.TRANSACTION_EmvSetCapk_3, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int EmvDeleteCapk(Bundle param) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (param != null) { _data.writeInt(1); param.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    mRemote.transact(Stub.TRANSACTION_EmvDeleteCapk_4, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public List<PosEmvCapk> EmvGetCapk(Bundle param) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                List<PosEmvCapk> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (param != null) { _data.writeInt(1); param.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    mRemote.transact(Stub.TRANSACTION_EmvGetCapk_5, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.createTypedArrayList(PosEmvCapk.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int EmvSetExceptionFile(PosEmvExceptionFile posEmvExceptionFile) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (posEmvExceptionFile != null) { _data.writeInt(1); posEmvExceptionFile.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    mRemote.transact(Stub.TRANSACTION_EmvSetExceptionFile_6, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int EmvDeleteExceptionFile(Bundle param) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (param != null) { _data.writeInt(1); param.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    mRemote.transact(Stub.TRANSACTION_EmvDeleteExceptionFile_7, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public List<PosEmvExceptionFile> EmvGetExceptionFile(Bundle param) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                List<PosEmvExceptionFile> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (param != null) { _data.writeInt(1); param.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    mRemote.transact(Stub.TRANSACTION_EmvGetExceptionFile_8, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.createTypedArrayList(PosEmvExceptionFile.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int EmvSetRevocationIPK(PosEmvRevocationIPK posEmvRevocationIPK) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (posEmvRevocationIPK != null) { _data.writeInt(1); posEmvRevocationIPK.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    mRemote.transact(Stub.TRANSACTION_EmvSetRevocationIPK_9, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int EmvDeleteRevocationIPK(Bundle param) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (param != null) { _data.writeInt(1); param.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    mRemote.transact(Stub.TRANSACTION_EmvDeleteRevocationIPK_10, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public List<PosEmvRevocationIPK> EmvGetRevocationIPK(Bundle param) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                List<PosEmvRevocationIPK> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (param != null) { _data.writeInt(1); param.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    mRemote.transact(Stub.TRANSACTION_EmvGetRevocationIPK_11, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.createTypedArrayList(PosEmvRevocationIPK.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int EmvSetTerminal(int type, Bundle bundle) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(type);
                    if (bundle != null) { _data.writeInt(1); bundle.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    mRemote.transact(Stub.TRANSACTION_EmvSetTerminal_12, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int EmvGetTerminal(int type, Bundle bundle) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(type);
                    if (bundle != null) { _data.writeInt(1); bundle.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    mRemote.transact(Stub.TRANSACTION_EmvGetTerminal_13, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    if (_reply.readInt() != 0) { bundle.readFromParcel(_reply); }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int EmvSetDRL(int type, Bundle bundle) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(type);
                    if (bundle != null) { _data.writeInt(1); bundle.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    mRemote.transact(Stub.TRANSACTION_EmvSetDRL_14, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int EmvDeleteDRL(int type, Bundle param) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(type);
                    if (param != null) { _data.writeInt(1); param.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    mRemote.transact(Stub.TRANSACTION_EmvDeleteDRL_15, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int EmvGetDRL(int type, Bundle bundle) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(type);
                    if (bundle != null) { _data.writeInt(1); bundle.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    mRemote.transact(Stub.TRANSACTION_EmvGetDRL_16, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    if (_reply.readInt() != 0) { bundle.readFromParcel(_reply); }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int EmvSetService(Bundle bundle) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (bundle != null) { _data.writeInt(1); bundle.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    mRemote.transact(Stub.TRANSACTION_EmvSetService_17, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int EmvDeleteService(Bundle bundle) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (bundle != null) { _data.writeInt(1); bundle.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    mRemote.transact(Stub.TRANSACTION_EmvDeleteService_18, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int EmvGetService(Bundle bundle) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (bundle != null) { _data.writeInt(1); bundle.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    mRemote.transact(Stub.TRANSACTION_EmvGetService_19, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    if (_reply.readInt() != 0) { bundle.readFromParcel(_reply); }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int AppleSetTerminal(Bundle bundle) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (bundle != null) { _data.writeInt(1); bundle.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    mRemote.transact(Stub.TRANSACTION_AppleSetTerminal_20, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int AppleGetTerminal(Bundle bundle) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (bundle != null) { _data.writeInt(1); bundle.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    mRemote.transact(Stub.TRANSACTION_AppleGetTerminal_21, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    if (_reply.readInt() != 0) { bundle.readFromParcel(_reply); }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int AppleSetMerchant(Bundle bundle) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (bundle != null) { _data.writeInt(1); bundle.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    mRemote.transact(Stub.TRANSACTION_AppleSetMerchant_22, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int AppleDeleteMerchant(Bundle param) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (param != null) { _data.writeInt(1); param.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    mRemote.transact(Stub.TRANSACTION_AppleDeleteMerchant_23, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int AppleGetMerchant(Bundle bundle) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (bundle != null) { _data.writeInt(1); bundle.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    mRemote.transact(Stub.TRANSACTION_AppleGetMerchant_24, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                    if (_reply.readInt() != 0) { bundle.readFromParcel(_reply); }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String EmvGetChecksum(int type) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(type);
                    mRemote.transact(Stub.TRANSACTION_EmvGetChecksum_25, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String EmvGetVersion(int type) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(type);
                    mRemote.transact(Stub.TRANSACTION_EmvGetVersion_26, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int startTransaction(Bundle bundle, IPosEmvCoreListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (bundle != null) { _data.writeInt(1); bundle.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_startTransaction_27, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int stopTransaction() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_stopTransaction_28, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void onSetSelectResponse(int index) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(index);
                    mRemote.transact(Stub.TRANSACTION_onSetSelectResponse_29, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onSetCardInfoResponse(Bundle bundle) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (bundle != null) { _data.writeInt(1); bundle.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    mRemote.transact(Stub.TRANSACTION_onSetCardInfoResponse_30, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onSetPinResponse(Bundle bundle) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (bundle != null) { _data.writeInt(1); bundle.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    mRemote.transact(Stub.TRANSACTION_onSetPinResponse_31, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onSetOnlineResponse(Bundle bundle) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (bundle != null) { _data.writeInt(1); bundle.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    mRemote.transact(Stub.TRANSACTION_onSetOnlineResponse_32, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public byte[] getKernel(String[] params) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                byte[] _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStringArray(params);
                    mRemote.transact(Stub.TRANSACTION_getKernel_33, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.createByteArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setKernel(byte[] data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(data);
                    mRemote.transact(Stub.TRANSACTION_setKernel_34, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
