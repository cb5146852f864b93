/*
 * Carries sixteen settings calls between processes over Android Binder. A caller gets an
 * IXCSettingsManager from Stub.asInterface, which returns the local object when it runs in the
 * same process and otherwise a Proxy. The Proxy packs arguments into a Parcel and calls transact
 * with a per-method code. On the service side, Stub.onTransact checks the interface token, unpacks
 * the arguments in the same order, calls the concrete implementation and writes a no-exception
 * marker followed by any result. A process-wide default implementation answers a proxy call when
 * the remote side rejects its code, and Default supplies a do-nothing implementation.
 */
package com.obnovia.server.settings;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.selravel.transireservice.OperatorInfoBean;

import java.util.List;

/**
 * Interface for communicating with the settings service.
 */
public interface IXCSettingsManager extends android.os.IInterface {
    /**
     * Server-side base class: a service subclasses Stub and implements the interface methods, and
     * onTransact turns each incoming transaction into one of those calls. The static asInterface
     * gives clients either this object or a Proxy around a remote binder.
     */
    public static abstract class Stub extends Binder implements IXCSettingsManager {
        /**
         * Each code selects one method on both sides of the call, so Proxy and onTransact must use
         * the same number for the same method. Renumbering one side only would make a remote call
         * run a different method or fall through to super.onTransact.
         */
        static final int TRANSACTION_clearRebootSchedule = 14;
        static final int TRANSACTION_getCellNetworkScanResults = 9;
        static final int TRANSACTION_isBluetoothEnabled = 1;
        static final int TRANSACTION_isLanEnabled = 5;
        static final int TRANSACTION_isMobileDataEnabled = 7;
        static final int TRANSACTION_isWifiEnabled = 3;
        static final int TRANSACTION_resetNetworkSettingsSP = 15;
        static final int TRANSACTION_setBluetoothEnable = 2;
        static final int TRANSACTION_setDataRoamingEnabled = 10;
        static final int TRANSACTION_setDefaultDataSubId = 11;
        static final int TRANSACTION_setLanEnabled = 6;
        static final int TRANSACTION_setMobileDataEnabled = 8;
        static final int TRANSACTION_setPreferredNetworkType = 12;
        static final int TRANSACTION_setRebootSchedule = 13;
        static final int TRANSACTION_setWifiEnable = 4;
        static final int TRANSACTION_updateFirmwareSP = 16;

