package com.selravel.transireservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.List;

/**
 * The communication settings service: Wi-Fi, Bluetooth, Ethernet and mobile data switches, APN, proxy, Ethernet settings and serial ports.
 */
public interface ICommService extends IInterface {
    void setWifiEnable(boolean enable) throws RemoteException;
    boolean isWifiEnable() throws RemoteException;
    void setBtEnable(boolean enable) throws RemoteException;
    boolean isBtEnable() throws RemoteException;
    void setLanEnable(boolean enable) throws RemoteException;
    boolean isLanEnable() throws RemoteException;
    void setMobileDataEnable(boolean enable) throws RemoteException;
    boolean isMobileDataEnable() throws RemoteException;
    int setMobileApn(String apn, String user, String password) throws RemoteException;
    int setWifiSleepPolicy(int policy) throws RemoteException;
    int configureGlobalProxy(String host, String port) throws RemoteException;
    int connectToWifiNetwork(String ssid, String password) throws RemoteException;
    List<SupportUartInfo> getSupportUartInfoList() throws RemoteException;
    LanParamBean getLanConfig() throws RemoteException;
    void setLanParam(LanParamBean param) throws RemoteException;
    void setLanProxyInfo(LanProxyInfoBean info) throws RemoteException;
    boolean getEthernetIfaceState() throws RemoteException;

    abstract class Stub extends Binder implements ICommService {
        private static final String DESCRIPTOR = "com.selravel.transireservice.ICommService";

        static final int TRANSACTION_setWifiEnable_0 = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_isWifiEnable_1 = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_setBtEnable_2 = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_isBtEnable_3 = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_setLanEnable_4 = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_isLanEnable_5 = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_setMobileDataEnable_6 = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_isMobileDataEnable_7 = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_setMobileApn_8 = IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_setWifiSleepPolicy_9 = IBinder.FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_configureGlobalProxy_10 = IBinder.FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_connectToWifiNetwork_11 = IBinder.FIRST_CALL_TRANSACTION + 11;
        static final int TRANSACTION_getSupportUartInfoList_12 = IBinder.FIRST_CALL_TRANSACTION + 12;
        static final int TRANSACTION_getLanConfig_13 = IBinder.FIRST_CALL_TRANSACTION + 13;
        static final int TRANSACTION_setLanParam_14 = IBinder.FIRST_CALL_TRANSACTION + 14;
        static final int TRANSACTION_setLanProxyInfo_15 = IBinder.FIRST_CALL_TRANSACTION + 15;
        static final int TRANSACTION_getEthernetIfaceState_16 = IBinder.FIRST_CALL_TRANSACTION + 16;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static ICommService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof ICommService) {
                return (ICommService) iin;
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
                case TRANSACTION_setWifiEnable_0: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _enable = data.readInt() != 0;
                    this.setWifiEnable(_enable);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_isWifiEnable_1: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isWifiEnable();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setBtEnable_2: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _enable = data.readInt() != 0;
                    this.setBtEnable(_enable);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_isBtEnable_3: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isBtEnable();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setLanEnable_4: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _enable = data.readInt() != 0;
                    this.setLanEnable(_enable);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_isLanEnable_5: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isLanEnable();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setMobileDataEnable_6: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _enable = data.readInt() != 0;
                    this.setMobileDataEnable(_enable);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_isMobileDataEnable_7: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isMobileDataEnable();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_setMobileApn_8: {
                    data.enforceInterface(DESCRIPTOR);
                    String _apn = data.readString();
                    String _user = data.readString();
                    String _password = data.readString();
                    int _result = this.setMobileApn(_apn, _user, _password);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_setWifiSleepPolicy_9: {
                    data.enforceInterface(DESCRIPTOR);
                    int _policy = data.readInt();
                    int _result = this.setWifiSleepPolicy(_policy);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_configureGlobalProxy_10: {
                    data.enforceInterface(DESCRIPTOR);
                    String _host = data.readString();
                    String _port = data.readString();
                    int _result = this.configureGlobalProxy(_host, _port);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_connectToWifiNetwork_11: {
                    data.enforceInterface(DESCRIPTOR);
                    String _ssid = data.readString();
                    String _password = data.readString();
                    int _result = this.connectToWifiNetwork(_ssid, _password);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getSupportUartInfoList_12: {
                    data.enforceInterface(DESCRIPTOR);
                    List<SupportUartInfo> _result = this.getSupportUartInfoList();
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_getLanConfig_13: {
                    data.enforceInterface(DESCRIPTOR);
                    LanParamBean _result = this.getLanConfig();
                    reply.writeNoException();
                    if (_result != null) { reply.writeInt(1); _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE); } else { reply.writeInt(0); }
                    return true;
                }
                case TRANSACTION_setLanParam_14: {
                    data.enforceInterface(DESCRIPTOR);
                    LanParamBean _param = (data.readInt() != 0) ? LanParamBean.CREATOR.createFromParcel(data) : null;
                    this.setLanParam(_param);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setLanProxyInfo_15: {
                    data.enforceInterface(DESCRIPTOR);
                    LanProxyInfoBean _info = (data.readInt() != 0) ? LanProxyInfoBean.CREATOR.createFromParcel(data) : null;
                    this.setLanProxyInfo(_info);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getEthernetIfaceState_16: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.getEthernetIfaceState();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements ICommService {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void setWifiEnable(boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enable ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setWifiEnable_0, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isWifiEnable() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isWifiEnable_1, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setBtEnable(boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enable ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setBtEnable_2, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isBtEnable() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isBtEnable_3, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setLanEnable(boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enable ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setLanEnable_4, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isLanEnable() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isLanEnable_5, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setMobileDataEnable(boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enable ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_setMobileDataEnable_6, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isMobileDataEnable() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isMobileDataEnable_7, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int setMobileApn(String apn, String user, String password) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(apn);
                    _data.writeString(user);
                    _data.writeString(password);
                    mRemote.transact(Stub.TRANSACTION_setMobileApn_8, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int setWifiSleepPolicy(int policy) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(policy);
                    mRemote.transact(Stub.TRANSACTION_setWifiSleepPolicy_9, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int configureGlobalProxy(String host, String port) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(host);
                    _data.writeString(port);
                    mRemote.transact(Stub.TRANSACTION_configureGlobalProxy_10, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int connectToWifiNetwork(String ssid, String password) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(ssid);
                    _data.writeString(password);
                    mRemote.transact(Stub.TRANSACTION_connectToWifiNetwork_11, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public List<SupportUartInfo> getSupportUartInfoList() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                List<SupportUartInfo> _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getSupportUartInfoList_12, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.createTypedArrayList(SupportUartInfo.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public LanParamBean getLanConfig() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                LanParamBean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getLanConfig_13, _data, _reply, 0);
                    _reply.readException();
                    _result = (_reply.readInt() != 0) ? LanParamBean.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void setLanParam(LanParamBean param) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (param != null) { _data.writeInt(1); param.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    mRemote.transact(Stub.TRANSACTION_setLanParam_14, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setLanProxyInfo(LanProxyInfoBean info) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (info != null) { _data.writeInt(1); info.writeToParcel(_data, 0); } else { _data.writeInt(0); }
                    mRemote.transact(Stub.TRANSACTION_setLanProxyInfo_15, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean getEthernetIfaceState() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getEthernetIfaceState_16, _data, _reply, 0);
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
