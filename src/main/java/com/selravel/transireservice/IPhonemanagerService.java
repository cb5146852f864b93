package com.selravel.transireservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * The phone service: SIMs, subscriptions, roaming, preferred network type, operator scan, airplane mode.
 */
public interface IPhonemanagerService extends IInterface {
    boolean setPreferredNetworkType(int subId, int networkType) throws RemoteException;
    List<OperatorInfoBean> getCellNetworkScanResults(int subId) throws RemoteException;
    void setDefaultDataSubId(int subId) throws RemoteException;
    void setDataRoamingEnabled(int subId, boolean enabled) throws RemoteException;
    boolean getDataRoamingEnabled(int subId) throws RemoteException;
    int[] getSubId(int slotId) throws RemoteException;
    void forgetSavedWifi() throws RemoteException;
    void enableAirplaneMode(boolean enable) throws RemoteException;
    boolean isAirplaneModeEnable() throws RemoteException;
    boolean isSimCardLock(int slotId) throws RemoteException;
    boolean isDualSim() throws RemoteException;

    abstract class Stub extends Binder implements IPhonemanagerService {
        private static final String DESCRIPTOR = "com.selravel.transireservice.IPhonemanagerService";

        static final int TRANSACTION_setPreferredNetworkType_0 = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_getCellNetworkScanResults_1 = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_setDefaultDataSubId_2 = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_setDataRoamingEnabled_3 = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_getDataRoamingEnabled_4 = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_getSubId_5 = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_forgetSavedWifi_6 = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_enableAirplaneMode_7 = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_isAirplaneModeEnable_8 = IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_isSimCardLock_9 = IBinder.FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_isDualSim_10 = IBinder.FIRST_CALL_TRANSACTION + 10;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IPhonemanagerService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IPhonemanagerService) {
                return (IPhonemanagerService) iin;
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
                case TRANSACTION_setPreferredNetworkType_0: {
                    data.enforceInterface(DESCRIPTOR);
                    int _subId = data.readInt();
                    int _networkType = data.readInt();
                    boolean _result = this.setPreferredNetworkType(_subId, _networkType);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getCellNetworkScanResults_1: {
                    data.enforceInterface(DESCRIPTOR);
                    int _subId = data.readInt();
                    List<OperatorInfoBean> _result = this.getCellNetworkScanResults(_subId);
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_setDefaultDataSubId_2: {
                    data.enforceInterface(DESCRIPTOR);
                    int _subId = data.readInt();
                    this.setDefaultDataSubId(_subId);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setDataRoamingEnabled_3: {
                    data.enforceInterface(DESCRIPTOR);
                    int _subId = data.readInt();
                    boolean _enabled = data.readInt() != 0;
                    this.setDataRoamingEnabled(_subId, _enabled);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getDataRoamingEnabled_4: {
                    data.enforceInterface(DESCRIPTOR);
                    int _subId = data.readInt();
                    boolean _result = this.getDataRoamingEnabled(_subId);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getSubId_5: {
                    data.enforceInterface(DESCRIPTOR);
                    int _slotId = data.readInt();
                    int[] _result = this.getSubId(_slotId);
                    reply.writeNoException();
                    reply.writeIntArray(_result);
                    return true;
                }
                case TRANSACTION_forgetSavedWifi_6: {
                    data.enforceInterface(DESCRIPTOR);
                    this.forgetSavedWifi();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_enableAirplaneMode_7: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _enable = data.readInt() != 0;
                    this.enableAirplaneMode(_enable);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_isAirplaneModeEnable_8: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isAirplaneModeEnable();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_isSimCardLock_9: {
                    data.enforceInterface(DESCRIPTOR);
                    int _slotId = data.readInt();
                    boolean _result = this.isSimCardLock(_slotId);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_isDualSim_10: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isDualSim();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IPhonemanagerService {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public boolean setPreferredNetworkType(int subId, int networkType) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(subId);
                    _data.writeInt(networkType);
                    mRemote.transact(Stub.TRANSACTION_setPreferredNetworkType_0, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public List<OperatorInfoBean> getCellNetworkScanResults(int subId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                List<OperatorInfoBean> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(subId);
                    mRemote.transact(Stub.TRANSACTION_getCellNetworkScanResults_1, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.createTypedArrayList(OperatorInfoBean.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setDefaultDataSubId(int subId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(subId);
                    mRemote.transact(Stub.TRANSACTION_setDefaultDataSubId_2, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setDataRoamingEnabled(int subId, boolean enabled) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(subId);
                    _data.writeInt(enabled ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setDataRoamingEnabled_3, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean getDataRoamingEnabled(int subId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(subId);
                    mRemote.transact(Stub.TRANSACTION_getDataRoamingEnabled_4, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int[] getSubId(int slotId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int[] _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(slotId);
                    mRemote.transact(Stub.TRANSACTION_getSubId_5, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.createIntArray();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void forgetSavedWifi() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_forgetSavedWifi_6, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void enableAirplaneMode(boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enable ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_enableAirplaneMode_7, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isAirplaneModeEnable() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isAirplaneModeEnable_8, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isSimCardLock(int slotId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(slotId);
                    mRemote.transact(Stub.TRANSACTION_isSimCardLock_9, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isDualSim() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isDualSim_10, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }
}