        /**
         * Client-side implementation used when the binder belongs to another process. Each method
         * writes the interface token and its arguments into a fresh Parcel, makes a blocking
         * transact call and reads the reply in the order onTransact wrote it.
         */
        private static class Proxy implements IXCSettingsManager {
            /**
             * Shared by every Proxy in the process and written only through Stub.setDefaultImpl. A
             * proxy uses it only when transact returns false.
             */
            public static IXCSettingsManager sDefaultImpl;
            /**
             * Binder of the remote service; every call goes through its transact.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            /**
             * Returns the local constant and does not ask the remote side, so it only shows what
             * this client expects.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            /**
             * Sends no arguments; the service's answer travels as an int, where 0 means false and
             * anything else means true.
             */
            @Override
            public boolean isBluetoothEnabled() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean _result;
                try {
                    // The token must come first, because onTransact calls enforceInterface before
                    // it reads anything else and rejects a call whose token doesn't match
                    // DESCRIPTOR.
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 makes the call two-way, so the thread blocks until the service has
                    // filled the reply.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_isBluetoothEnabled, data, reply, 0);
                    // transact returns false when the remote onTransact does not handle the code,
                    // for example when it falls through to super.onTransact. In that case the call
                    // is answered by the default implementation if one has been installed;
                    // otherwise the reply is read as usual.
                    if(!_status && (Stub.getDefaultImpl() != null)) {
                        return Stub.getDefaultImpl().isBluetoothEnabled();
                    }
                    // Rethrows on this side any exception the service recorded in the reply; it
                    // must run before reading the result, because the exception marker comes first
                    // in the reply.
                    reply.readException();
                    // Matches the stub's writeInt(result ? 1 : 0), so true arrives as 1 and
                    // becomes true here.
                    _result = reply.readInt() != 0;
                } finally {
                    // Both Parcels are returned to the pool on every exit, including the early
                    // default-implementation return and a thrown RemoteException; neither may be
                    // used afterwards.
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Returns the int produced by the service's setBluetoothEnable unchanged; this proxy
             * gives no meaning to its value.
             */
            @Override
            public int setBluetoothEnable(boolean enable) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Booleans cross the boundary as ints: true is sent as 1, and onTransact turns
                    // any nonzero value back into true.
                    data.writeInt(enable ? 1 : 0);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_setBluetoothEnable, data, reply, 0);
                    if(!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setBluetoothEnable(enable);
                    }
                    reply.readException();
                    // Read only after readException, so a failed remote call throws instead of
                    // returning a stale number.
                    _result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Same exchange as isBluetoothEnabled, using code 3.
             */
            @Override
            public boolean isWifiEnabled() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_isWifiEnabled, data, reply, 0);
                    if(!_status && (Stub.getDefaultImpl() != null)) {
                        return Stub.getDefaultImpl().isWifiEnabled();
                    }
                    reply.readException();
                    _result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Same encoding as setBluetoothEnable: one int flag is sent and one int status comes
             * back, using code 4.
             */
            @Override
            public int setWifiEnable(boolean enable) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(enable ? 1 : 0);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_setWifiEnable, data, reply, 0);
                    if(!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setWifiEnable(enable);
                    }
                    reply.readException();
                    _result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isLanEnabled() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean _result;
                try {
                    // Stub.DESCRIPTOR is the same constant as the bare DESCRIPTOR used above, so
                    // all methods send an identical token.
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_isLanEnabled, data, reply, 0);
                    if(!_status && (Stub.getDefaultImpl() != null)) {
                        return Stub.getDefaultImpl().isLanEnabled();
                    }
                    reply.readException();
                    _result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Sends the flag as 1 or 0 under code 6 and returns the service's int unchanged.
             */
            @Override
            public int setLanEnabled(boolean enable) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(enable ? 1 : 0);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_setLanEnabled, data, reply, 0);
                    if(!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setLanEnabled(enable);
                    }
                    reply.readException();
                    _result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Reads the service's boolean answer from an int, as in the other is-enabled calls.
             */
            @Override
            public boolean isMobileDataEnabled() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean _result;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_isMobileDataEnabled, data, reply, 0);
                    if(!_status && (Stub.getDefaultImpl() != null)) {
                        return Stub.getDefaultImpl().isMobileDataEnabled();
                    }
                    reply.readException();
                    _result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Sends the flag as 1 or 0 under code 8 and returns the service's int unchanged.
             */
            @Override
            public int setMobileDataEnabled(boolean enable) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(enable ? 1 : 0);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_setMobileDataEnabled, data, reply, 0);
                    if(!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setMobileDataEnabled(enable);
                    }
                    reply.readException();
                    _result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * Sends subId and rebuilds the list the service wrote with writeTypedList, one
             * OperatorInfoBean at a time.
             */
            @Override
            public List<OperatorInfoBean> getCellNetworkScanResults(int subId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                List<OperatorInfoBean> _result;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(subId);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getCellNetworkScanResults, data, reply, 0);
                    if(!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getCellNetworkScanResults(subId);
                    }
                    reply.readException();
                    // OperatorInfoBean.CREATOR builds each element, so that class must read its
                    // fields in the order it writes them. A null list written by the service is
                    // read back as null.
                    _result = reply.createTypedArrayList(OperatorInfoBean.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * The argument order here, subId then the flag, must match the two reads in the
             * setDataRoamingEnabled case of onTransact.
             */
            @Override
            public void setDataRoamingEnabled(int subId, boolean enable) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(subId);
                    data.writeInt(enable ? 1 : 0);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_setDataRoamingEnabled, data, reply, 0);
                    if(!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setDataRoamingEnabled(subId, enable);
                        // A void method still has to return here so the Parcels are recycled and
                        // the empty reply is not read.
                        return ;
                    }
                    // Nothing is returned, but the reply is still checked so that a failure on the
                    // service side reaches the caller as an exception.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends only the int subId and waits for the service to finish before returning.
             */
            @Override
            public void setDefaultDataSubId(int subId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(subId);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_setDefaultDataSubId, data, reply, 0);
                    if(!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setDefaultDataSubId(subId);
                        return ;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Writes subId before networkType; onTransact reads them back in that order into its
             * two int arguments. The boolean result travels as an int.
             */
            @Override
            public boolean setPreferredNetworkType(int subId, int networkType) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean _result;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(subId);
                    data.writeInt(networkType);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_setPreferredNetworkType, data, reply, 0);
                    if(!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setPreferredNetworkType(subId, networkType);
                    }
                    reply.readException();
                    _result = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * The four ints are written as weekNo, hour, minute, second, and onTransact reads them
             * in that order. Swapping any two here would pass, for example, the minute as the hour
             * with no error.
             */
            @Override
            public void setRebootSchedule(int weekNo, int hour, int minute, int second) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(weekNo);
                    data.writeInt(hour);
                    data.writeInt(minute);
                    data.writeInt(second);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_setRebootSchedule, data, reply, 0);
                    if(!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setRebootSchedule(weekNo, hour, minute, second);
                        return ;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Carries only the interface token; the service needs no arguments.
             */
            @Override
            public void clearRebootSchedule() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_clearRebootSchedule, data, reply, 0);
                    if(!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().clearRebootSchedule();
                        return ;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * The single int is passed through as is; Default names the same parameter resetType.
             */
            @Override
            public void resetNetworkSettingsSP(int subId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(subId);
                    boolean _status = mRemote.transact(TRANSACTION_resetNetworkSettingsSP, data, reply, 0);
                    if(!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().resetNetworkSettingsSP(subId);
                        return ;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends the path as a String and returns the service's int unchanged.
             */
            @Override
            public int updateFirmwareSP(String path) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int _result;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // writeString also accepts null, and the stub's readString then yields null.
                    data.writeString(path);
                    boolean _status = mRemote.transact(TRANSACTION_updateFirmwareSP, data, reply, 0);
                    if(!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().updateFirmwareSP(path);
                    }
                    reply.readException();
                    _result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }
        }

        /**
         * Token written by every Proxy call and checked by every onTransact case; it is also the
         * key for queryLocalInterface, so both sides must use the same string.
         */
        private static final String DESCRIPTOR = "com.obnovia.server.settings.IXCSettingsManager";

        /**
         * attachInterface registers this object under DESCRIPTOR, which lets queryLocalInterface
         * return it directly to callers in the same process.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. For a binder created in this process it returns the Stub
         * itself, so calls skip marshalling; otherwise it wraps the binder in a new Proxy.
         */
        public static IXCSettingsManager asInterface(android.os.IBinder iBinder) {
            if(iBinder == null) {
                return null;
            }
            IInterface iInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // The instanceof check guards the cast when some other interface is registered under
            // the same descriptor; in that case a Proxy is used instead.
            if(iInterface != null && (iInterface instanceof IXCSettingsManager)) {
                return (IXCSettingsManager) iInterface;
            }
            return new Proxy(iBinder);
        }

        /**
         * The Stub is its own binder, which is what a service hands out to clients.
         */
        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Runs on the service side for each incoming call. Every case checks the token, reads
         * arguments in the order the matching Proxy method wrote them, calls the implementation,
         * then writes the no-exception marker and any result. Returning true marks the code as
         * handled.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch(code) {
                // Answers the framework's descriptor query with DESCRIPTOR and needs no token
                // check.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_isBluetoothEnabled:
                    // Rejects the transaction when the caller's token differs from DESCRIPTOR,
                    // before the implementation is called.
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result0 = isBluetoothEnabled();
                    // The marker must precede the result, because the Proxy calls readException
                    // before it reads the value.
                    reply.writeNoException();
                    reply.writeInt(_result0 ? 1 : 0);
                    return true;
                case TRANSACTION_setBluetoothEnable:
                    data.enforceInterface(DESCRIPTOR);
                    // Any nonzero int counts as true, so a caller sending 2 still enables.
                    boolean _arg0 = data.readInt() != 0;
                    int _result1 = setBluetoothEnable(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result1);
                    return true;
                case TRANSACTION_isWifiEnabled:
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result2 = isWifiEnabled();
                    reply.writeNoException();
                    reply.writeInt(_result2 ? 1 : 0);
                    return true;
                case TRANSACTION_setWifiEnable:
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg2 = data.readInt() != 0;
                    int _result3 = setWifiEnable(_arg2);
                    reply.writeNoException();
                    reply.writeInt(_result3);
                    return true;
                case TRANSACTION_isLanEnabled:
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result4 = isLanEnabled();
                    reply.writeNoException();
                    reply.writeInt(_result4 ? 1 : 0);
                    return true;
                case TRANSACTION_setLanEnabled:
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg4 = data.readInt() != 0;
                    int _result5 = setLanEnabled(_arg4);
                    reply.writeNoException();
                    reply.writeInt(_result5);
                    return true;
                case TRANSACTION_isMobileDataEnabled:
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result6 = isMobileDataEnabled();
                    reply.writeNoException();
                    reply.writeInt(_result6 ? 1 : 0);
                    return true;
                case TRANSACTION_setMobileDataEnabled:
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg6 = data.readInt() != 0;
                    int _result7 = setMobileDataEnabled(_arg6);
                    reply.writeNoException();
                    reply.writeInt(_result7);
                    return true;
                // The subId is read from data and the list is written with writeTypedList, which
                // Proxy reads with createTypedArrayList.
                case TRANSACTION_getCellNetworkScanResults:
                    data.enforceInterface(DESCRIPTOR);
                    int _arg8 = data.readInt();
                    List<OperatorInfoBean> _result8 = getCellNetworkScanResults(_arg8);
                    reply.writeNoException();
                    reply.writeTypedList(_result8);
                    return true;
                // Reads subId first, then the flag, matching the write order in
                // Proxy.setDataRoamingEnabled.
                case TRANSACTION_setDataRoamingEnabled:
                    data.enforceInterface(DESCRIPTOR);
                    int _arg10 = data.readInt();
                    boolean _arg11 = data.readInt() != 0;
                    setDataRoamingEnabled(_arg10, _arg11);
                    reply.writeNoException();
                    return true;
                // Void call: only the no-exception marker is written back.
                case TRANSACTION_setDefaultDataSubId:
                    data.enforceInterface(DESCRIPTOR);
                    int _arg12 = data.readInt();
                    setDefaultDataSubId(_arg12);
                    reply.writeNoException();
                    return true;
                // The two ints arrive as subId then networkType, and the boolean result is sent as
                // 1 or 0.
                case TRANSACTION_setPreferredNetworkType:
                    data.enforceInterface(DESCRIPTOR);
                    int _arg13 = data.readInt();
                    int _arg14 = data.readInt();
                    boolean _result14 = setPreferredNetworkType(_arg13, _arg14);
                    reply.writeNoException();
                    reply.writeInt(_result14 ? 1 : 0);
                    return true;
                // Reads weekNo, hour, minute and second in the order Proxy wrote them.
                case TRANSACTION_setRebootSchedule:
                    data.enforceInterface(DESCRIPTOR);
                    int _arg15 = data.readInt();
                    int _arg16 = data.readInt();
                    int _arg17 = data.readInt();
                    int _arg18 = data.readInt();
                    setRebootSchedule(_arg15, _arg16, _arg17, _arg18);
                    reply.writeNoException();
                    return true;
                // No arguments to read after the token check.
                case TRANSACTION_clearRebootSchedule:
                    data.enforceInterface(DESCRIPTOR);
                    clearRebootSchedule();
                    reply.writeNoException();
                    return true;
                // Reads one int and writes only the no-exception marker back.
                case TRANSACTION_resetNetworkSettingsSP:
                    data.enforceInterface(DESCRIPTOR);
                    int _arg19 = data.readInt();
                    resetNetworkSettingsSP(_arg19);
                    reply.writeNoException();
                    return true;
                // readString returns whatever path the Proxy wrote, null included, before the int
                // result is written back.
                case TRANSACTION_updateFirmwareSP:
                    data.enforceInterface(DESCRIPTOR);
                    String _arg20 = data.readString();
                    int _result20 = updateFirmwareSP(_arg20);
                    reply.writeNoException();
                    reply.writeInt(_result20);
                    return true;
            }
            // Unknown codes go to Binder's own handling; a false result there is what makes a
            // Proxy switch to the default implementation.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Installs the fallback once per process. A second call after a non-null value is stored
         * throws, and a null argument stores nothing and returns false.
         */
        public static boolean setDefaultImpl(IXCSettingsManager impl) {
            if(Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if(impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        /**
         * Returns the installed fallback, or null when none has been set; every Proxy reads this
         * before using it.
         */
        public static IXCSettingsManager getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    /**
     * No-op implementation returning default values.
     */
    class Default implements IXCSettingsManager {
        /**
         * Returns null because Default is not backed by any binder, so it cannot be passed to
         * another process.
         */
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void clearRebootSchedule() throws RemoteException {}

        /**
         * Returns null rather than an empty list, so callers that receive it have to check for
         * null.
         */
        @Override
        public List<OperatorInfoBean> getCellNetworkScanResults(int subId) throws RemoteException {
            return null;
        }

        /**
         * All four is-enabled queries answer false here.
         */
        @Override
        public boolean isBluetoothEnabled() throws RemoteException {
            return false;
        }

        @Override
        public boolean isLanEnabled() throws RemoteException {
            return false;
        }

        @Override
        public boolean isMobileDataEnabled() throws RemoteException {
            return false;
        }

        @Override
        public boolean isWifiEnabled() throws RemoteException {
            return false;
        }

        /**
         * Does nothing with the int, as with the other void methods in Default.
         */
        @Override
        public void resetNetworkSettingsSP(int resetType) throws RemoteException {}

        /**
         * The set methods that return an int answer 0 here without changing anything.
         */
        @Override
        public int setBluetoothEnable(boolean enable) throws RemoteException {
            return 0;
        }

        @Override
        public void setDataRoamingEnabled(int subId, boolean enable) throws RemoteException {}

        @Override
        public void setDefaultDataSubId(int subId) throws RemoteException {}

        @Override
        public int setLanEnabled(boolean enable) throws RemoteException {
            return 0;
        }

        @Override
        public int setMobileDataEnabled(boolean enable) throws RemoteException {
            return 0;
        }

        /**
         * Reports false without applying any network type.
         */
        @Override
        public boolean setPreferredNetworkType(int subId, int networkType) throws RemoteException {
            return false;
        }

        @Override
        public void setRebootSchedule(int weekNo, int hour, int minute, int second) throws RemoteException {}

        @Override
        public int setWifiEnable(boolean enable) throws RemoteException {
            return 0;
        }

        /**
         * Ignores the path and returns 0.
         */
        @Override
        public int updateFirmwareSP(String path) throws RemoteException {
            return 0;
        }
    }

    /**
     * Synchronous when called through a Proxy; a failure on the service side is rethrown as an
     * exception from readException.
     */
    boolean isBluetoothEnabled() throws RemoteException;

    /**
     * The returned int comes unchanged from the service implementation.
     */
    int setBluetoothEnable(boolean enable) throws RemoteException;

    boolean isWifiEnabled() throws RemoteException;

    int setWifiEnable(boolean enable) throws RemoteException;

    boolean isLanEnabled() throws RemoteException;

    int setLanEnabled(boolean enable) throws RemoteException;

    boolean isMobileDataEnabled() throws RemoteException;

    int setMobileDataEnabled(boolean enable) throws RemoteException;

    /**
     * May return null, as Default does and as a null list sent over Binder arrives.
     */
    List<OperatorInfoBean> getCellNetworkScanResults(int subId) throws RemoteException;

    void setDataRoamingEnabled(int subId, boolean enable) throws RemoteException;

    void setDefaultDataSubId(int subId) throws RemoteException;

    boolean setPreferredNetworkType(int subId, int networkType) throws RemoteException;

    /**
     * The four ints are carried in the order declared, with no range check on either side of the
     * call.
     */
    void setRebootSchedule(int weekNo, int hour, int minute, int second) throws RemoteException;

    void clearRebootSchedule() throws RemoteException;

    /**
     * Carries a single int; Proxy names it subId and Default names it resetType.
     */
    void resetNetworkSettingsSP(int resetType) throws RemoteException;

    /**
     * The path is sent as a String, which may be null, and the service's int result is returned
     * unchanged.
     */
    int updateFirmwareSP(String path) throws RemoteException;
}
